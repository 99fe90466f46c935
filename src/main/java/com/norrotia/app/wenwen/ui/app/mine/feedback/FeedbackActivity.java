/*
 * Shows a feedback screen whose toolbar serves as the action bar and closes the screen on its
 * navigation icon. Choosing the menu's commit item opens a confirmation dialog, and that dialog's
 * button dismisses it and finishes the activity.
 */
package com.norrotia.app.wenwen.ui.app.mine.feedback;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;

@Router("native.app.mine.feedback")
public class FeedbackActivity extends BaseSimpleActivity {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_feedback;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_mine_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_commit_btn:
                // The screen finishes only from the dialog's button, so it stays open until the
                // user confirms.
                DialogUtil.showCompatDialog(this, "提示", "感谢你提交宝贵的建议, \n我们将尽快答复你", "确定", view -> {
                    DialogUtil.dismissDialog();
                    finish();
                });
                break;
        }
        // Returns true for every item, including ones not matched by the switch.
        return true;
    }
}
