/*
 * Extends the base fragment's bindings with a swipe card view and four buttons, whose clicks all
 * go to onViewClicked; the clicked view is passed in to tell them apart. The superclass
 * constructor binds its own views first. unbind reads the target before calling the superclass,
 * then clears the views added here.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;

public class GuanQia1Fragment_ViewBinding<T extends GuanQia1Fragment> extends GuanQiaBaseFragment_ViewBinding<T> {
  private View zimuBtnView;

  private View collectBtnView;

  private View moreBtnView;

  private View checkBtnView;

  @UiThread
  public GuanQia1Fragment_ViewBinding(final T target, View source) {
    // The superclass sets target and binds the shared views; unbind reads that field later.
    super(target, source);

    View view;
    target.mSwipeCardsView = Utils.findRequiredViewAsType(source, R.id.m_swip_cards_view, "field 'mSwipeCardsView'", SwipeCardView.class);
    // Only a click method is bound, with no field on the fragment, so the view is kept here so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.m_zimu_btn, "method 'onViewClicked'");
    zimuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_collect_btn, "method 'onViewClicked'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_btn, "method 'onViewClicked'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_check_btn, "method 'onViewClicked'");
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, so this local copy survives whatever the superclass does with
    // this.target.
    T target = this.target;
    super.unbind();

    // Nulls the field this class set; the superclass clears the ones it bound.
    target.mSwipeCardsView = null;

    // Each listener is removed so the button no longer refers to the fragment.
    zimuBtnView.setOnClickListener(null);
    zimuBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
  }
}
