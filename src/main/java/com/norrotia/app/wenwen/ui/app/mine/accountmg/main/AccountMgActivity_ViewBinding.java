/*
 * Attaches AccountMgActivity's view fields to the views inside a source view and sends
 * logout-button clicks to target.onClick. unbind clears the fields and that listener, and it can
 * run only once.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class AccountMgActivity_ViewBinding<T extends AccountMgActivity> implements Unbinder {
  protected T target;

  /**
   * Holds on to the logout button so unbind can remove the click listener it set.
   */
  private View view2131755577;

  @UiThread
  public AccountMgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mLogoutBtn field and the click listener, and the message names
    // both for when the view is missing.
    view = Utils.findRequiredView(source, R.id.m_logout_btn, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.m_logout_btn, "field 'mLogoutBtn'", Button.class);
    view2131755577 = view;
    // Clicks go through DebouncingOnClickListener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mLogoutBtn = null;

    // The listener is cleared on the kept view, since the target's field was already nulled above.
    view2131755577.setOnClickListener(null);
    view2131755577 = null;

    this.target = null;
  }
}
