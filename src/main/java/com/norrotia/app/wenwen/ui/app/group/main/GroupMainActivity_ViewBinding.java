/*
 * Connects the views of GroupMainActivity to its fields and its two buttons to onViewClicked, and
 * undoes all of this in unbind. The constructor looks up each id in source and fails, naming the
 * quoted field or method, when a view is missing or has the wrong type. The two button views are
 * kept so unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.group.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class GroupMainActivity_ViewBinding<T extends GroupMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the join button's click listener.
   */
  private View view2131624140;

  /**
   * Kept only so unbind can remove the message button's click listener.
   */
  private View view2131624141;

  @UiThread
  public GroupMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNewMsg = Utils.findRequiredViewAsType(source, R.id.m_new_msg, "field 'mNewMsg'", AppCompatImageView.class);
    target.mNoContentLayout = Utils.findRequiredViewAsType(source, R.id.m_no_content_layout, "field 'mNoContentLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m_join_group_btn, "method 'onViewClicked'");
    view2131624140 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_msg_btn, "method 'onViewClicked'");
    view2131624141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the activity no longer holds its views; any later use of these fields in
    // the activity would hit null.
    target.mBottomSheetLayout = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNewMsg = null;
    target.mNoContentLayout = null;

    // Listeners are removed before the references are dropped, because the listeners hold target.
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624141.setOnClickListener(null);
    view2131624141 = null;

    this.target = null;
  }
}
