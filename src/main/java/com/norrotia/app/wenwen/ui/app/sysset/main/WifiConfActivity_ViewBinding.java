/*
 * Binds the views of a WifiConfActivity for ButterKnife: the constructor looks up four views in
 * source by id and stores them in the target's fields, and unbind clears them again.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class WifiConfActivity_ViewBinding<T extends WifiConfActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WifiConfActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of another type; the quoted field name
    // is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOpenWifiButton = Utils.findRequiredViewAsType(source, R.id.open_wifi, "field 'mOpenWifiButton'", Button.class);
    target.mGetWifiInfoButton = Utils.findRequiredViewAsType(source, R.id.get_wifi_info, "field 'mGetWifiInfoButton'", Button.class);
    target.mWifiInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_info_detail, "field 'mWifiInfoRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mOpenWifiButton = null;
    target.mGetWifiInfoButton = null;
    target.mWifiInfoRecyclerView = null;

    this.target = null;
  }
}
