/*
 * Binds the activity's view fields to the layout by id and routes clicks on the remove button and
 * on the name, phone and note rows to onViewClicked. The constructor fills the fields and installs
 * the listeners; unbind nulls the fields and removes the listeners. unbind can run only once,
 * because it clears target and a second call finds it null and throws.
 */
package com.norrotia.app.wenwen.ui.app.group.member.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class GroupMemberDetailActivity_ViewBinding<T extends GroupMemberDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Views that only receive clicks are kept in fields like this so that unbind can detach their
   * listeners.
   */
  private View quitBtnView;

  private View nameLayoutView;

  private View phoneLayoutView;

  private View descLayoutView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws here; layout ids
   * must match these calls. The remove button is looked up once and serves as both a field and a
   * click source.
   */
  @UiThread
  public GroupMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", AppCompatTextView.class);
    target.mMoreIconName = Utils.findRequiredViewAsType(source, R.id.m_more_icon_name, "field 'mMoreIconName'", AppCompatImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", AppCompatTextView.class);
    target.mMoreIconPhone = Utils.findRequiredViewAsType(source, R.id.m_more_icon_phone, "field 'mMoreIconPhone'", AppCompatImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.m_bottom_layout, "field 'mBottomLayout'", BottomNavigationView.class);
    target.mMemberDescText = Utils.findRequiredViewAsType(source, R.id.m_member_desc_text, "field 'mMemberDescText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.m_quit_btn, "field 'mQuitBtn' and method 'onViewClicked'");
    target.mQuitBtn = Utils.castView(view, R.id.m_quit_btn, "field 'mQuitBtn'", StateButton.class);
    quitBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // editor or the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoreIconDesc = Utils.findRequiredViewAsType(source, R.id.m_more_icon_desc, "field 'mMoreIconDesc'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.m_name_layout, "method 'onViewClicked'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_desc_layout, "method 'onViewClicked'");
    descLayoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mName = null;
    target.mMoreIconName = null;
    target.mPhone = null;
    target.mMoreIconPhone = null;
    target.mBottomLayout = null;
    target.mMemberDescText = null;
    target.mQuitBtn = null;
    target.mMoreIconDesc = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    quitBtnView.setOnClickListener(null);
    quitBtnView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    descLayoutView.setOnClickListener(null);
    descLayoutView = null;

    // This is cleared last, and it is the value the guard at the top checks.
    this.target = null;
  }
}
