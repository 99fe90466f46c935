/*
 * Shows a share-success screen with a toolbar and two text values. initView installs the toolbar
 * as the action bar with its back arrow finishing the activity. It then fills the two texts from
 * the launching intent's "rewardNum" and "rewardType" extras.
 */
package com.norrotia.app.wenwen.ui.app.mine.share.succed;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

/**
 *    我的分享成功页
 */
@Router("native.app.mine.share.succed")
@SuppressWarnings("all")
public class ShareSuccedActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_value)
    TextView mValue;
    @BindView(R.id.m_value_type)
    TextView mValueType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_share_succed;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        initData();

    }

    private void initData(){
        // This expects the launching intent to carry extras, since getExtras returns null when
        // there are none and the bundle is used directly below. A missing key yields null, which
        // setText shows as empty text.
        Bundle bundle = getIntent().getExtras();
        mValue.setText(bundle.getString("rewardNum"));
        mValueType.setText(bundle.getString("rewardType"));
    }


}
