/*
 * Fills EgoPkRulesActivity's toolbar and toolbar title fields from the source view when
 * constructed. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoPkRulesActivity_ViewBinding<T extends EgoPkRulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EgoPkRulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another class, so the layout must hold both views with these types.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;

    this.target = null;
  }
}
