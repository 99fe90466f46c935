/*
 * Connects MineMainActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field. Each clickable view gets a debounced listener
 * that forwards to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;

/**
 * T is bound to MineMainActivity, so the fields and onViewClicked can be reached on the target
 * directly.
 */
public class MineMainActivity_ViewBinding<T extends MineMainActivity> implements Unbinder {
  /**
   * The activity being bound. It is set back to null by unbind, and the next unbind call detects
   * the null and throws.
   */
  protected T target;

  /**
   * Each clickable view is kept in a field like this so unbind can remove its listener later.
   * Views that are only stored on the target need no such field.
   */
  private View avatarImgView;
  private View inviteBtnView;
  private View scoreBtnView;
  private View hornorBtnView;
  private View groupBtnView;
  private View redPacketBtnView;
  private View noteBookBtnView;
  private View settingBtnView;
  private View aboutusBtnView;

  @UiThread
  public MineMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mMineBgView = Utils.findRequiredViewAsType(source, R.id.m_mine_bg, "field 'mMineBgView'", SmartImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.m_blur_view, "field 'mBlurView'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mUserNickname = Utils.findRequiredViewAsType(source, R.id.m_user_nickname, "field 'mUserNickname'", TextView.class);
    target.mWordNum = Utils.findRequiredViewAsType(source, R.id.m_word_num, "field 'mWordNum'", TextView.class);
    target.mPkWinPercent = Utils.findRequiredViewAsType(source, R.id.m_pk_win_percent, "field 'mPkWinPercent'", TextView.class);
    // The avatar is both a field and a click target, so it is found once here and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.m_avatar_img, "field 'mAvatarImg' and method 'onViewClicked'");
    target.mAvatarImg = Utils.castView(view, R.id.m_avatar_img, "field 'mAvatarImg'", CircleImageView.class);
    avatarImgView = view;
    // Debouncing drops further clicks until the main thread's next loop pass, so a fast double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mContinueDays = Utils.findRequiredViewAsType(source, R.id.m_continue_days, "field 'mContinueDays'", TextView.class);
    target.mWendouValue = Utils.findRequiredViewAsType(source, R.id.m_wendou_value, "field 'mWendouValue'", TextView.class);
    target.mTokenValue = Utils.findRequiredViewAsType(source, R.id.m_token_value, "field 'mTokenValue'", TextView.class);
    target.mRedPacketNum = Utils.findRequiredViewAsType(source, R.id.m_red_packet_num, "field 'mRedPacketNum'", TextView.class);
    target.mHornorName = Utils.findRequiredViewAsType(source, R.id.m_hornor_name, "field 'mHornorName'", TextView.class);
    target.mNewMsg = Utils.findRequiredViewAsType(source, R.id.m_new_msg, "field 'mNewMsg'", AppCompatImageView.class);
    // The remaining buttons are click-only. Each lookup reuses view, and only the per-button field
    // keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.m_note_book_btn, "method 'onViewClicked'");
    noteBookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_btn, "method 'onViewClicked'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_score_btn, "method 'onViewClicked'");
    scoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_btn, "method 'onViewClicked'");
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_hornor_btn, "method 'onViewClicked'");
    hornorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_red_packet_btn, "method 'onViewClicked'");
    redPacketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_group_btn, "method 'onViewClicked'");
    groupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the nine click targets, matching the nine ids in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.m_aboutus_btn, "method 'onViewClicked'");
    aboutusBtnView = view;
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
    // A second call to unbind fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field, so the activity no longer refers to views from a layout that is
    // going away.
    target.mSwipeRefreshLayout = null;
    target.mBottomSheetLayout = null;
    target.mMineBgView = null;
    target.mBlurView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mUserNickname = null;
    target.mWordNum = null;
    target.mPkWinPercent = null;
    target.mAvatarImg = null;
    target.mNestedScrollView = null;
    target.mContinueDays = null;
    target.mWendouValue = null;
    target.mTokenValue = null;
    target.mRedPacketNum = null;
    target.mHornorName = null;
    target.mNewMsg = null;

    // Removes each listener, because each one still holds the activity through target.
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    noteBookBtnView.setOnClickListener(null);
    noteBookBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    scoreBtnView.setOnClickListener(null);
    scoreBtnView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    hornorBtnView.setOnClickListener(null);
    hornorBtnView = null;
    redPacketBtnView.setOnClickListener(null);
    redPacketBtnView = null;
    groupBtnView.setOnClickListener(null);
    groupBtnView = null;
    aboutusBtnView.setOnClickListener(null);
    aboutusBtnView = null;

    // Marks the bindings as cleared, which is what the null check at the start of unbind tests
    // for.
    this.target = null;
  }
}
