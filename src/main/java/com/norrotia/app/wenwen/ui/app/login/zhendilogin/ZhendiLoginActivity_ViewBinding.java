/*
 * Butter Knife binding that looks up each annotated view of ZhendiLoginActivity in the given root
 * view and assigns it to the matching field. unbind clears those fields again. The constructor
 * must run before the activity touches its views, and unbind can succeed only once.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendilogin;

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

public class ZhendiLoginActivity_ViewBinding<T extends ZhendiLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZhendiLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout, and the quoted field
    // name appears in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_zhendi_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountEditText = Utils.findRequiredViewAsType(source, R.id.m_account_code, "field 'mAccountEditText'", EditText.class);
    target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.m_password_code, "field 'mPwdEditText'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.zhidetitle_text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mAccountEditText = null;
    target.mPwdEditText = null;
    target.mLoginBtn = null;
    target.mTextView = null;

    // Dropping the target releases the activity and marks this binding as cleared for the check
    // above.
    this.target = null;
  }
}
