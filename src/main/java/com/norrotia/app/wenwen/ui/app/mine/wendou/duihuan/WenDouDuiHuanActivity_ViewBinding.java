/*
 * Connects the exchange screen's views and click handler. The constructor looks up the toolbar and
 * the code input as required views and writes them into the activity's fields. It also wires the
 * exchange button to onViewClicked. unbind reverses all of this and throws if it runs twice.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.duihuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class WenDouDuiHuanActivity_ViewBinding<T extends WenDouDuiHuanActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept so unbind can detach its listener.
   */
  private View duihuanBtnView;

  @UiThread
  public WenDouDuiHuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mYaoqingma = Utils.findRequiredViewAsType(source, R.id.m_yaoqingma, "field 'mYaoqingma'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_duihuan_btn, "method 'onViewClicked'");
    duihuanBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not post
    // several exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mYaoqingma = null;

    duihuanBtnView.setOnClickListener(null);
    duihuanBtnView = null;

    this.target = null;
  }
}
