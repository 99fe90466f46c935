/*
 * Connects Guide4Fragment to its layout: the constructor finds the go-to-index button in source
 * and sends its clicks to onViewClicked. unbind detaches that listener and clears both references,
 * and it can run only once per instance.
 */
package com.norrotia.app.wenwen.ui.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class Guide4Fragment_ViewBinding<T extends Guide4Fragment> implements Unbinder {
  protected T target;

  private View view2131756082;

  @UiThread
  public Guide4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, using the description in its message.
    view = Utils.findRequiredView(source, R.id.m_goto_index_btn, "method 'onViewClicked'");
    view2131756082 = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so one burst of taps does
    // not open the route several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener stops the button from calling into the fragment after unbind.
    view2131756082.setOnClickListener(null);
    view2131756082 = null;

    this.target = null;
  }
}
