/*
 * Looks up the activity's four @BindView views in the inflated layout and assigns them to its
 * fields, and unbind clears those fields again. findRequiredViewAsType fails if a view is missing
 * or has another type, naming the field in its message.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class InviteUserListActivity_ViewBinding<T extends InviteUserListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InviteUserListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each id and type here must match the annotation on the matching activity field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;

        this.target = null;
    }
}
