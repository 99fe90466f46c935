/*
 * Binds the three views of PKInviteFragment by resource id into its fields and clears them again
 * on unbind. The constructor throws if a required view is missing or has the wrong type. A second
 * unbind finds target null and throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class PKInviteFragment_ViewBinding<T extends PKInviteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PKInviteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;

    // Clearing target makes any later unbind call fail at once rather than nulling fields twice.
    this.target = null;
  }
}
