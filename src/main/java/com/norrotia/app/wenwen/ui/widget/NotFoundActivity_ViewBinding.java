/*
 * Looks up NotFoundActivity's toolbar views and binds the back button to onBackBtnClicked when
 * constructed, then nulls those fields and detaches the listener in unbind.
 */
package com.norrotia.app.wenwen.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class NotFoundActivity_ViewBinding<T extends NotFoundActivity> implements Unbinder {

    protected T target;

    private View backBtnView;

    @UiThread
    public NotFoundActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the source view lacks any of these ids or one of them has an unexpected type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        backBtnView = Utils.findRequiredView(source, R.id.m_back_btn, "method 'onBackBtnClicked'");

        // Debounced, so a rapid double tap finishes the activity through onBackBtnClicked only
        // once.
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBtnClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mToolbarTitle = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }

}
