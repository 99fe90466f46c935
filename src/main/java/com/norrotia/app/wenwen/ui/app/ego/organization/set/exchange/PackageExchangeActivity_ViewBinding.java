/*
 * Binds the package exchange screen's views into fields of the target activity, looking each one
 * up by id in the given source view. It also wires the exchange button's clicks to onViewClicked
 * and the coupon field's text changes to onCouponTextChange. unbind reverses all of this: it nulls
 * the activity's view fields, detaches both listeners and clears target, so a second unbind
 * throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

/**
 * T lets the binding fill the fields of PackageExchangeActivity or of any subclass of it.
 */
public class PackageExchangeActivity_ViewBinding<T extends PackageExchangeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how unbind tells that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The raw button view is kept so unbind can remove the click listener after the activity's field
   * has been nulled.
   */
  private View mExchangeBtnView;

  private View mCouponTextView;
  /**
   * The same watcher instance has to be passed to removeTextChangedListener, so it is stored
   * rather than created inline.
   */
  private TextWatcher mCouponTextWatcher;

  @UiThread
  public PackageExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description only names the field or method in the error Butter Knife raises when
    // the id is missing or the view has the wrong type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Found as a plain View first and cast afterwards, so the same object can be stored for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.m_exchange_btn, "field 'mExchangeBtn' and method 'onViewClicked'");
    target.mExchangeBtn = Utils.castView(view, R.id.m_exchange_btn, "field 'mExchangeBtn'", Button.class);
    mExchangeBtnView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrgName = Utils.findRequiredViewAsType(source, R.id.m_org_name, "field 'mOrgName'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.m_package_name, "field 'mPackageName'", TextView.class);
    target.mPackageDesc = Utils.findRequiredViewAsType(source, R.id.m_package_desc, "field 'mPackageDesc'", TextView.class);
    target.mDiscountBeanNum = Utils.findRequiredViewAsType(source, R.id.m_discount_bean_num, "field 'mDiscountBeanNum'", TextView.class);
    target.mBeanNum = Utils.findRequiredViewAsType(source, R.id.m_bean_num, "field 'mBeanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_coupon_text, "field 'mCouponText' and method 'onCouponTextChange'");
    target.mCouponText = Utils.castView(view, R.id.m_coupon_text, "field 'mCouponText'", EditText.class);
    mCouponTextView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    mCouponTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) { }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes the new text, the start index, the replaced length and the inserted length
        // unchanged, as TextWatcher supplies them.
        target.onCouponTextChange(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) { }
    };
    ((TextView) view).addTextChangedListener(mCouponTextWatcher);
    target.mCouponTips = Utils.findRequiredViewAsType(source, R.id.m_coupon_tips, "field 'mCouponTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Must be called once, before the activity's views are released; a second call fails with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mBottomSheetLayout = null;
    target.mToolbar = null;
    target.mExchangeBtn = null;
    target.mOrgName = null;
    target.mPackageName = null;
    target.mPackageDesc = null;
    target.mDiscountBeanNum = null;
    target.mBeanNum = null;
    target.mCouponText = null;
    target.mCouponTips = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    mExchangeBtnView.setOnClickListener(null);
    mExchangeBtnView = null;
    ((TextView) mCouponTextView).removeTextChangedListener(mCouponTextWatcher);
    // The watcher is removed on the line above before it is nulled here, because removal needs
    // that same instance.
    mCouponTextWatcher = null;
    mCouponTextView = null;

    // Cleared last, so a repeated unbind trips the null check at the top.
    this.target = null;
  }
}
