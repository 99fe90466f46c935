/*
 * Binds the activity's view fields and callbacks to the inflated layout. The constructor looks up
 * each required view by id, casts it, stores it on the target and attaches a listener that
 * forwards to the matching target method. It also keeps private references to each listened-to
 * view and each TextWatcher, so unbind can detach exactly those listeners after it has cleared the
 * target's fields. unbind clears target, so a second call throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;

/**
 * The type parameter lets the binding accept ModifyPwdActivity or any subclass and write its
 * fields directly.
 */
public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are kept here because unbind nulls the target's fields before it detaches
   * the listeners.
   */
  private View nextStepView;

  private View doneStepView;

  private View oldPwdView;

  /**
   * The watcher instance is stored so removeTextChangedListener can remove that same object later.
   */
  private TextWatcher oldPwdTextWatcher;

  private View newPwdView;

  private TextWatcher newPwdTextWatcher;

  private View newPwd2View;

  private TextWatcher newPwd2TextWatcher;

  private View showOldPwdView;

  private View showNewPwdView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.stepid, "field 'steps'", HorizontalStepView.class);
    // Views with callbacks are looked up first as a plain View and then cast, because the plain
    // reference is kept for unbind and used to attach the listener.
    view = Utils.findRequiredView(source, R.id.next_step2, "field 'mNextStep' and method 'onClik'");
    target.mNextStep = Utils.castView(view, R.id.next_step2, "field 'mNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    // Both buttons go to the same onClik, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.step_done, "field 'mDoneStep' and method 'onClik'");
    target.mDoneStep = Utils.castView(view, R.id.step_done, "field 'mDoneStep'", Button.class);
    doneStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_password, "field 'mOldPwd' and method 'onTextContentChange1'");
    target.mOldPwd = Utils.castView(view, R.id.old_password, "field 'mOldPwd'", ClearEditText.class);
    oldPwdView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are deliberately
    // empty.
    oldPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextContentChange1(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.new_password, "field 'mNewPwd' and method 'onTextContentChange2'");
    target.mNewPwd = Utils.castView(view, R.id.new_password, "field 'mNewPwd'", ClearEditText.class);
    newPwdView = view;
    newPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextContentChange2(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.new_password2, "field 'mNewPwd2' and method 'onTextContentChange3'");
    target.mNewPwd2 = Utils.castView(view, R.id.new_password2, "field 'mNewPwd2'", ClearEditText.class);
    newPwd2View = view;
    newPwd2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextContentChange3(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwd2TextWatcher);
    // Both checkboxes forward to the same onCheckChange with only the new checked state.
    view = Utils.findRequiredView(source, R.id.show_old_pwd, "field 'mShowOldPwd' and method 'onCheckChange'");
    target.mShowOldPwd = Utils.castView(view, R.id.show_old_pwd, "field 'mShowOldPwd'", CheckBox.class);
    showOldPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_new_pwd, "field 'mShowNewPwd' and method 'onCheckChange'");
    target.mShowNewPwd = Utils.castView(view, R.id.show_new_pwd, "field 'mShowNewPwd'", CheckBox.class);
    showNewPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p1);
      }
    });
    // The panels have no listeners, so no private view reference is kept for them.
    target.stepOne = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'stepOne'", LinearLayout.class);
    target.stepTwo = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'stepTwo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.steps = null;
    target.mNextStep = null;
    target.mDoneStep = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mNewPwd2 = null;
    target.mShowOldPwd = null;
    target.mShowNewPwd = null;
    target.stepOne = null;
    target.stepTwo = null;

    // Listeners are detached through the private copies because the target fields were already
    // cleared above.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    doneStepView.setOnClickListener(null);
    doneStepView = null;
    ((TextView) oldPwdView).removeTextChangedListener(oldPwdTextWatcher);
    oldPwdTextWatcher = null;
    oldPwdView = null;
    ((TextView) newPwdView).removeTextChangedListener(newPwdTextWatcher);
    newPwdTextWatcher = null;
    newPwdView = null;
    ((TextView) newPwd2View).removeTextChangedListener(newPwd2TextWatcher);
    newPwd2TextWatcher = null;
    newPwd2View = null;
    ((CompoundButton) showOldPwdView).setOnCheckedChangeListener(null);
    showOldPwdView = null;
    ((CompoundButton) showNewPwdView).setOnCheckedChangeListener(null);
    showNewPwdView = null;

    // Clearing target marks the binding as released for the guard at the top.
    this.target = null;
  }
}
