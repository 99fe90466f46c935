/*
 * Binds five views of HomeWorkContentActivity by id. The constructor looks each one up in source
 * and throws if it is missing or of the wrong type, then assigns it to the target's field. unbind
 * clears those fields and the target reference.
 */
package com.norrotia.app.wenwen.ui.app.homework.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;

public class HomeWorkContentActivity_ViewBinding<T extends HomeWorkContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTolerantView = Utils.findRequiredViewAsType(source, R.id.m_tolerant_view, "field 'mTolerantView'", AppCompatImageView.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.m_count_down_tv, "field 'mCountDownTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.m_progress_bar, "field 'mProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTolerantView = null;
    target.mCountDownTv = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
