/*
 * Does for EgoMainFragment what the activity binding does for the activity, with the same ids,
 * field names and handlers. The constructor looks up each view under source, fills the fragment's
 * fields and routes eight clickable views through debounced listeners to the fragment's onClick.
 * unbind undoes all of it exactly once.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.progressbar.CircularMusicProgressBar;

public class EgoMainFragment_ViewBinding<T extends EgoMainFragment> implements Unbinder {
  /**
   * The bound fragment; non-null from construction until unbind finishes, and null afterwards as
   * the marker that bindings are gone.
   */
  protected T target;

  /**
   * Holds m_change_mode_btn for listener removal; the seven fields after it hold the other click
   * targets in the constructor's assignment order.
   */
  private View view2131755286;

  private View view2131755273;

  private View view2131755274;

  private View view2131755281;

  private View view2131755292;

  private View view2131755287;

  private View view2131755267;

  private View view2131755285;

  /**
   * Needs the UI thread. Lookups run in layout-field order, and the first missing id or wrong view
   * class throws, naming the field or method from the quoted description, so the fragment never
   * sees a partly bound set.
   */
  @UiThread
  public EgoMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.m_progress_bar, "field 'mProgressBar'", CircularMusicProgressBar.class);
    target.mCurGuangqiaName = Utils.findRequiredViewAsType(source, R.id.m_cur_guangqia_name, "field 'mCurGuangqiaName'", TextView.class);
    target.mTotalGuangqia = Utils.findRequiredViewAsType(source, R.id.m_total_guangqia, "field 'mTotalGuangqia'", TextView.class);
    target.mChuanguangInfoLayout = Utils.findRequiredViewAsType(source, R.id.m_chuanguang_info_layout, "field 'mChuanguangInfoLayout'", PercentRelativeLayout.class);
    target.mShengyuDanciShu = Utils.findRequiredViewAsType(source, R.id.m_shengyu_danci_shu, "field 'mShengyuDanciShu'", TextView.class);
    target.mDanciTotalNum = Utils.findRequiredViewAsType(source, R.id.m_danci_total_num, "field 'mDanciTotalNum'", TextView.class);
    target.mHornorName = Utils.findRequiredViewAsType(source, R.id.m_hornor_name, "field 'mHornorName'", TextView.class);
    target.mCiHuiLiang = Utils.findRequiredViewAsType(source, R.id.m_cihuiliang, "field 'mCiHuiLiang'", TextView.class);
    target.mYuebeiyuebaoInfoLayout = Utils.findRequiredViewAsType(source, R.id.m_yuebeiyuebao_info_layout, "field 'mYuebeiyuebaoInfoLayout'", PercentRelativeLayout.class);
    target.mModeView = Utils.findRequiredViewAsType(source, R.id.m_mode_view, "field 'mModeView'", AppCompatImageView.class);
    // For this button the fragment field gets the AppCompatImageButton cast, while the private
    // field keeps the same object as a View for unbind.
    view = Utils.findRequiredView(source, R.id.m_change_mode_btn, "field 'mChangeModeBtn' and method 'onClick'");
    target.mChangeModeBtn = Utils.castView(view, R.id.m_change_mode_btn, "field 'mChangeModeBtn'", AppCompatImageButton.class);
    view2131755286 = view;
    // Every listener forwards to the fragment's onClick with the clicked view. The debouncing base
    // class swallows a second click that arrives before the main thread re-enables clicks, so one
    // tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_to_beidanci_btn, "field 'mToBeidanciBtn' and method 'onClick'");
    target.mToBeidanciBtn = Utils.castView(view, R.id.m_to_beidanci_btn, "field 'mToBeidanciBtn'", AppCompatImageButton.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_to_beidanci_bg_btn, "field 'mToBeidanciBgBtn' and method 'onClick'");
    target.mToBeidanciBgBtn = Utils.castView(view, R.id.m_to_beidanci_bg_btn, "field 'mToBeidanciBgBtn'", AppCompatImageButton.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeworkIcon = Utils.findRequiredViewAsType(source, R.id.m_homework_icon, "field 'mHomeworkIcon'", AppCompatImageView.class);
    // This click target is a PercentRelativeLayout, not a button; any view can carry the listener,
    // and only the field type differs.
    view = Utils.findRequiredView(source, R.id.m_homework_btn, "field 'mHomeworkBtn' and method 'onClick'");
    target.mHomeworkBtn = Utils.castView(view, R.id.m_homework_btn, "field 'mHomeworkBtn'", PercentRelativeLayout.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.m_album_name, "field 'mAlbumName'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.m_pk_total_num, "field 'mTotalNum'", TextView.class);
    target.mWinNum = Utils.findRequiredViewAsType(source, R.id.m_win_num, "field 'mWinNum'", TextView.class);
    target.mCollectNum = Utils.findRequiredViewAsType(source, R.id.m_collect_num, "field 'mCollectNum'", TextView.class);
    // From here on the views get listeners but no fragment field. Within this class, only the
    // private references below reach them.
    view = Utils.findRequiredView(source, R.id.m_tiaozhan_view, "method 'onClick'");
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shoucangben_view, "method 'onClick'");
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_set_ciku_btn, "method 'onClick'");
    view2131755267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_search_bar, "method 'onClick'");
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call this. Clearing is needed because each listener captures the fragment, so a
   * view that kept its listener would keep the fragment from being collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first, every field here is null and the listener
    // removals below would fail without a useful message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbarTitle = null;
    target.mProgressBar = null;
    target.mCurGuangqiaName = null;
    target.mTotalGuangqia = null;
    target.mChuanguangInfoLayout = null;
    target.mShengyuDanciShu = null;
    target.mDanciTotalNum = null;
    target.mHornorName = null;
    target.mCiHuiLiang = null;
    target.mYuebeiyuebaoInfoLayout = null;
    target.mModeView = null;
    target.mChangeModeBtn = null;
    target.mToBeidanciBtn = null;
    target.mToBeidanciBgBtn = null;
    target.mHomeworkIcon = null;
    target.mHomeworkBtn = null;
    target.mAlbumName = null;
    target.mTotalNum = null;
    target.mWinNum = null;
    target.mCollectNum = null;

    // Each listener is replaced with null before its reference is dropped, matching the eight
    // attached in the constructor.
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755267.setOnClickListener(null);
    view2131755267 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;

    // Nulled only after the cleanup above succeeds, so the guard at the top trips on any later
    // call.
    this.target = null;
  }
}
