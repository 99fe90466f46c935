/*
 * Binds two views from a MainActivity layout to the activity's fields, the main FrameLayout
 * container and the navigation RecyclerView, and clears both when unbind is called.
 */
package com.norrotia.app.wenwen.ui.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a FrameLayout; the quoted text
    // names the field in that error.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.mNaviRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_navi_recycler_view, "field 'mNaviRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainContainer = null;
    target.mNaviRecyclerView = null;

    this.target = null;
  }
}
