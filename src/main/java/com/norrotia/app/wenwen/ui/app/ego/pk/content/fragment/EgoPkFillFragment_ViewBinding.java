/*
 * Wires EgoPkFillFragment's two view fields from a layout by id, and Utils.findRequiredViewAsType
 * fails when a view is absent or of the wrong type. unbind nulls both fields and drops the target,
 * so a second unbind throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoPkFillFragment_ViewBinding<T extends EgoPkFillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EgoPkFillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_item_recyclerview, "field 'mItemRecyclerview'", RecyclerView.class);
    target.mDiglossiaView = Utils.findRequiredViewAsType(source, R.id.m_diglossia_view, "field 'mDiglossiaView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemRecyclerview = null;
    target.mDiglossiaView = null;

    this.target = null;
  }
}
