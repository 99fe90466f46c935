/*
 * Copies views out of the layout into the fields of a FinishUserInofActivity and clears them
 * again. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind nulls the same fields and then drops the target, so it can succeed only once per
 * binding.
 */
package com.norrotia.app.wenwen.ui.app.login.thirdlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;

public class FinishUserInofActivity_ViewBinding<T extends FinishUserInofActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinishUserInofActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is missing from the
    // layout or holds a view of another type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.stepid, "field 'steps'", HorizontalStepView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.showPhone = Utils.findRequiredViewAsType(source, R.id.showPhone, "field 'showPhone'", TextView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", Button.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", Button.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.steps = null;
    target.phone = null;
    target.showPhone = null;
    target.next1 = null;
    target.next2 = null;
    target.code = null;
    target.sendCode = null;

    // Cleared last, after the fields, which is what lets the check above catch a repeated call.
    this.target = null;
  }
}
