/*
 * Binds the activity's toolbar, tab strip and pager fields from the given root view and wires the
 * rules button to onViewClicked through a debounced listener; unbind reverses every one of these
 * steps.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrotia.app.wenwen.R;

public class EgoPkMineMainActivity_ViewBinding<T extends EgoPkMineMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View mRulesBtnView;

  @UiThread
  public EgoPkMineMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.m_sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    // The description string appears in the exception that findRequiredView throws when the id is
    // missing from the layout.
    mRulesBtnView = Utils.findRequiredView(source, R.id.m_rules_btn, "method 'onViewClicked'");
    mRulesBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mSlidingTabs = null;
    target.mViewPager = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to target.
    mRulesBtnView.setOnClickListener(null);
    mRulesBtnView = null;

    this.target = null;
  }
}
