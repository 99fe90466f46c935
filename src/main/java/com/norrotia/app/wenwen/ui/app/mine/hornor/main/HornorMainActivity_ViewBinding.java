/*
 * Binds the four views that HornorMainActivity uses, looked up by id in a source view, and clears
 * them on unbind. The constructor finds each view as required and typed, and unbind nulls the
 * fields first and then the target reference.
 */
package com.norrotia.app.wenwen.ui.app.mine.hornor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class HornorMainActivity_ViewBinding<T extends HornorMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HornorMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class, and the description string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHornorValue = Utils.findRequiredViewAsType(source, R.id.m_hornor_value, "field 'mHornorValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.mHornorValue = null;

    this.target = null;
  }
}
