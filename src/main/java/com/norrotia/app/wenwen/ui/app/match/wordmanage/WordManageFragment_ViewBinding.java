/*
 * Binds a WordManageFragment's level list RecyclerView and its SwipeRefreshLayout from source, and
 * nulls both on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class WordManageFragment_ViewBinding<T extends WordManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WordManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field matchLevelListView is filled from id match_info_level_list_view. The id and the
    // field name differ, so search by id when editing the layout.
    target.matchLevelListView = Utils.findRequiredViewAsType(source, R.id.match_info_level_list_view, "field 'matchLevelListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.matchLevelListView = null;
    target.swipeRefreshLayout = null;

    // Once target is null, a second unbind throws instead of passing silently.
    this.target = null;
  }
}
