/*
 * Shows the static PK rules page from its layout. Its toolbar back arrow calls onBackPressed, so
 * leaving works like the system back key.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.rules;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

/**
 * 对战规则
 */
@Router("native.app.ego.pk.rules.main")
public class EgoPkRulesActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        // The rules text lives entirely in this layout; the class only binds the toolbar views.
        return R.layout.activity_app_ego_pk_rules_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
