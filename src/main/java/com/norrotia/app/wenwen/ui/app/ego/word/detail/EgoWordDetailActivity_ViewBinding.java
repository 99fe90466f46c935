/*
 * Connects the word detail activity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field and wires the read-aloud button to onViewClicked.
 * unbind reverses this: it nulls every field, detaches the click listener and drops the target.
 * mLetterView, mWordDTO and mTextViews are not touched here and stay owned by the activity.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWordDetailActivity_ViewBinding<T extends EgoWordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it set on the read-aloud button.
   */
  private View view2131755400;

  @UiThread
  public EgoWordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mLetterLayout = Utils.findRequiredViewAsType(source, R.id.m_letter_layout, "field 'mLetterLayout'", LinearLayout.class);
    target.mUkText = Utils.findRequiredViewAsType(source, R.id.m_uk_text, "field 'mUkText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mParaphrase = Utils.findRequiredViewAsType(source, R.id.m_paraphrase, "field 'mParaphrase'", TextView.class);
    target.mVariant = Utils.findRequiredViewAsType(source, R.id.m_variant, "field 'mVariant'", TextView.class);
    target.mDiglossia = Utils.findRequiredViewAsType(source, R.id.m_diglossia, "field 'mDiglossia'", TextView.class);
    target.mFanyiLayout = Utils.findRequiredViewAsType(source, R.id.m_fanyi_layout, "field 'mFanyiLayout'", CardView.class);
    target.mBianxingLayout = Utils.findRequiredViewAsType(source, R.id.m_bianxing_layout, "field 'mBianxingLayout'", CardView.class);
    target.mShuangyuLayout = Utils.findRequiredViewAsType(source, R.id.m_shuangyu_layout, "field 'mShuangyuLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.m_langdu_btn, "method 'onViewClicked'");
    view2131755400 = view;
    // The debouncing listener collapses rapid repeated taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLetterLayout = null;
    target.mUkText = null;
    target.mToolbar = null;
    target.mParaphrase = null;
    target.mVariant = null;
    target.mDiglossia = null;
    target.mFanyiLayout = null;
    target.mBianxingLayout = null;
    target.mShuangyuLayout = null;

    // Detaching the listener keeps the button from holding the activity through the anonymous
    // class.
    view2131755400.setOnClickListener(null);
    view2131755400 = null;

    this.target = null;
  }
}
