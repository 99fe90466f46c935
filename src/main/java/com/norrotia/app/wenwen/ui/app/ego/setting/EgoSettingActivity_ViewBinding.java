/*
 * Connects the layout's views to EgoSettingActivity's fields and sends clicks from four buttons to
 * its onViewClicked. The constructor looks up each view as required and assigns it. Each button
 * stored in a field here gets a debouncing click listener. unbind later clears the activity's
 * fields and detaches those listeners, and must be called at most once.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

/**
 * Generic over T so that a subclass of EgoSettingActivity can be bound with the same code.
 */
public class EgoSettingActivity_ViewBinding<T extends EgoSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The four stored button views exist only so unbind can remove their listeners. Two of them are
   * also kept in the activity's fields.
   */
  private View view2131755276;

  private View view2131755279;

  private View view2131755286;

  private View view2131755287;

  @UiThread
  public EgoSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an error naming the field if the view is missing or
    // of the wrong type. A layout change to any of these views therefore breaks binding here.
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.m_sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.m_cover, "field 'mCover'", ImageView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.m_detail_layout, "field 'mDetailLayout'", PercentRelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mWordNumInfo = Utils.findRequiredViewAsType(source, R.id.m_word_num_info, "field 'mWordNumInfo'", TextView.class);
    target.mStudyInfo = Utils.findRequiredViewAsType(source, R.id.m_study_info, "field 'mStudyInfo'", TextView.class);
    // The delete and switch buttons need both a field and a click handler. Each is looked up once
    // and then cast, and that single view gets both.
    view = Utils.findRequiredView(source, R.id.m_delete_book_btn, "field 'mDeleteBookBtn' and method 'onViewClicked'");
    target.mDeleteBookBtn = Utils.castView(view, R.id.m_delete_book_btn, "field 'mDeleteBookBtn'", Button.class);
    view2131755287 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice. Every listener here passes the clicked view through, and onViewClicked
    // tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_change_jiaocai_btn, "field 'mChangeBookBtn' and method 'onViewClicked'");
    target.mChangeBookBtn = Utils.castView(view, R.id.m_change_jiaocai_btn, "field 'mChangeBookBtn'", Button.class);
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "to main" and dismiss buttons are not kept in activity fields. They are looked up only
    // to attach listeners.
    view = Utils.findRequiredView(source, R.id.m_to_beidanci_btn, "method 'onViewClicked'");
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_dismiss_btn, "method 'onViewClicked'");
    view2131755279 = view;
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomSheetLayout = null;
    target.mSlidingTabs = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mCover = null;
    target.mDetailLayout = null;
    target.mName = null;
    target.mWordNumInfo = null;
    target.mStudyInfo = null;
    target.mDeleteBookBtn = null;
    target.mChangeBookBtn = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through the views.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;

    // Clearing target last is what makes a repeated unbind call fail.
    this.target = null;
  }
}
