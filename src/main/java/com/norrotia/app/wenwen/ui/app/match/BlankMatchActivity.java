/*
 * A match screen with only a toolbar, reachable through the router key "native.app.match.blank",
 * whose navigation button closes it.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

/**
 * 空白比赛页面
 *
 */
@Router("native.app.match.blank")
public class BlankMatchActivity extends BaseSimpleActivity {
    @BindView(R.id.m_toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_match_blank;
    }

    @Override
    public void initView() {
        // The toolbar becomes the action bar, and its navigation icon finishes the activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
