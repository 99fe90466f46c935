/*
 * Butter Knife view binding for ChuanGuanContentActivity: the constructor looks up the toolbar
 * title, toolbar, blur image and number progress bar in the source view and writes them into the
 * activity's fields, and unbind nulls those same fields and then drops the target.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;

public class ChuanGuanContentActivity_ViewBinding<T extends ChuanGuanContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChuanGuanContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id fails with an exception naming the field instead of
    // leaving it null.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.m_blur_view, "field 'mBlurView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.m_progress_bar, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call lands here and throws; unbind must run
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBlurView = null;
    target.mProgressBar = null;

    // Clearing target releases this binding's reference to the activity.
    this.target = null;
  }
}
