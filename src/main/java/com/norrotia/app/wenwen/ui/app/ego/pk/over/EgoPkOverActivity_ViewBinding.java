/*
 * Wires the views of EgoPkOverActivity's layout into the activity's fields and sends taps on four
 * buttons to its onViewClicked. The constructor looks up each view by id in source and casts it to
 * the field's type. It also keeps the four clickable views in private fields so that unbind can
 * detach their listeners. unbind may run only once: it nulls the activity's fields, clears the
 * listeners and then drops target.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

public class EgoPkOverActivity_ViewBinding<T extends EgoPkOverActivity> implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners. They are
   * assigned only in the constructor.
   */
  private View view2131689632;

  private View view2131689633;

  private View view2131689634;

  private View view2131689635;

  @UiThread
  public EgoPkOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes binding fail, and
    // the quoted string names the field in that failure.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.mPkResultBg = Utils.findRequiredViewAsType(source, R.id.m_pk_result_bg, "field 'mPkResultBg'", ImageView.class);
    target.mProlifeHeader = Utils.findRequiredViewAsType(source, R.id.m_prolife_header, "field 'mProlifeHeader'", CircleImageView.class);
    target.mUserSumme = Utils.findRequiredViewAsType(source, R.id.m_user_summe, "field 'mUserSumme'", TextView.class);
    target.mPkProlifeHeader = Utils.findRequiredViewAsType(source, R.id.m_pk_prolife_header, "field 'mPkProlifeHeader'", CircleImageView.class);
    target.mPkUserSumme = Utils.findRequiredViewAsType(source, R.id.m_pk_user_summe, "field 'mPkUserSumme'", TextView.class);
    target.mPkResultImg = Utils.findRequiredViewAsType(source, R.id.m_pk_result_img, "field 'mPkResultImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.m_user_name, "field 'mUserName'", TextView.class);
    target.mPkUserName = Utils.findRequiredViewAsType(source, R.id.m_pk_user_name, "field 'mPkUserName'", TextView.class);
    // The share button needs both a field and a listener, so it is fetched once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.m_share_btn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.m_share_btn, "field 'mShareBtn'", Button.class);
    view2131689632 = view;
    // Debouncing drops taps that arrive while an earlier one is still being handled. Each listener
    // forwards the tapped view, so the single onViewClicked can tell which button was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The word-list, again and home buttons have no field; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.m_word_list_btn, "method 'onViewClicked'");
    view2131689633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_again, "method 'onViewClicked'");
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_home, "method 'onViewClicked'");
    view2131689635 = view;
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
    // target is nulled only at the end, so a repeated call fails here before it touches views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomSheetLayout = null;
    target.mPkResultBg = null;
    target.mProlifeHeader = null;
    target.mUserSumme = null;
    target.mPkProlifeHeader = null;
    target.mPkUserSumme = null;
    target.mPkResultImg = null;
    target.mUserName = null;
    target.mPkUserName = null;
    target.mShareBtn = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable.
    view2131689632.setOnClickListener(null);
    view2131689632 = null;
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689635.setOnClickListener(null);
    view2131689635 = null;

    this.target = null;
  }
}
