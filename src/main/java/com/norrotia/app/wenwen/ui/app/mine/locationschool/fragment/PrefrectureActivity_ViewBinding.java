/*
 * Binds five views of a PrefrectureActivity layout to the activity's fields and releases them. The
 * constructor looks each id up under the given root and assigns the typed view to the same-named
 * field. unbind nulls the fields and the stored target and must follow construction once.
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

public class PrefrectureActivity_ViewBinding<T extends PrefrectureActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PrefrectureActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The view must exist and match the class given, or binding throws at once. This ties the
        // activity to a layout that contains all five ids.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mSwipeRefreshLayout = null;

        this.target = null;
    }
}
