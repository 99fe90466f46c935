/*
 * Binds BindThirdActivity's RecyclerView and Toolbar from m_recyclerview and m_toolbar in the
 * given layout, and nulls both fields when unbound.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class BindThirdActivity_ViewBinding<T extends BindThirdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindThirdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, so a missing m_recyclerview throws before the toolbar is looked up,
    // and mToolbar stays unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolbar = null;

    // Cleared last, so any repeated unbind hits the exception above.
    this.target = null;
  }
}
