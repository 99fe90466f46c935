/*
 * Connects EgoPkEng2ChnFragment to its layout. The constructor finds the two lists and the listen
 * button in source and assigns them to the fragment's fields. It routes button clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of this and can run only once.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoPkEng2ChnFragment_ViewBinding<T extends EgoPkEng2ChnFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the listen button so that unbind can remove its click listener.
   */
  private View view2131755400;

  @UiThread
  public EgoPkEng2ChnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_result_recyclerview, "field 'mResultRecyclerview'", RecyclerView.class);
    target.mItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_item_recyclerview, "field 'mItemRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_langdu_btn, "field 'mLangduBtn' and method 'onViewClicked'");
    target.mLangduBtn = Utils.castView(view, R.id.m_langdu_btn, "field 'mLangduBtn'", RelativeLayout.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultRecyclerview = null;
    target.mItemRecyclerview = null;
    target.mLangduBtn = null;

    view2131755400.setOnClickListener(null);
    view2131755400 = null;

    this.target = null;
  }
}
