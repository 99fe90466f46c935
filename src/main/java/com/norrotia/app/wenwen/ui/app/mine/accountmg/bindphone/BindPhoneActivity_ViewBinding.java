/*
 * Binds the activity's views by id and wires their listeners. Each required view is looked up in
 * the source view and cast to its field type. The phone and code fields get TextWatchers that
 * forward only onTextChanged. The two step buttons share DebouncingOnClickListener instances that
 * call onClik. The four views that carry listeners are stored, so that unbind can clear the
 * target's fields and then detach every listener. A second unbind throws.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept because unbind nulls the target's fields first. The listeners must
   * therefore be removed through these copies, not through the target.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View codeView;
  private TextWatcher codeTextWatcher;
  private View nextStepView;
  private View doneStepView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhoneText' and method 'onPhoneTextChange'");
    target.mPhoneText = Utils.castView(view, R.id.phone, "field 'mPhoneText'", EditText.class);
    phoneView = view;
    // Only onTextChanged forwards to the activity, which matches the TEXT_CHANGED callback
    // declared there. The other two methods are empty by design.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.code, "field 'verifyCode' and method 'onVerifyTextChange'");
    target.verifyCode = Utils.castView(view, R.id.code, "field 'verifyCode'", EditText.class);
    codeView = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVerifyTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.m_next_step_btn, "field 'mNextStep' and method 'onClik'");
    target.mNextStep = Utils.castView(view, R.id.m_next_step_btn, "field 'mNextStep'", Button.class);
    nextStepView = view;
    // The debouncing listener ignores clicks that come before its posted re-enable runs. This
    // keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_done, "field 'mDoneStep' and method 'onClik'");
    target.mDoneStep = Utils.castView(view, R.id.step_done, "field 'mDoneStep'", Button.class);
    doneStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    target.mStep1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'mStep1'", LinearLayout.class);
    target.mStep2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'mStep2'", LinearLayout.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.stepid, "field 'steps'", HorizontalStepView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.showPhone, "field 'phoneNo'", TextView.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of acting on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mPhoneText = null;
    target.verifyCode = null;
    target.mNextStep = null;
    target.mDoneStep = null;
    target.mStep1 = null;
    target.mStep2 = null;
    target.steps = null;
    target.phoneNo = null;
    target.sendCode = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    doneStepView.setOnClickListener(null);
    doneStepView = null;

    // Clearing target last lets the guard above spot any later unbind call.
    this.target = null;
  }
}
