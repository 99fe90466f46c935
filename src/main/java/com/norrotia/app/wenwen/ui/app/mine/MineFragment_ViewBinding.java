/*
 * Butter Knife binding for MineFragment. The constructor looks up each required view by id and
 * stores it in the fragment's field. It also wires the login button to onLoginBtnClicked. unbind
 * reverses this by nulling every field and removing the click listener, and a second unbind call
 * throws.
 */
package com.norrotia.app.wenwen.ui.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View mLoginBtn;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mAvatarHead = Utils.findRequiredViewAsType(source, R.id.m_avatar_head, "field 'mAvatarHead'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.m_user_name, "field 'mUserName'", TextView.class);
    target.mUserStudyInfo = Utils.findRequiredViewAsType(source, R.id.m_user_study_info, "field 'mUserStudyInfo'", TextView.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.m_sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNoUserLayout = Utils.findRequiredViewAsType(source, R.id.m_no_user_layout, "field 'mNoUserLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_login_btn, "method 'onLoginBtnClicked'");
    mLoginBtn = view;
    // The debouncing listener collapses rapid repeated taps into a single call to
    // onLoginBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarHead = null;
    target.mUserName = null;
    target.mUserStudyInfo = null;
    target.mSlidingTabs = null;
    target.mViewPager = null;
    target.mNoUserLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    mLoginBtn.setOnClickListener(null);
    mLoginBtn = null;

    this.target = null;
  }
}
