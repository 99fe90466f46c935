/*
 * Orbit screen that inflates activity_match_orbit and binds its RecyclerView with ButterKnife,
 * naming its presenter and model as BaseActivity type arguments; initView sets nothing on the
 * list.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class MatchOrbitActivity extends BaseActivity<MatchOrbitPresenter, MatchOrbitModel> {

    /**
     * The field stays non-private because ButterKnife assigns it from outside the class.
     */
    @BindView(R.id.match_orbit_list_view)
    RecyclerView matchOrbitListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_orbit;
    }

    @Override
    public void initView() {

    }
}
