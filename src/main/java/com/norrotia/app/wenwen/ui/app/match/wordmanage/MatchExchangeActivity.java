/*
 * Exchange activity built on BaseActivity used as a raw type, with no presenter or model type
 * arguments.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class MatchExchangeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
