/*
 * Attaches a MineAccountMoneyActivity to its inflated layout. The constructor looks up each
 * required view under source, stores thirteen of them in the activity's fields, and hooks six
 * clickable views to the activity's handlers through debouncing listeners. The six clicked views
 * are also kept in the view-numbered fields so that unbind can detach their listeners later.
 * unbind undoes both the field assignments and the listener wiring, and it can succeed only once
 * per binding.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class MineAccountMoneyActivity_ViewBinding<T extends MineAccountMoneyActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the pay button so unbind can clear its click listener. The other view-numbered fields
   * below do the same for their clickable views.
   */
  private View view2131624268;

  private View view2131624487;

  private View view2131624496;

  private View view2131624500;

  private View view2131624501;

  private View view2131624503;

  /**
   * Each lookup passes a description naming the field or method being bound. Butter Knife puts
   * that description into the error it raises when the id is missing from source or the view has
   * the wrong type.
   */
  @UiThread
  public MineAccountMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typeValueList = Utils.findRequiredViewAsType(source, R.id.m_mine_account_type_value_list, "field 'typeValueList'", RecyclerView.class);
    // The pay button is both stored in moneyPayBtn and wired to payBtnClickHandler. It is
    // therefore fetched once as a plain View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.mine_account_money_pay_btn, "field 'moneyPayBtn' and method 'payBtnClickHandler'");
    target.moneyPayBtn = Utils.castView(view, R.id.mine_account_money_pay_btn, "field 'moneyPayBtn'", StateButton.class);
    view2131624268 = view;
    // DebouncingOnClickListener ignores further clicks until its queued re-enable runs on the main
    // thread, so rapid repeated taps on pay reach payBtnClickHandler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBtnClickHandler(p0);
      }
    });
    target.totalWendouText = Utils.findRequiredViewAsType(source, R.id.mine_account_wendou_total_value, "field 'totalWendouText'", TextView.class);
    target.moneyPayTypeContainer = Utils.findRequiredViewAsType(source, R.id.mine_account_money_pay_type_container, "field 'moneyPayTypeContainer'", PercentRelativeLayout.class);
    target.moneyPayTypeContainerBg = Utils.findRequiredViewAsType(source, R.id.mine_account_money_pay_type_container_bg, "field 'moneyPayTypeContainerBg'", PercentRelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'toolbar'", Toolbar.class);
    target.wendouDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.wendou_description_layout, "field 'wendouDescriptionLayout'", LinearLayout.class);
    target.wendouGiftImage = Utils.findRequiredViewAsType(source, R.id.wendou_gift_image, "field 'wendouGiftImage'", AppCompatImageView.class);
    target.showDuiHuanCoilingContainer = Utils.findRequiredViewAsType(source, R.id.show_duihuan_coiling_container, "field 'showDuiHuanCoilingContainer'", PercentRelativeLayout.class);
    target.duihuanCoilingNumText = Utils.findRequiredViewAsType(source, R.id.duihuan_coiling_num_text, "field 'duihuanCoilingNumText'", TextView.class);
    target.wendouDuihuanCoillingCotainer = Utils.findRequiredViewAsType(source, R.id.mine_wendou_duihuan_coilling_container, "field 'wendouDuihuanCoillingCotainer'", LinearLayout.class);
    target.wendouDuihuanCoillingCountText = Utils.findRequiredViewAsType(source, R.id.mine_wendou_duihuan_coilling_count_text, "field 'wendouDuihuanCoillingCountText'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    // The next five views have no field on the activity and are only click targets. All of them
    // call the same clickHanlder method and pass the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.wendou_record_list_btn, "method 'clickHanlder'");
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHanlder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_duihuan_coiling_btn, "method 'clickHanlder'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHanlder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_money_pay_weixin_btn, "method 'clickHanlder'");
    view2131624500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHanlder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_money_pay_zhifubao_btn, "method 'clickHanlder'");
    view2131624501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHanlder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_money_pay_cancel_btn, "method 'clickHanlder'");
    view2131624503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHanlder(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of dereferencing fields that the
    // first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeValueList = null;
    target.moneyPayBtn = null;
    target.totalWendouText = null;
    target.moneyPayTypeContainer = null;
    target.moneyPayTypeContainerBg = null;
    target.toolbar = null;
    target.wendouDescriptionLayout = null;
    target.wendouGiftImage = null;
    target.showDuiHuanCoilingContainer = null;
    target.duihuanCoilingNumText = null;
    target.wendouDuihuanCoillingCotainer = null;
    target.wendouDuihuanCoillingCountText = null;
    target.tvDiscounts = null;

    // Each listener is removed before its reference is dropped, because once the field is null
    // nothing is left to reach that view.
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624500.setOnClickListener(null);
    view2131624500 = null;
    view2131624501.setOnClickListener(null);
    view2131624501 = null;
    view2131624503.setOnClickListener(null);
    view2131624503 = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
