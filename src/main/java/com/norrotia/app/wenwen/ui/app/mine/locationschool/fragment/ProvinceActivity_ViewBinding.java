/*
 * Connects ProvinceActivity's five view fields to views found by id under a given root, and clears
 * them again on unbind. The constructor looks up each required view and casts it to the field's
 * type, failing if it is missing or of another type. unbind nulls the same five fields and then
 * the target, so a second call throws.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment;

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

public class ProvinceActivity_ViewBinding<T extends ProvinceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ProvinceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing or the view has
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran once, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mSwipeRefreshLayout = null;

        // Dropping the target makes it the marker that the next unbind call checks.
        this.target = null;
    }
}
