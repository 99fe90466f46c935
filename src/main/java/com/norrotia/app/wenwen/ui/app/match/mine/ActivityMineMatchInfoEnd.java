/*
 * Screen for an ended match that inflates activity_match_mine_info_end and names its presenter and
 * model as BaseActivity type arguments; initView adds no setup.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class ActivityMineMatchInfoEnd extends BaseActivity<MineMatchInfoEndPresenter, MineMatchInfoEndModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_mine_info_end;
    }

    @Override
    public void initView() {

    }
}
