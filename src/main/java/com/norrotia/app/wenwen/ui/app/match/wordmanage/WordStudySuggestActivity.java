/*
 * Word study suggestion activity, typed on its presenter and model, that supplies a layout id and
 * builds no views.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class WordStudySuggestActivity
        extends BaseActivity<WordStudySuggestPresenter, WordStudySuggestModel> {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
