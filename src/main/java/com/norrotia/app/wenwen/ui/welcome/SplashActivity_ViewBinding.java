/*
 * Binds the splash screen's views onto its target: the constructor looks up the ad image and the
 * skip button in source, stores them in the target's fields and sends skip-button clicks to
 * target.onClick(); unbind undoes all of it.
 */
package com.norrotia.app.wenwen.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View skipAdBtnView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.m_ad_img, "field 'mAdImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_skip_ad_btn, "field 'mSkipAdBtn' and method 'onClick'");
    target.mSkipAdBtn = Utils.castView(view, R.id.m_skip_ad_btn, "field 'mSkipAdBtn'", View.class);
    // Kept so unbind can still remove the click listener after the target's field has been
    // cleared.
    skipAdBtnView = view;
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
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdImg = null;
    target.mSkipAdBtn = null;

    skipAdBtnView.setOnClickListener(null);
    skipAdBtnView = null;

    this.target = null;
  }
}
