/*
 * Connects MineMainFragment to its profile layout. The constructor looks up twenty views by id,
 * stores them on the fragment, and attaches debouncing click listeners to the avatar and twelve
 * buttons, all of which forward to the fragment's onViewClicked. The binding keeps its own
 * references to the thirteen clickable views so that unbind can later detach their listeners.
 * unbind is the single teardown point: it nulls the fragment's view fields, removes each listener
 * and drops the target, after which a second call fails. Construction must happen on the UI thread
 * once a layout containing every listed id has been inflated.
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
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when its
 * views go away; the type parameter lets subclasses of MineMainFragment reuse the same binding.
 */
public class MineMainFragment_ViewBinding<T extends MineMainFragment> implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, and unbind uses its null
   * value to detect a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener; the fragment also gets the same
   * view, cast, in mAvatarImg.
   */
  private View avatarImgView;

  /**
   * Like the other click-only button fields below, this is the sole reference to a view whose
   * listener must be removed in unbind, because the fragment has no field for it.
   */
  private View mineRankingBtnView;

  private View userInfoBtnView;

  private View inviteBtnView;

  private View scoreBtnView;

  private View hornorBtnView;

  private View mineAccountMoneyBtnView;

  private View mineTokenMoneyBtnView;

  private View groupBtnView;

  private View redPacketBtnView;

  private View noteBookBtnView;

  private View settingBtnView;

  private View aboutusBtnView;

  @UiThread
  public MineMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds and casts in one step, so a layout that renames or
    // retypes a view fails here at bind time rather than later through a null field.
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.m_blur_view, "field 'mBlurView'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mUserNickname = Utils.findRequiredViewAsType(source, R.id.m_user_nickname, "field 'mUserNickname'", TextView.class);
    // The avatar is both a field and a click source, so it is found as a plain View first and cast
    // separately for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.m_avatar_img, "field 'mAvatarImg' and method 'onViewClicked'");
    target.mAvatarImg = Utils.castView(view, R.id.m_avatar_img, "field 'mAvatarImg'", CircleImageView.class);
    avatarImgView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick. The clicked
    // view is passed on so the fragment's single onViewClicked handler can tell the thirteen
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHornorName = Utils.findRequiredViewAsType(source, R.id.m_hornor_name, "field 'mHornorName'", TextView.class);
    target.mContinueDays = Utils.findRequiredViewAsType(source, R.id.m_continue_days, "field 'mContinueDays'", TextView.class);
    target.mWendouValue = Utils.findRequiredViewAsType(source, R.id.m_wendou_value, "field 'mWendouValue'", TextView.class);
    target.mScoreValue = Utils.findRequiredViewAsType(source, R.id.m_score_value, "field 'mScoreValue'", TextView.class);
    target.mTokenValue = Utils.findRequiredViewAsType(source, R.id.m_token_value, "field 'mTokenValue'", TextView.class);
    target.mPkWinPercent = Utils.findRequiredViewAsType(source, R.id.m_pk_win_percent, "field 'mPkWinPercent'", TextView.class);
    target.mRedPacketNum = Utils.findRequiredViewAsType(source, R.id.m_red_packet_num, "field 'mRedPacketNum'", TextView.class);
    target.mWordNum = Utils.findRequiredViewAsType(source, R.id.m_word_num, "field 'mWordNum'", TextView.class);
    target.mNewMsg = Utils.findRequiredViewAsType(source, R.id.m_new_msg, "field 'mNewMsg'", AppCompatImageView.class);
    target.mMineBgView = Utils.findRequiredViewAsType(source, R.id.m_mine_bg, "field 'mMineBgView'", SmartImageView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mShareThirdImageView = Utils.findRequiredViewAsType(source, R.id.m_share_third_image_view, "field 'mShareThirdImageView'", AppCompatImageView.class);
    target.userVipFlagContainer = Utils.findRequiredViewAsType(source, R.id.user_vip_flag_container, "field 'userVipFlagContainer'", AppCompatImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // From here on each button is click-only: the same find, remember and attach sequence repeats
    // per id. All of them route to onViewClicked, so a button added here reaches the same handler,
    // identified only by its view, and also needs its own field and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.m_mine_ranking_btn, "method 'onViewClicked'");
    mineRankingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_user_info_btn, "method 'onViewClicked'");
    userInfoBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.m_score_btn, "method 'onViewClicked'");
    scoreBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.m_mine_account_money_btn, "method 'onViewClicked'");
    mineAccountMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_token_money_btn, "method 'onViewClicked'");
    mineTokenMoneyBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.m_red_packet_btn, "method 'onViewClicked'");
    redPacketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second unbind finds target already null and throws rather than silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields means it no longer holds the old view hierarchy, and any
    // later use of these fields fails visibly with a NullPointerException.
    target.mBlurView = null;
    target.mToolbarTitle = null;
    target.mUserNickname = null;
    target.mAvatarImg = null;
    target.mHornorName = null;
    target.mContinueDays = null;
    target.mWendouValue = null;
    target.mScoreValue = null;
    target.mTokenValue = null;
    target.mPkWinPercent = null;
    target.mRedPacketNum = null;
    target.mWordNum = null;
    target.mNewMsg = null;
    target.mMineBgView = null;
    target.mBottomSheetLayout = null;
    target.mShareThirdImageView = null;
    target.userVipFlagContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.mNestedScrollView = null;

    // Each listener captures target, so a view still holding its listener would keep the fragment
    // reachable; removing the listener and then dropping the stored view breaks both links. Every
    // view field is non-null here because the constructor set all thirteen.
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    mineRankingBtnView.setOnClickListener(null);
    mineRankingBtnView = null;
    userInfoBtnView.setOnClickListener(null);
    userInfoBtnView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    scoreBtnView.setOnClickListener(null);
    scoreBtnView = null;
    hornorBtnView.setOnClickListener(null);
    hornorBtnView = null;
    mineAccountMoneyBtnView.setOnClickListener(null);
    mineAccountMoneyBtnView = null;
    mineTokenMoneyBtnView.setOnClickListener(null);
    mineTokenMoneyBtnView = null;
    groupBtnView.setOnClickListener(null);
    groupBtnView = null;
    redPacketBtnView.setOnClickListener(null);
    redPacketBtnView = null;
    noteBookBtnView.setOnClickListener(null);
    noteBookBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    aboutusBtnView.setOnClickListener(null);
    aboutusBtnView = null;

    // Cleared last so the guard above trips on the next call only after every earlier step has
    // finished.
    this.target = null;
  }
}
