/*
 * Shows which Uri failed to open and the full stack trace of the error, reading both from Intent
 * extras that makeIntent packs. The toolbar arrow and the back button both close the screen.
 */
package com.norrotia.app.wenwen.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

public class ErrorStackActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_error_title)
    TextView mErrorTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_error_stack;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Blank toolbar title, so the heading text comes only from mToolbarTitle.
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("页面发生错误");
        Throwable e = (Throwable) getIntent().getSerializableExtra("error");
        Uri uri = getIntent().getParcelableExtra("uri");
        // A null Uri prints as "null", and Log.getStackTraceString yields an empty string for a
        // null Throwable.
        mErrorTitle.setText(String.format("Error on open uri %s\n", uri));
        mErrorTitle.append(Log.getStackTraceString(e));
    }

    @OnClick(R.id.m_back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * The keys "uri" and "error" must match the ones initView reads; the Throwable travels as a
     * Serializable extra.
     */
    public static Intent makeIntent(Context context, Uri uri, Throwable e) {
        Intent intent = new Intent(context, ErrorStackActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("error", e);
        return intent;
    }

}
