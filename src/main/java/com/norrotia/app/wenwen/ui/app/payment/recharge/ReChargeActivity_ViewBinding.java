/*
 * Binds ReChargeActivity's annotated view fields and its submit click handler to views found under
 * a layout root, and undoes that binding on unbind.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ReChargeActivity_ViewBinding<T extends ReChargeActivity> implements Unbinder {
  protected T target;

  /**
   * Submit button reference, kept so unbind can detach its listener.
   */
  private View view2131755696;

  @UiThread
  public ReChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist; the quoted string names the
    // field in the failure message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDouRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_dou_recycler_view, "field 'mDouRecyclerView'", RecyclerView.class);
    target.mPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_pay_recycler_view, "field 'mPayRecyclerView'", RecyclerView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.m_pay_amount, "field 'mPayAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_submmit_btn, "method 'onViewClicked'");
    view2131755696 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one is
    // handled, so a fast double tap does not start two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mDouRecyclerView = null;
    target.mPayRecyclerView = null;
    target.mPayAmount = null;

    view2131755696.setOnClickListener(null);
    view2131755696 = null;

    this.target = null;
  }
}
