/*
 * Connects the views of a ScoreHuoQuFangShiActivity to its fields. The constructor finds the
 * toolbar, the recycler view and the nested scroll view in source by id and assigns them to
 * target. ButterKnife's findRequiredViewAsType fails with an exception that names the field when a
 * view is absent or has another type. unbind sets those fields back to null and drops the target.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ScoreHuoQuFangShiActivity_ViewBinding<T extends ScoreHuoQuFangShiActivity> implements Unbinder {
  protected T target;

  /**
   * Annotated to run on the UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public ScoreHuoQuFangShiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding can happen only once, because target is set to null below and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;

    this.target = null;
  }
}
