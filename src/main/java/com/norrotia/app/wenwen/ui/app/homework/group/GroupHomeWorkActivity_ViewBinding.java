/*
 * Finds the six views that a group-homework activity uses under a given root view and stores them
 * in that activity's fields, then clears those fields again in unbind. The constructor has to run
 * before the activity touches any of these fields. unbind works only once: it leaves target null,
 * so a second call throws.
 */
package com.norrotia.app.wenwen.ui.app.homework.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class GroupHomeWorkActivity_ViewBinding<T extends GroupHomeWorkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupHomeWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // is used only to word that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", AppCompatTextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBottomsheet = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomsheet'", BottomSheetLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means the activity no longer holds views from a layout that
    // has been torn down.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mBottomsheet = null;

    this.target = null;
  }
}
