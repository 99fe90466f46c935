/*
 * Binds the activity's toolbar title, toolbar and two radio buttons to its fields through
 * ButterKnife, and sends clicks on both buttons to the activity's onClick. Every lookup is
 * required, so the source view must already contain each id. unbind undoes each step and may run
 * only once.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoBeiDanciMainActivity_ViewBinding<T extends EgoBeiDanciMainActivity> implements Unbinder {
  protected T target;

  private View chunguangBtnView;

  private View yuebeiyuebaoBtnView;

  @UiThread
  public EgoBeiDanciMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type; the string
    // names the field in that message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // The button view is also kept in this object's own field, so unbind can remove its listener
    // after nulling the activity's field.
    view = Utils.findRequiredView(source, R.id.m_chunguang_btn, "field 'mChunguangBtn' and method 'onClick'");
    target.mChunguangBtn = Utils.castView(view, R.id.m_chunguang_btn, "field 'mChunguangBtn'", RadioButton.class);
    chunguangBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that follow in quick succession and passes
    // the clicked view on, so onClick can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yuebeiyuebao_btn, "field 'mYuebeiyuebaoBtn' and method 'onClick'");
    target.mYuebeiyuebaoBtn = Utils.castView(view, R.id.m_yuebeiyuebao_btn, "field 'mYuebeiyuebaoBtn'", RadioButton.class);
    yuebeiyuebaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mChunguangBtn = null;
    target.mYuebeiyuebaoBtn = null;

    // Removing the listeners drops the buttons' references to the activity through the anonymous
    // click handlers.
    chunguangBtnView.setOnClickListener(null);
    chunguangBtnView = null;
    yuebeiyuebaoBtnView.setOnClickListener(null);
    yuebeiyuebaoBtnView = null;

    // Cleared last, so the check above trips on any later call.
    this.target = null;
  }
}
