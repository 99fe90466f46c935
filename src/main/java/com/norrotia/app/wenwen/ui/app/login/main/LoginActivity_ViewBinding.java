/*
 * Wires LoginActivity to its layout: nine views go into the target's fields, and six views get a
 * click listener that calls target.onViewClicked. Three of them, m_send_code_btn, m_qq_btn and
 * m_weixin_btn, are both fields and click sources from a single lookup. unbind is allowed once: it
 * nulls the nine fields, detaches the six listeners and drops the target.
 */
package com.norrotia.app.wenwen.ui.app.login.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener from each clicked view.
   */
  private View sendCodeBtnView;

  private View qqBtnView;

  private View weixinBtnView;

  private View loginBtnView;

  private View zhendiBtnView;

  private View loginModelSwitchBtnView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.m_phone_code, "field 'mPhoneCode'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.m_verify_code, "field 'mVerifyCode'", EditText.class);
    // One lookup serves both the mSendCodeBtn field and the click binding, as the description
    // says.
    view = Utils.findRequiredView(source, R.id.m_send_code_btn, "field 'mSendCodeBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException unless the view is a StateButton, and qqBtn and wxBtn
    // below must likewise be PercentRelativeLayout.
    target.mSendCodeBtn = Utils.castView(view, R.id.m_send_code_btn, "field 'mSendCodeBtn'", StateButton.class);
    sendCodeBtnView = view;
    // DebouncingOnClickListener instances share one enabled flag, so a second click on any of
    // these views is ignored until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed on unchanged, so the single onViewClicked tells all six
        // sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qq_btn, "field 'qqBtn' and method 'onViewClicked'");
    target.qqBtn = Utils.castView(view, R.id.m_qq_btn, "field 'qqBtn'", PercentRelativeLayout.class);
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_weixin_btn, "field 'wxBtn' and method 'onViewClicked'");
    target.wxBtn = Utils.castView(view, R.id.m_weixin_btn, "field 'wxBtn'", PercentRelativeLayout.class);
    weixinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings may sit between click bindings, since each lookup is independent of the
    // others.
    target.loginModelMobileContainer = Utils.findRequiredViewAsType(source, R.id.login_model_mobile_container, "field 'loginModelMobileContainer'", PercentRelativeLayout.class);
    target.loginModelThirdContainer = Utils.findRequiredViewAsType(source, R.id.login_model_third_container, "field 'loginModelThirdContainer'", PercentRelativeLayout.class);
    target.loginModelText = Utils.findRequiredViewAsType(source, R.id.login_model_text, "field 'loginModelText'", AppCompatTextView.class);
    // Asking for View.class accepts any view that has this id.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.vBtLine, "field 'vLine'", View.class);
    // The last three views only get listeners, and the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.m_login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhendi_btn, "method 'onViewClicked'");
    zhendiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_model_switch_btn, "method 'onViewClicked'");
    loginModelSwitchBtnView = view;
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
    // A repeated unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneCode = null;
    target.mVerifyCode = null;
    target.mSendCodeBtn = null;
    target.qqBtn = null;
    target.wxBtn = null;
    target.loginModelMobileContainer = null;
    target.loginModelThirdContainer = null;
    target.loginModelText = null;
    target.vLine = null;

    // Detaching the listeners drops their references to target, which each anonymous listener
    // captures.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    weixinBtnView.setOnClickListener(null);
    weixinBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    zhendiBtnView.setOnClickListener(null);
    zhendiBtnView = null;
    loginModelSwitchBtnView.setOnClickListener(null);
    loginModelSwitchBtnView = null;

    // target is cleared last so that the check above catches any later call.
    this.target = null;
  }
}
