/*
 * Connects the fragment's three navigation layouts to itemClickHandler. The constructor finds each
 * required view in the inflated source, keeps it in a field, and installs a debouncing click
 * listener that forwards the clicked view. unbind reverses this by clearing each listener and
 * field and then the target. It may run only once, because a second call finds the target null and
 * throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.colligate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ColligateMainFragment_ViewBinding<T extends ColligateMainFragment> implements Unbinder {
  protected T target;

  private View dictionaryLayoutView;

  private View homeworkLayoutView;

  private View matchLayoutView;

  @UiThread
  public ColligateMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the text names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.colligate_dictionary_layout, "method 'itemClickHandler'");
    dictionaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickHandler(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colligate_homework_layout, "method 'itemClickHandler'");
    homeworkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickHandler(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colligate_match_layout, "method 'itemClickHandler'");
    matchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickHandler(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops the anonymous class that captured target, so the views no
    // longer hold the fragment after unbinding.
    dictionaryLayoutView.setOnClickListener(null);
    dictionaryLayoutView = null;
    homeworkLayoutView.setOnClickListener(null);
    homeworkLayoutView = null;
    matchLayoutView.setOnClickListener(null);
    matchLayoutView = null;

    this.target = null;
  }
}
