/*
 * Connects PayActivity's fields and click handlers to its layout through ButterKnife. The
 * constructor looks up five required views by id and assigns them to the target's fields. It then
 * gives each of the three clickable rows a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps those views in fields so their listeners can be removed. unbind clears
 * the fields and listeners and can run only once.
 */
package com.norrotia.app.wenwen.ui.app.payment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings are cleared.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view2131755705;

  private View view2131755708;

  private View view2131755696;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or has the
    // wrong type.
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.m_order_detail, "field 'mOrderDetail'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.m_pay_amount, "field 'mPayAmount'", TextView.class);
    target.mPayAmount2 = Utils.findRequiredViewAsType(source, R.id.m_pay_amount2, "field 'mPayAmount2'", TextView.class);
    target.mWeixinBtn = Utils.findRequiredViewAsType(source, R.id.m_weixin_btn, "field 'mWeixinBtn'", ImageView.class);
    target.mZhifubaoBtn = Utils.findRequiredViewAsType(source, R.id.m_zhifubao_btn, "field 'mZhifubaoBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_weixin_pay, "method 'onClick'");
    view2131755705 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views reach the same onClick, which tells them apart by v.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_zhifubao_pay, "method 'onClick'");
    view2131755708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_submmit_btn, "method 'onClick'");
    view2131755696 = view;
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
    // Because target is set to null at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderDetail = null;
    target.mPayAmount = null;
    target.mPayAmount2 = null;
    target.mWeixinBtn = null;
    target.mZhifubaoBtn = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    view2131755705.setOnClickListener(null);
    view2131755705 = null;
    view2131755708.setOnClickListener(null);
    view2131755708 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;

    this.target = null;
  }
}
