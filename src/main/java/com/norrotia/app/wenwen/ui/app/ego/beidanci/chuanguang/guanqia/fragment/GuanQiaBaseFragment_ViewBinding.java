/*
 * Binds the three views shared by all level fragments, the detail button, the image toolbar and
 * its detail button, onto a GuanQiaBaseFragment. It also defines the unbind step that subclasses
 * extend. Subclasses call this constructor first and call super.unbind() from their own unbind.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class GuanQiaBaseFragment_ViewBinding<T extends GuanQiaBaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuanQiaBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.m_detail_btn, "field 'detailBtn'", StateButton.class);
    target.toolBarForImageLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_for_image_layout, "field 'toolBarForImageLayout'", LinearLayout.class);
    target.detailForImageBtn = Utils.findRequiredViewAsType(source, R.id.m_detail_for_image_btn, "field 'detailForImageBtn'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, which also stops subclass unbind code before it touches
    // listeners already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailBtn = null;
    target.toolBarForImageLayout = null;
    target.detailForImageBtn = null;

    // Cleared last, and this marks the binding as released for the check above.
    this.target = null;
  }
}
