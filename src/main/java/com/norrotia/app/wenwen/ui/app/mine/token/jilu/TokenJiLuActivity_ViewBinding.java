/*
 * Connects the token-record activity's five view fields to its layout. The constructor finds each
 * required view by id in the source view and assigns it to the target. unbind nulls every field
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu;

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

@SuppressWarnings("all")
public class TokenJiLuActivity_ViewBinding<T extends TokenJiLuActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TokenJiLuActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type;
        // the quoted string names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mTokenNumTextView = Utils.findRequiredViewAsType(source, R.id.mine_token_num, "field 'mTokenNumTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound in the constructor must be nulled here too, or the activity's views
        // stay referenced after unbinding.
        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mTokenNumTextView = null;

        this.target = null;
    }
}
