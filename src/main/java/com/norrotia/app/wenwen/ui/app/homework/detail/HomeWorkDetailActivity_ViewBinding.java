/*
 * Connects HomeWorkDetailActivity's bound view fields and its click handler to the views under a
 * given root, and undoes that in unbind. The constructor looks up each view by id and assigns it
 * to the target. For the three clickable buttons, it also keeps the view in a private field and
 * attaches a listener that forwards to onViewClicked. unbind nulls the target's view fields,
 * detaches those three listeners and drops the target, so it may be called only once.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class HomeWorkDetailActivity_ViewBinding<T extends HomeWorkDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's own fields
   * are nulled.
   */
  private View view2131755516;

  private View view2131755514;

  private View view2131755513;

  /**
   * Each lookup throws when the id is missing under source or has the wrong type, so a layout
   * change that removes one of these views fails here, not later.
   */
  @UiThread
  public HomeWorkDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWordNum = Utils.findRequiredViewAsType(source, R.id.m_word_num, "field 'mWordNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCostTime = Utils.findRequiredViewAsType(source, R.id.m_cost_time, "field 'mCostTime'", AppCompatTextView.class);
    target.mStartBtnLayout = Utils.findRequiredViewAsType(source, R.id.m_start_btn_layout, "field 'mStartBtnLayout'", PercentRelativeLayout.class);
    // Looked up and cast in two steps, because the same view is both a field and a click source;
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.m_start_btn, "field 'mStartBtn' and method 'onViewClicked'");
    target.mStartBtn = Utils.castView(view, R.id.m_start_btn, "field 'mStartBtn'", StateButton.class);
    view2131755516 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yuebao_btn, "field 'yuebaoBtn' and method 'onViewClicked'");
    target.yuebaoBtn = Utils.castView(view, R.id.m_yuebao_btn, "field 'yuebaoBtn'", StateButton.class);
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_section_btn, "field 'sectionBtn' and method 'onViewClicked'");
    target.sectionBtn = Utils.castView(view, R.id.m_section_btn, "field 'sectionBtn'", StateButton.class);
    view2131755513 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mWordNum = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mCostTime = null;
    target.mStartBtnLayout = null;
    target.mStartBtn = null;
    target.yuebaoBtn = null;
    target.sectionBtn = null;

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // activity.
    view2131755516.setOnClickListener(null);
    view2131755516 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;

    this.target = null;
  }
}
