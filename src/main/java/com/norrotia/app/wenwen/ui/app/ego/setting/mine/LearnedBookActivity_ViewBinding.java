/*
 * Connects LearnedBookActivity's annotated fields to views in an inflated layout. The constructor
 * looks up each required id in the source view, checks its type, and stores it in the matching
 * field of the target. unbind sets those fields back to null and then drops the target reference,
 * which makes a second unbind throw.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.mine;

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
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrotia.app.wenwen.R;

/**
 * The type parameter lets the same binding serve any subclass of LearnedBookActivity.
 */
public class LearnedBookActivity_ViewBinding<T extends LearnedBookActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the main thread, because it reads from the view hierarchy.
   */
  @UiThread
  public LearnedBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // field name appears in that error message.
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.m_sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.m_cover, "field 'mCover'", ImageView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.m_detail_layout, "field 'mDetailLayout'", PercentRelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mWordNumInfo = Utils.findRequiredViewAsType(source, R.id.m_word_num_info, "field 'mWordNumInfo'", TextView.class);
    target.mStudyInfo = Utils.findRequiredViewAsType(source, R.id.m_study_info, "field 'mStudyInfo'", TextView.class);
    target.mDeleteBookBtn = Utils.findRequiredViewAsType(source, R.id.m_delete_book_btn, "field 'mDeleteBookBtn'", Button.class);
    target.mChangeBookBtn = Utils.findRequiredViewAsType(source, R.id.m_change_jiaocai_btn, "field 'mChangeBookBtn'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so these fields are also
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The target is cleared last, after every field, so the guard above rejects any later call.
    this.target = null;
  }
}
