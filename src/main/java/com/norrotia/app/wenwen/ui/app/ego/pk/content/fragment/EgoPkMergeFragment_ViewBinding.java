/*
 * Butter Knife binding for EgoPkMergeFragment. The constructor looks up four views by id in the
 * inflated layout and assigns them to the fragment's fields. It also attaches a debouncing click
 * listener to the read-aloud button that calls onLanduBtnClicked. unbind reverses all of this and
 * may run only once.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoPkMergeFragment_ViewBinding<T extends EgoPkMergeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the read-aloud button so unbind can detach its listener.
   */
  private View view2131755400;

  @UiThread
  public EgoPkMergeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_result_recyclerview, "field 'mResultRecyclerview'", RecyclerView.class);
    target.mItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_item_recyclerview, "field 'mItemRecyclerview'", RecyclerView.class);
    target.mParaphraseText = Utils.findRequiredViewAsType(source, R.id.m_paraphrase_text, "field 'mParaphraseText'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.m_result_view, "field 'mResultView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_langdu_btn, "method 'onLanduBtnClicked'");
    view2131755400 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanduBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultRecyclerview = null;
    target.mItemRecyclerview = null;
    target.mParaphraseText = null;
    target.mResultView = null;

    view2131755400.setOnClickListener(null);
    view2131755400 = null;

    this.target = null;
  }
}
