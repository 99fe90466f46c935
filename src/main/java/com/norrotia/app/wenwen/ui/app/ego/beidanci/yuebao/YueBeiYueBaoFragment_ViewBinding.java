/*
 * Binds the fragment's remaining-count text, blur image and swipe card view to its fields, and
 * sends clicks from four buttons to one onViewClicked. Each lookup is required, so the source view
 * must contain every id. unbind nulls the fields, removes every listener and clears target, so a
 * second call throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;

public class YueBeiYueBaoFragment_ViewBinding<T extends YueBeiYueBaoFragment> implements Unbinder {
  protected T target;

  private View mohuBtnView;

  private View yijianBtnView;

  private View renshiBtnView;

  private View burenshiBtnView;

  @UiThread
  public YueBeiYueBaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is missing or the view
    // has a different type.
    target.mShengyuDanciShu = Utils.findRequiredViewAsType(source, R.id.m_shengyu_danci_shu, "field 'mShengyuDanciShu'", TextView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.m_blur_view, "field 'mBlurView'", ImageView.class);
    // The swipe card view is bound as the library type, so the fragment can call its methods
    // without a cast.
    target.mSwipeCardsView = Utils.findRequiredViewAsType(source, R.id.m_swip_cards_view, "field 'mSwipeCardsView'", SwipeCardView.class);
    // The fragment has no field for the button, so the view is kept here for unbind to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.m_mohu_btn, "method 'onViewClicked'");
    mohuBtnView = view;
    // All four buttons share onViewClicked, which receives the clicked view and must branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yijian_btn, "method 'onViewClicked'");
    yijianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_renshi_btn, "method 'onViewClicked'");
    renshiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_burenshi_btn, "method 'onViewClicked'");
    burenshiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared; the call throws instead of dereferencing
    // the nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment drop its view references once unbound.
    target.mShengyuDanciShu = null;
    target.mBlurView = null;
    target.mSwipeCardsView = null;

    // Removing the listeners drops each button's reference to the fragment through its anonymous
    // handler.
    mohuBtnView.setOnClickListener(null);
    mohuBtnView = null;
    yijianBtnView.setOnClickListener(null);
    yijianBtnView = null;
    renshiBtnView.setOnClickListener(null);
    renshiBtnView = null;
    burenshiBtnView.setOnClickListener(null);
    burenshiBtnView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
