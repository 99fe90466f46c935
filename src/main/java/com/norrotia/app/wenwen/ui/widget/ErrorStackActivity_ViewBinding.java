/*
 * Fills ErrorStackActivity's view fields and wires its back button to onViewClicked when
 * constructed, then nulls those fields and detaches the listener in unbind, which may run only
 * once per binding.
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

public class ErrorStackActivity_ViewBinding<T extends ErrorStackActivity> implements Unbinder {

    protected T target;

    private View backBtnView;

    @UiThread
    public ErrorStackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has an unexpected type, so the
        // layout must contain all four ids.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mErrorTitle = Utils.findRequiredViewAsType(source, R.id.m_error_title, "field 'mErrorTitle'", TextView.class);
        // The button is kept in a field so unbind can detach its listener.
        backBtnView = Utils.findRequiredView(source, R.id.m_back_btn, "method 'onViewClicked'");

        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // fast double tap runs onViewClicked once.
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mErrorTitle = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }

}
