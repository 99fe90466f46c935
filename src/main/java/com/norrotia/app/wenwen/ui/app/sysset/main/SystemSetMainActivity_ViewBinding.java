/*
 * Attaches SystemSetMainActivity to its settings layout. Fourteen views are stored on the
 * activity, and eleven clickable entries get debounced listeners split between two handlers:
 * onViewClicked for seven entries, and onViewClicked2 for the logout, about-us, user-info and
 * feedback entries. Seven entries are both fields and click sources, found once as a View and then
 * cast; four are click-only and are held only in this binding. unbind nulls the activity's fields,
 * detaches every listener, clears the target, and throws if run again.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

/**
 * Generic over the activity type so a subclass can use the same binding; the target field is the
 * only link to the activity.
 */
public class SystemSetMainActivity_ViewBinding<T extends SystemSetMainActivity> implements Unbinder {
  protected T target;

  /**
   * These eleven fields exist so unbind can reach each clickable view. Seven duplicate an activity
   * field, while fayinSetBtnView, rebindPhoneBtnView, bindThirdBtnView and confWifiBtnView are
   * held nowhere else.
   */
  private View jiaocaiSetBtnView;

  private View logoutBtnView;

  private View aboutusBtnView;

  private View userInfoSetBtnView;

  private View feedbackBtnView;

  private View stageSetBtnView;

  private View pubSetBtnView;

  private View fayinSetBtnView;

  private View rebindPhoneBtnView;

  private View bindThirdBtnView;

  private View confWifiBtnView;

  /**
   * Must run on the UI thread after the layout is inflated; any missing or mistyped id aborts
   * binding with IllegalStateException naming the field or method.
   */
  @UiThread
  public SystemSetMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomsheet = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomsheet'", BottomSheetLayout.class);
    target.mStageName = Utils.findRequiredViewAsType(source, R.id.m_stage_name, "field 'mStageName'", TextView.class);
    target.mPublishName = Utils.findRequiredViewAsType(source, R.id.m_publish_name, "field 'mPublishName'", TextView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.m_book_name, "field 'mBookName'", TextView.class);
    // The switch is only stored; this binding attaches no change listener to it.
    target.mSwichBtn = Utils.findRequiredViewAsType(source, R.id.m_swich_btn, "field 'mSwichBtn'", SwitchCompat.class);
    // Found as a plain View, cast to CardView for mJiaocaiSetBtn, and kept uncast in
    // jiaocaiSetBtnView, so one lookup serves both the field and unbind.
    view = Utils.findRequiredView(source, R.id.m_jiaocai_set_btn, "field 'mJiaocaiSetBtn' and method 'onViewClicked'");
    target.mJiaocaiSetBtn = Utils.castView(view, R.id.m_jiaocai_set_btn, "field 'mJiaocaiSetBtn'", CardView.class);
    jiaocaiSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFayinName = Utils.findRequiredViewAsType(source, R.id.m_fayin_name, "field 'mFayinName'", TextView.class);
    // Unlike the entry before it, logout goes to onViewClicked2. Which handler a view reaches
    // depends only on the method called inside its listener, so moving an entry between handlers
    // means changing that call.
    view = Utils.findRequiredView(source, R.id.m_logout_btn, "field 'mLogoutBtn' and method 'onViewClicked2'");
    target.mLogoutBtn = Utils.castView(view, R.id.m_logout_btn, "field 'mLogoutBtn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_aboutus_btn, "field 'mAboutusBtn' and method 'onViewClicked2'");
    target.mAboutusBtn = Utils.castView(view, R.id.m_aboutus_btn, "field 'mAboutusBtn'", CardView.class);
    aboutusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_user_info_set_btn, "field 'mUserInfoSetBtn' and method 'onViewClicked2'");
    target.mUserInfoSetBtn = Utils.castView(view, R.id.m_user_info_set_btn, "field 'mUserInfoSetBtn'", CardView.class);
    userInfoSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_feedback_btn, "field 'mFeedbackBtn' and method 'onViewClicked2'");
    target.mFeedbackBtn = Utils.castView(view, R.id.m_feedback_btn, "field 'mFeedbackBtn'", CardView.class);
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_stage_set_btn, "field 'mStageSetBtn' and method 'onViewClicked'");
    target.mStageSetBtn = Utils.castView(view, R.id.m_stage_set_btn, "field 'mStageSetBtn'", CardView.class);
    stageSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pub_set_btn, "field 'mPubSetBtn' and method 'onViewClicked'");
    target.mPubSetBtn = Utils.castView(view, R.id.m_pub_set_btn, "field 'mPubSetBtn'", CardView.class);
    pubSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four entries have no activity field and are click-only, all sent to
    // onViewClicked with the view that was clicked.
    view = Utils.findRequiredView(source, R.id.m_fayin_set_btn, "method 'onViewClicked'");
    fayinSetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rebind_phone_btn, "method 'onViewClicked'");
    rebindPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bind_third_btn, "method 'onViewClicked'");
    bindThirdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_conf_wifi_btn, "method 'onViewClicked'");
    confWifiBtnView = view;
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
    // A repeated unbind throws, since target is null after the first run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mBottomsheet = null;
    target.mStageName = null;
    target.mPublishName = null;
    target.mBookName = null;
    target.mSwichBtn = null;
    target.mJiaocaiSetBtn = null;
    target.mFayinName = null;
    target.mLogoutBtn = null;
    target.mAboutusBtn = null;
    target.mUserInfoSetBtn = null;
    target.mFeedbackBtn = null;
    target.mStageSetBtn = null;
    target.mPubSetBtn = null;

    // Every listener holds the captured activity, and clearing them stops the views from keeping
    // it reachable. All eleven views are non-null here because the constructor set each one.
    jiaocaiSetBtnView.setOnClickListener(null);
    jiaocaiSetBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    aboutusBtnView.setOnClickListener(null);
    aboutusBtnView = null;
    userInfoSetBtnView.setOnClickListener(null);
    userInfoSetBtnView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    stageSetBtnView.setOnClickListener(null);
    stageSetBtnView = null;
    pubSetBtnView.setOnClickListener(null);
    pubSetBtnView = null;
    fayinSetBtnView.setOnClickListener(null);
    fayinSetBtnView = null;
    rebindPhoneBtnView.setOnClickListener(null);
    rebindPhoneBtnView = null;
    bindThirdBtnView.setOnClickListener(null);
    bindThirdBtnView = null;
    confWifiBtnView.setOnClickListener(null);
    confWifiBtnView = null;

    this.target = null;
  }
}
