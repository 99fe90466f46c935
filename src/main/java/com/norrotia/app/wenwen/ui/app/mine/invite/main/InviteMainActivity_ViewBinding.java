/*
 * Connects InviteMainActivity to its layout. Three views go into fields, and seven clickable
 * views, the invite-code button among them, each get a debouncing listener that calls
 * target.onViewClicked with the clicked view. Each clickable view is also kept in a private field
 * here, so unbind can detach its listener before clearing the references.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class InviteMainActivity_ViewBinding<T extends InviteMainActivity> implements Unbinder {
  protected T target;

  /**
   * These fields exist only so unbind can reach the views whose listeners it must remove; the
   * activity has no field for six of the seven.
   */
  private View inviteCodeView;

  private View qqBtnView;

  private View copyInviteCodeBtnView;

  private View wechatBtnView;

  private View toShareListBtnView;

  private View wechatmomentsBtnView;

  private View qzoneBtnView;

  @UiThread
  public InviteMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // The invite-code view is both a field and a click source, so it is found untyped first, then
    // cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.m_invite_code, "field 'mInviteCode' and method 'onViewClicked'");
    target.mInviteCode = Utils.castView(view, R.id.m_invite_code, "field 'mInviteCode'", Button.class);
    inviteCodeView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // re-enabled clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onViewClicked must tell the views apart by
        // the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.mWendouValue = Utils.findRequiredViewAsType(source, R.id.m_wendou_value, "field 'mWendouValue'", TextView.class);
    // Listener-only view: the description mentions just the method, because no field is assigned.
    view = Utils.findRequiredView(source, R.id.m_qq_btn, "method 'onViewClicked'");
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_invite_code_btn, "method 'onViewClicked'");
    copyInviteCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechat_btn, "method 'onViewClicked'");
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_to_share_list_btn, "method 'onViewClicked'");
    toShareListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wechatmoments_btn, "method 'onViewClicked'");
    wechatmomentsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qzone_btn, "method 'onViewClicked'");
    qzoneBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mInviteCode = null;
    target.mWendouValue = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so a view that outlived unbind would otherwise still reach the activity.
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    copyInviteCodeBtnView.setOnClickListener(null);
    copyInviteCodeBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    toShareListBtnView.setOnClickListener(null);
    toShareListBtnView = null;
    wechatmomentsBtnView.setOnClickListener(null);
    wechatmomentsBtnView = null;
    qzoneBtnView.setOnClickListener(null);
    qzoneBtnView = null;

    this.target = null;
  }
}
