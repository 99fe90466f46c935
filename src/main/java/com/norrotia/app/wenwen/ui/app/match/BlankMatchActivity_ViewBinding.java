/*
 * Sets a BlankMatchActivity's toolbar field from the m_toolbar view of the given layout and nulls
 * it in unbind.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class BlankMatchActivity_ViewBinding<T extends BlankMatchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BlankMatchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if m_toolbar is missing from source or is not a support Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws, so each binding instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
