/*
 * Connects the five view fields of GroupMessageActivity to views found by id under a given root
 * view, and clears them again on unbind. The constructor must run before the activity uses any of
 * those fields, and unbind can be called only once.
 */
package com.norrotia.app.wenwen.ui.app.group.message;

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

public class GroupMessageActivity_ViewBinding<T extends GroupMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: Butter Knife's Utils throws, naming the field, if the id is missing
   * or has the wrong type, so a layout that drops one of these ids fails here.
   */
  @UiThread
  public GroupMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mNoContentLayout is used only as a plain View, so no type is checked.
    target.mNoContentLayout = Utils.findRequiredView(source, R.id.m_no_content_layout, "field 'mNoContentLayout'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNoContentLayout = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
