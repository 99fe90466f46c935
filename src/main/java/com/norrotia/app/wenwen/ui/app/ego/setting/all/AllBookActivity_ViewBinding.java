/*
 * Connects the activity's @BindView fields and its @OnClick handler to the inflated layout. The
 * constructor looks up each id in source, failing if a view is missing or has the wrong type. It
 * stores each view in the matching target field and attaches click listeners that all call
 * target.onViewClicked. unbind undoes this once: it clears the fields and listeners and then the
 * target, so a second call throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all;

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

public class AllBookActivity_ViewBinding<T extends AllBookActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept only so unbind can remove their listeners. The last two buttons have no field
   * on the activity.
   */
  private View changeBookBtnView;
  private View toBeidanciBtnView;
  private View dismissBtnView;

  @UiThread
  public AllBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.m_sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.m_cover, "field 'mCover'", ImageView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.m_detail_layout, "field 'mDetailLayout'", PercentRelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mWordNumInfo = Utils.findRequiredViewAsType(source, R.id.m_word_num_info, "field 'mWordNumInfo'", TextView.class);
    target.mStudyInfo = Utils.findRequiredViewAsType(source, R.id.m_study_info, "field 'mStudyInfo'", TextView.class);
    target.mDeleteBookBtn = Utils.findRequiredViewAsType(source, R.id.m_delete_book_btn, "field 'mDeleteBookBtn'", Button.class);
    // The change button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.m_change_jiaocai_btn, "field 'mChangeBookBtn' and method 'onViewClicked'");
    target.mChangeBookBtn = Utils.castView(view, R.id.m_change_jiaocai_btn, "field 'mChangeBookBtn'", Button.class);
    changeBookBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_to_beidanci_btn, "method 'onViewClicked'");
    toBeidanciBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_dismiss_btn, "method 'onViewClicked'");
    dismissBtnView = view;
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
    // target is set to null at the end of this method, so this check rejects a second unbind.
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

    // Removing the listeners means the views no longer hold references back to the activity.
    changeBookBtnView.setOnClickListener(null);
    changeBookBtnView = null;
    toBeidanciBtnView.setOnClickListener(null);
    toBeidanciBtnView = null;
    dismissBtnView.setOnClickListener(null);
    dismissBtnView = null;

    this.target = null;
  }
}
