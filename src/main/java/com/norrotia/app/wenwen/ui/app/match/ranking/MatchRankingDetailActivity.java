/*
 * Ranking detail activity, typed on its presenter and model. It supplies its layout resource and
 * gets a RecyclerView injected by ButterKnife.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class MatchRankingDetailActivity
        extends BaseActivity<MatchRankingDetailPresenter, MatchRankingDetailModel> {

    @BindView(R.id.match_ranking_list_view)
    RecyclerView matchRankingListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_ranking_detail;
    }

    @Override
    public void initView() {

    }
}
