/*
 * Looks up the PK screen's views by resource id in the inflated `source` view and stores them in
 * the target activity's fields. It also connects the quit button's clicks to `target.onClick`.
 * `unbind` later nulls those same fields, detaches the click listener and drops the target. The
 * constructor must run on the UI thread after the layout exists, and `unbind` may be called only
 * once.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

public class EgoPkMainActivity_ViewBinding<T extends EgoPkMainActivity> implements Unbinder {
  /**
   * Held until `unbind`; a null value afterwards is how a second `unbind` is detected.
   */
  protected T target;

  /**
   * The quit button is kept here only so `unbind` can remove its listener.
   */
  private View view2131755360;

  @UiThread
  public EgoPkMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted string
    // names the field in that error.
    target.mPkUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.m_pk_user_info_layout, "field 'mPkUserInfoLayout'", CardView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.m_user_info_layout, "field 'mUserInfoLayout'", CardView.class);
    target.mPkLayout = Utils.findRequiredViewAsType(source, R.id.m_pk_layout, "field 'mPkLayout'", PercentRelativeLayout.class);
    target.mProlifeHeader = Utils.findRequiredViewAsType(source, R.id.m_prolife_header, "field 'mProlifeHeader'", CircleImageView.class);
    target.mPkProlifeHeader = Utils.findRequiredViewAsType(source, R.id.m_pk_prolife_header, "field 'mPkProlifeHeader'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.m_nick_name, "field 'mNickName'", TextView.class);
    target.mPkNickName = Utils.findRequiredViewAsType(source, R.id.m_pk_nick_name, "field 'mPkNickName'", TextView.class);
    target.mWinNum = Utils.findRequiredViewAsType(source, R.id.m_win_num, "field 'mWinNum'", TextView.class);
    target.mPkWinNum = Utils.findRequiredViewAsType(source, R.id.m_pk_win_num, "field 'mPkWinNum'", TextView.class);
    target.mLoseNum = Utils.findRequiredViewAsType(source, R.id.m_lose_num, "field 'mLoseNum'", TextView.class);
    target.mPkLoseNum = Utils.findRequiredViewAsType(source, R.id.m_pk_lose_num, "field 'mPkLoseNum'", TextView.class);
    target.mLoadingViewLayout = Utils.findRequiredViewAsType(source, R.id.m_loading_view_layout, "field 'mLoadingViewLayout'", RelativeLayout.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.m_count_down_tv, "field 'mCountDownTv'", TextView.class);
    target.mQuitBtnLayout = Utils.findRequiredViewAsType(source, R.id.m_quit_btn_layout, "field 'mQuitBtnLayout'", RelativeLayout.class);
    // The quit button itself gets no field; it is found only to attach the click handler.
    View view = Utils.findRequiredView(source, R.id.m_quit_btn, "method 'onClick'");
    view2131755360 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so `onClick` is not fired
    // twice for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPkUserInfoLayout = null;
    target.mUserInfoLayout = null;
    target.mPkLayout = null;
    target.mProlifeHeader = null;
    target.mPkProlifeHeader = null;
    target.mNickName = null;
    target.mPkNickName = null;
    target.mWinNum = null;
    target.mPkWinNum = null;
    target.mLoseNum = null;
    target.mPkLoseNum = null;
    target.mLoadingViewLayout = null;
    target.mCountDownTv = null;
    target.mQuitBtnLayout = null;

    // The anonymous listener captures `target`, so removing it stops the button from keeping the
    // activity reachable.
    view2131755360.setOnClickListener(null);
    view2131755360 = null;

    this.target = null;
  }
}
