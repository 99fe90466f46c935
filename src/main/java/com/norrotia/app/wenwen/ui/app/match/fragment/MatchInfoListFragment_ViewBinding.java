/*
 * Attaches the fragment's three @BindView fields to views looked up by id in source and detaches
 * them in unbind, so source must be the inflated fragment layout.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchInfoListFragment_ViewBinding<T extends MatchInfoListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MatchInfoListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // mismatched layout fails here rather than on first use.
        target.matchInfoListView = Utils.findRequiredViewAsType(source, R.id.match_info_list_view, "field 'matchInfoListView'", RecyclerView.class);
        target.noMathcInfoContent = Utils.findRequiredViewAsType(source, R.id.no_match_info_content, "field 'noMathcInfoContent'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the end of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's references to the view hierarchy.
        target.matchInfoListView = null;
        target.noMathcInfoContent = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
