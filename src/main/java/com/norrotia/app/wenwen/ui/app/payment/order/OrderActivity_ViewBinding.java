/*
 * Binds OrderActivity's list and amount text and routes debounced clicks on the submit button to
 * the activity's no-argument onClick, then undoes all of it in unbind.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  private View submmitBtnView;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderAmount = Utils.findRequiredViewAsType(source, R.id.m_order_amount, "field 'mOrderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_submmit_btn, "method 'onClick'");
    submmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameters; in this binding,
        // only this button calls it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mOrderAmount = null;

    // Removing the listener drops the button's captured activity reference before the stored view
    // is released.
    submmitBtnView.setOnClickListener(null);
    submmitBtnView = null;

    this.target = null;
  }
}
