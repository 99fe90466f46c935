/*
 * Wires the fragment's view pager and blur image fields to their views, and routes debounced
 * clicks on the start button to onViewClicked. unbind nulls those fields, removes the click
 * listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ChuanGuanMainFragment_ViewBinding<T extends ChuanGuanMainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View beginCgBtn;

  @UiThread
  public ChuanGuanMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a view with this id or the view has another type; the string
    // names the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.m_blur_view, "field 'mBlurView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_begin_cg_btn, "method 'onViewClicked'");
    beginCgBtn = view;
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
    // A cleared target marks an earlier unbind, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mBlurView = null;

    beginCgBtn.setOnClickListener(null);
    beginCgBtn = null;

    this.target = null;
  }
}
