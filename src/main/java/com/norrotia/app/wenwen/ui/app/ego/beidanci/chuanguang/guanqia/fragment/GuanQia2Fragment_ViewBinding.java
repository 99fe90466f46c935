/*
 * Binds the GuanQia2Fragment layout's views onto the fragment's fields and wires five clickable
 * views to the fragment's onViewClicked. The base binding's constructor runs first and binds the
 * detail button and the image toolbar views. Every lookup is required, so the layout must contain
 * each id with a matching view type or the Butter Knife lookup throws. The click views are kept in
 * private fields so unbind can detach their listeners and drop the references, after the
 * superclass has rejected any repeated unbind.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;

public class GuanQia2Fragment_ViewBinding<T extends GuanQia2Fragment> extends GuanQiaBaseFragment_ViewBinding<T> {
  @UiThread
  public GuanQia2Fragment_ViewBinding(final T target, View source) {
    // Runs first and stores target, so detailBtn, toolBarForImageLayout and detailForImageBtn are
    // already set before the fields below.
    super(target, source);

    View view;
    target.mResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_result_recyclerview, "field 'mResultRecyclerview'", RecyclerView.class);
    target.mParaphraseText = Utils.findRequiredViewAsType(source, R.id.m_paraphrase_text, "field 'mParaphraseText'", TextView.class);
    target.mItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_item_recyclerview, "field 'mItemRecyclerview'", RecyclerView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.m_result_view, "field 'mResultView'", ImageView.class);
    // m_langdu_btn is both the landuBtnContainer field and a click source, so it is found once as
    // a plain View and then cast to PercentRelativeLayout.
    view = Utils.findRequiredView(source, R.id.m_langdu_btn, "field 'landuBtnContainer' and method 'onViewClicked'");
    target.landuBtnContainer = Utils.castView(view, R.id.m_langdu_btn, "field 'landuBtnContainer'", PercentRelativeLayout.class);
    langduBtnView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view on so the
    // fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultTipsLayout = Utils.findRequiredViewAsType(source, R.id.m_result_tips_layout, "field 'resultTipsLayout'", RelativeLayout.class);
    target.wordImageContainer = Utils.findRequiredViewAsType(source, R.id.word_image_container, "field 'wordImageContainer'", RelativeLayout.class);
    target.wordImage = Utils.findRequiredViewAsType(source, R.id.word_image, "field 'wordImage'", WImageView.class);
    // The base constructor already bound this id to detailBtn, and this second lookup only
    // attaches the click listener.
    view = Utils.findRequiredView(source, R.id.m_detail_btn, "method 'onViewClicked'");
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_detail_for_image_btn, "method 'onViewClicked'");
    detailForImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_langdu_btn_image, "method 'onViewClicked'");
    langduBtnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_langdu_zhcn_btn, "method 'onViewClicked'");
    langduZhcnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind(), because that call sets this.target to null and throws if the
    // bindings were already cleared.
    T target = this.target;

    super.unbind();

    target.mResultRecyclerview = null;
    target.mParaphraseText = null;
    target.mItemRecyclerview = null;
    target.mResultView = null;
    target.landuBtnContainer = null;
    target.resultTipsLayout = null;
    target.wordImageContainer = null;
    target.wordImage = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment after unbinding.
    langduBtnView.setOnClickListener(null);
    langduBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
    detailForImageBtnView.setOnClickListener(null);
    detailForImageBtnView = null;
    langduBtnImageView.setOnClickListener(null);
    langduBtnImageView = null;
    langduZhcnBtnView.setOnClickListener(null);
    langduZhcnBtnView = null;
  }

  /**
   * Set in the constructor and cleared in unbind, and kept only so the click listener can be
   * removed later.
   */
  private View langduBtnView;

  private View detailBtnView;

  private View detailForImageBtnView;

  private View langduBtnImageView;

  private View langduZhcnBtnView;
}
