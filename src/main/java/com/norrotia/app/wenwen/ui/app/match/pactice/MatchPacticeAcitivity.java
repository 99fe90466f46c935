/*
 * Practice screen that inflates activity_match_pactice and binds its level-stage RecyclerView with
 * ButterKnife; initView sets nothing on the list.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class MatchPacticeAcitivity extends BaseActivity<MatchPacticePresenter, MatchPacticeModel> {

    /**
     * The field stays non-private because ButterKnife assigns it from outside the class.
     */
    @BindView(R.id.match_level_stage_list_view)
    RecyclerView matchLevelStageListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_pactice;
    }

    @Override
    public void initView() {

    }
}
