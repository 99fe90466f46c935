/*
 * Connects GroupJoinActivity's annotated fields and click handler to the views in a layout. The
 * constructor looks up each required view in source and stores it in the matching activity field.
 * It also attaches debouncing click listeners to the agree and cancel buttons, and both forward to
 * onViewClicked. unbind reverses this: it nulls the fields, detaches both listeners and clears
 * target. A second unbind call therefore fails.
 */
package com.norrotia.app.wenwen.ui.app.group.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class GroupJoinActivity_ViewBinding<T extends GroupJoinActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the listeners. The cancel button has no field on the activity, so
     * only this reference can reach it.
     */
    private View agreeBtnView;
    private View cancelBtnView;

    @UiThread
    public GroupJoinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", AppCompatTextView.class);
        target.mMsgType = Utils.findRequiredViewAsType(source, R.id.m_msg_type, "field 'mMsgType'", AppCompatTextView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.m_group_name, "field 'mGroupName'", AppCompatTextView.class);
        target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.m_msg_time, "field 'mMsgTime'", AppCompatTextView.class);
        target.mResultMsg = Utils.findRequiredViewAsType(source, R.id.m_result_msg, "field 'mResultMsg'", AppCompatTextView.class);
        target.mToHandleLayout = Utils.findRequiredViewAsType(source, R.id.m_to_handle_layout, "field 'mToHandleLayout'", PercentRelativeLayout.class);
        View view;
        // The agree button is looked up once as a plain View. It is then cast for the field, so
        // the same view gets both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.m_agree_btn, "field 'mAgreeBtn' and method 'onViewClicked'");
        target.mAgreeBtn = Utils.castView(view, R.id.m_agree_btn, "field 'mAgreeBtn'", StateButton.class);
        agreeBtnView = view;
        // The debouncing listener ignores rapid repeat taps before passing the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_cancel_btn, "method 'onViewClicked'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled
        // listener views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mName = null;
        target.mMsgType = null;
        target.mGroupName = null;
        target.mMsgTime = null;
        target.mResultMsg = null;
        target.mToHandleLayout = null;
        target.mAgreeBtn = null;

        // Listeners are cleared before the references are dropped, so the views no longer reach
        // back to the activity.
        agreeBtnView.setOnClickListener(null);
        agreeBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        this.target = null;
    }
}
