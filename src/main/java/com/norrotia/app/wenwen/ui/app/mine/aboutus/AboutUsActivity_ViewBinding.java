/*
 * Butter Knife binding for AboutUsActivity. The constructor assigns its seven required views from
 * the source view, and unbind clears them again. A second unbind call throws.
 */
package com.norrotia.app.wenwen.ui.app.mine.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's type differs, naming the target field
    // in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.m_url, "field 'mUrl'", AppCompatTextView.class);
    target.mWeixin = Utils.findRequiredViewAsType(source, R.id.m_weixin, "field 'mWeixin'", AppCompatTextView.class);
    target.mQq = Utils.findRequiredViewAsType(source, R.id.m_qq, "field 'mQq'", AppCompatTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.m_email, "field 'mEmail'", AppCompatTextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.m_company, "field 'mCompany'", AppCompatTextView.class);
    // The layout id m_verionInfo feeds the field named mVersion.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.m_verionInfo, "field 'mVersion'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mUrl = null;
    target.mWeixin = null;
    target.mQq = null;
    target.mEmail = null;
    target.mCompany = null;
    target.mVersion = null;

    // Nulling target marks this binding as consumed, which the check above relies on.
    this.target = null;
  }
}
