/*
 * Shows a page-not-found screen with a toolbar heading; the toolbar navigation arrow and the back
 * button both just finish the activity.
 */
package com.norrotia.app.wenwen.ui.widget;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

public class NotFoundActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_not_found;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Blank toolbar title, so only mToolbarTitle shows the heading.
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("页面不存在");
    }

    /**
     * NotFoundActivity_ViewBinding calls this from a debounced click listener.
     */
    @OnClick(R.id.m_back_btn)
    public void onBackBtnClicked() {
        finish();
    }

}
