/*
 * Wires GroupDetailActivity to its layout. The constructor copies fifteen views into the target's
 * fields and sets a click listener on nine views, all forwarding to target.onViewClicked. Two of
 * those nine, the edit description and edit notice buttons, are both a field and a click source,
 * so one lookup serves both bindings. unbind reverses all of this once: it nulls the fifteen
 * fields, detaches and forgets the nine listeners, then clears target, and a second call throws.
 */
package com.norrotia.app.wenwen.ui.app.group.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which needs each clicked view again to remove its listener; the activity
   * cannot see any of these fields.
   */
  private View editDescBtnView;

  private View editNoticeBtnView;

  private View groupCardBtnView;

  private View dismissBtnView;

  private View inviteStudentBtnView;

  private View inviteTeacherBtnView;

  private View groupIdBtnView;

  private View groupMemberBtnView;

  private View historyWorkBtnView;

  @UiThread
  public GroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clicked view, and each value is saved to its own field before the next
    // lookup overwrites it.
    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another class,
    // so the layout must hold all these ids with matching types, for example a BottomSheetLayout
    // for m_bottomsheet.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mGroupIdText = Utils.findRequiredViewAsType(source, R.id.m_group_id, "field 'mGroupIdText'", TextView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.m_group_name, "field 'mGroupName'", AppCompatTextView.class);
    target.mGroupDesc = Utils.findRequiredViewAsType(source, R.id.m_group_desc, "field 'mGroupDesc'", AppCompatTextView.class);
    target.mGroupAnnounce = Utils.findRequiredViewAsType(source, R.id.m_group_announce, "field 'mGroupAnnounce'", AppCompatTextView.class);
    target.mInviteLayout = Utils.findRequiredViewAsType(source, R.id.m_invite_layout, "field 'mInviteLayout'", PercentRelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.m_bottom_layout, "field 'mBottomLayout'", BottomNavigationView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mMemberNum = Utils.findRequiredViewAsType(source, R.id.m_member_num, "field 'mMemberNum'", TextView.class);
    target.mHomeworkNum = Utils.findRequiredViewAsType(source, R.id.m_homework_num, "field 'mHomeworkNum'", TextView.class);
    target.mGroupNickname = Utils.findRequiredViewAsType(source, R.id.m_group_nickname, "field 'mGroupNickname'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.m_school_name, "field 'mSchoolName'", AppCompatTextView.class);
    // The description names both the field and the method because this one required view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.m_edit_desc_btn, "field 'mEditDescBtn' and method 'onViewClicked'");
    // castView checks that the found view is a StateButton and throws otherwise, while the
    // unchecked view is still kept in editDescBtnView for unbinding.
    target.mEditDescBtn = Utils.castView(view, R.id.m_edit_desc_btn, "field 'mEditDescBtn'", StateButton.class);
    editDescBtnView = view;
    // A click that arrives before the previous click's re-enable has run on the main thread is
    // dropped, and every such listener shares that flag, including the other eight here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the nine
        // sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_edit_notice_btn, "field 'mEditNoticeBtn' and method 'onViewClicked'");
    target.mEditNoticeBtn = Utils.castView(view, R.id.m_edit_notice_btn, "field 'mEditNoticeBtn'", StateButton.class);
    editNoticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only a listener is bound, and the target gets no field for these views.
    view = Utils.findRequiredView(source, R.id.m_group_card_btn, "method 'onViewClicked'");
    groupCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_dismiss_btn, "method 'onViewClicked'");
    dismissBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_student_btn, "method 'onViewClicked'");
    inviteStudentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_invite_teacher_btn, "method 'onViewClicked'");
    inviteTeacherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_group_id_btn, "method 'onViewClicked'");
    groupIdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_group_member_btn, "method 'onViewClicked'");
    groupMemberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_history_work_btn, "method 'onViewClicked'");
    historyWorkBtnView = view;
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
    // A repeated call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so when you add a view, change both
    // lists together.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mGroupIdText = null;
    target.mGroupName = null;
    target.mGroupDesc = null;
    target.mGroupAnnounce = null;
    target.mInviteLayout = null;
    target.mBottomLayout = null;
    target.mBottomSheetLayout = null;
    target.mMemberNum = null;
    target.mHomeworkNum = null;
    target.mGroupNickname = null;
    target.mSchoolName = null;
    target.mEditDescBtn = null;
    target.mEditNoticeBtn = null;

    // Detaching each listener removes that listener's hold on target, so the view tree no longer
    // keeps the activity reachable through it.
    editDescBtnView.setOnClickListener(null);
    editDescBtnView = null;
    editNoticeBtnView.setOnClickListener(null);
    editNoticeBtnView = null;
    groupCardBtnView.setOnClickListener(null);
    groupCardBtnView = null;
    dismissBtnView.setOnClickListener(null);
    dismissBtnView = null;
    inviteStudentBtnView.setOnClickListener(null);
    inviteStudentBtnView = null;
    inviteTeacherBtnView.setOnClickListener(null);
    inviteTeacherBtnView = null;
    groupIdBtnView.setOnClickListener(null);
    groupIdBtnView = null;
    groupMemberBtnView.setOnClickListener(null);
    groupMemberBtnView = null;
    historyWorkBtnView.setOnClickListener(null);
    historyWorkBtnView = null;

    // target is cleared last because the null check at the top depends on it.
    this.target = null;
  }
}
