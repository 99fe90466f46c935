/*
 * Connects the activity's bottom sheet, toolbar and three star containers to its fields, and sends
 * clicks from three buttons to onViewClicked. Every lookup is required, so the layout must contain
 * each id with the right type. unbind nulls the fields, removes the listeners and then clears
 * target, after which any further call throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class EgoPassBookActivity_ViewBinding<T extends EgoPassBookActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View setCikuBtnView;

  private View wordListBtnView;

  @UiThread
  public EgoPassBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is missing or the view
    // has a different type.
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // The three stars are bound to separate fields, so the activity can show or hide each one.
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.m_star1, "field 'mStar1'", PercentRelativeLayout.class);
    target.mStar2 = Utils.findRequiredViewAsType(source, R.id.m_star2, "field 'mStar2'", PercentRelativeLayout.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.m_star3, "field 'mStar3'", PercentRelativeLayout.class);
    // The activity has no field for the button, so the view is kept here; without it, unbind could
    // not remove the listener.
    view = Utils.findRequiredView(source, R.id.m_back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // All three buttons share onViewClicked, which receives the clicked view so it can branch on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_set_ciku_btn, "method 'onViewClicked'");
    setCikuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_word_list_btn, "method 'onViewClicked'");
    wordListBtnView = view;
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
    // A null target means bindings were already cleared; the call throws rather than dereferencing
    // the nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the activity drop its view references after unbinding.
    target.mBottomSheetLayout = null;
    target.mToolbar = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;

    // Removing the listeners drops the buttons' references to the activity through the anonymous
    // handlers.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    setCikuBtnView.setOnClickListener(null);
    setCikuBtnView = null;
    wordListBtnView.setOnClickListener(null);
    wordListBtnView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
