/*
 * Base activity that gives subclasses swipe-to-go-back. The SwipeBackLayout is built during
 * onCreate, so a subclass can configure it through getSwipeBackLayout right after calling
 * super.onCreate. It is attached in onPostCreate, after the subclass has set its content view, so
 * that content is what gets wrapped.
 */
package com.norrotia.app.wenwen.library.util.swipeback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 支持侧滑返回的 Activity：布局在 onCreate 中创建，在 onPostCreate 中包住内容
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // attachToActivity moves the decor view's first child, so it has to run after
        // setContentView has filled it.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
