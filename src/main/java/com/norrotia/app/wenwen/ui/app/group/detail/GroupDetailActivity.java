/*
 * Shows one class group, loaded by id, and lets the current user edit their group card, invite
 * members, copy the group id or leave the group. initView reads the id and groupRole extras and
 * asks the presenter to load the group. The answer comes back in detailGroupSuccess, which stores
 * groupSimpleDTO and fills the views. Every click and menu handler reads the group id from that
 * stored object. The description, notice and card editors run in EditTextActivity, which is given
 * an event code; the presenter listens on those codes and calls the matching fill method here.
 * Leaving goes through a confirm dialog, deleteGroupUser and then deleteGroupUserSuccess.
 */
package com.norrotia.app.wenwen.ui.app.group.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.share.INVITE_TYPE;
import com.norrotia.app.wenwen.library.util.share.ShareUtil;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.group.entity.TIMGroupDetailInfoDTO;
import com.tencent.qcloud.presentation.dto.IM_GROUP_ROLE;

/**
 * Registered under this route string so Routers.open can start the screen by URL; initView reads
 * query parameters such as id and groupRole from the intent extras as strings.
 */
@Router("native.app.group.detail")
public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter, GroupDetailModel> implements GroupDetailProtocol.View {
    private static final String TAG = "GroupDetailActivity";

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_group_id)
    TextView mGroupIdText;
    @BindView(R.id.m_group_name)
    AppCompatTextView mGroupName;
    @BindView(R.id.m_group_desc)
    AppCompatTextView mGroupDesc;
    @BindView(R.id.m_group_announce)
    AppCompatTextView mGroupAnnounce;
    @BindView(R.id.m_invite_layout)
    PercentRelativeLayout mInviteLayout;
    @BindView(R.id.m_bottom_layout)
    BottomNavigationView mBottomLayout;

    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_member_num)
    TextView mMemberNum;
    @BindView(R.id.m_homework_num)
    TextView mHomeworkNum;
    @BindView(R.id.m_group_nickname)
    TextView mGroupNickname;
    @BindView(R.id.m_school_name)
    AppCompatTextView mSchoolName;
    @BindView(R.id.m_edit_desc_btn)
    StateButton mEditDescBtn;
    @BindView(R.id.m_edit_notice_btn)
    StateButton mEditNoticeBtn;

    /**
     * Appended as the role-type parameter to the homework route. Nothing in this class reassigns
     * it, so that route receives NORMAL.
     */
    private String mGroupRoleType = IM_GROUP_ROLE.NORMAL.code;
    /**
     * Set only by detailGroupSuccess; the click handlers and menu actions all read its id, so they
     * depend on the detail request having returned first.
     */
    private GroupSimpleDTO groupSimpleDTO;
    private Menu menu;
    private QueryGroupDTO queryGroupDTO;
    /**
     * Role number taken from the groupRole extra, or 3 when that extra or the whole bundle is
     * absent; it is passed unchanged to the member-list route.
     */
    private int groupRole = 3;

    /**
     * Never assigned in this class; the edit buttons read the group from groupSimpleDTO instead.
     */
    private TIMGroupDetailInfoDTO mTimGroupDetailInfoDTO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            queryGroupDTO = new QueryGroupDTO(bundle.getString("id"));
            // The extra is a string, so Integer.parseInt turns "1" into 1, a missing key falls
            // back to "3", and any non-integer text throws NumberFormatException.
            groupRole = Integer.parseInt(bundle.getString("groupRole", String.valueOf(3)));
        }
        // The load is asynchronous; the views stay unfilled until detailGroupSuccess runs and
        // hides the loading layout.
        detailGroup(queryGroupDTO);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        this.menu = menu;
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions open a route with the loaded group id as the only query parameter;
        // returning true marks any selected item as handled, including ones not matched here.
        switch (item.getItemId()) {
            case R.id.m_msg_btn:
                Routers.open(this, ROUTER_CODE.APP_GROUP_MSG_CENTER.code + "?id=" + groupSimpleDTO.id);
                break;
            case R.id.m_edit_btn:
                Routers.open(this, ROUTER_CODE.APP_GROUP_FORM.code + "?id=" + groupSimpleDTO.id);
                break;
        }
        return true;
    }

    @OnClick({R.id.m_group_card_btn, R.id.m_dismiss_btn, R.id.m_invite_student_btn, R.id.m_invite_teacher_btn, R.id.m_group_id_btn, R.id.m_group_member_btn, R.id.m_history_work_btn, R.id.m_edit_desc_btn, R.id.m_edit_notice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_group_member_btn:
                // For group id g1 with the default role this opens the member-list route with
                // "?id=g1&groupRole=3".
                Routers.open(this, ROUTER_CODE.APP_GROUP_MEMBER_LIST.code + "?id=" + groupSimpleDTO.id + "&groupRole=" + groupRole);
                break;
            case R.id.m_history_work_btn:
                // The parameter name comes from PARCELABLE_KEY.GROUP_MEMBER_ROLE_TYPE_CODE, so the
                // homework screen must read it under that same key.
                Routers.open(this, ROUTER_CODE.APP_GROUP_HOMEWORK.code + "?id=" + groupSimpleDTO.id + "&" + PARCELABLE_KEY.GROUP_MEMBER_ROLE_TYPE_CODE.code + "=" + mGroupRoleType);
                break;
            case R.id.m_invite_teacher_btn:
                // The teacher and student invites differ only in INVITE_TYPE; both take the group
                // name and nickname from the views, so they use whatever was last loaded or
                // edited, and the sheet opens inside mBottomSheetLayout.
                ShareUtil.showGroupJoinInviteBottomSheet(this, INVITE_TYPE.TEACHER, UIUtils.getString(R.string.app_name), mGroupName.getText().toString(), groupSimpleDTO.id, mGroupNickname.getText().toString(), mBottomSheetLayout);
                break;
            case R.id.m_invite_student_btn:
                ShareUtil.showGroupJoinInviteBottomSheet(this, INVITE_TYPE.STUDENT, UIUtils.getString(R.string.app_name), mGroupName.getText().toString(), groupSimpleDTO.id, mGroupNickname.getText().toString(), mBottomSheetLayout);
                break;
            case R.id.m_group_id_btn:
                // Copies the raw group id as plain clipboard text and then confirms with a short
                // message.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("闻问学堂邀请码", groupSimpleDTO.id));
                showMsg("复制成功，可以发给朋友们了");
                break;
            case R.id.m_edit_desc_btn:
                // The editor is given FILL_GROUP_DETAIL_DESC_SUCCESS under EDIT_TEXT_FILL_DONE;
                // the presenter listens on that code and routes the returned text to
                // fillGroupDescSuccess. MAX_LENGTH 200 matches the limit stated in the hint.
                Intent editDescIntent = new Intent(this, EditTextActivity.class);
                Bundle editDescBundle = new Bundle();
                editDescBundle.putString("HINT", "请输入班群介绍(最多200个字符)");
                editDescBundle.putString("TITLE", "班群介绍");
                editDescBundle.putString("CONTENT_VALUE", groupSimpleDTO.getGroupIntroduction());
                editDescBundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_DETAIL_DESC_SUCCESS.code);
                editDescBundle.putInt("LINES", 10);
                editDescBundle.putInt("MAX_LENGTH", 200);
                editDescIntent.putExtras(editDescBundle);
                startActivity(editDescIntent);
                break;
            case R.id.m_edit_notice_btn:
                // Same editor setup as the description, with the notice's own event code;
                // ALERT_DIALOG is passed as false alongside the alert title and message.
                Intent editNoticeIntent = new Intent(this, EditTextActivity.class);
                Bundle editNoticeBundle = new Bundle();
                editNoticeBundle.putString("HINT", "请输入公告内容(最多200个字符)");
                editNoticeBundle.putString("TITLE", "班群公告");
                editNoticeBundle.putString("CONTENT_VALUE", groupSimpleDTO.getGroupNotification());
                editNoticeBundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_DETAIL_NOTICE_SUCCESS.code);
                editNoticeBundle.putInt("LINES", 10);
                editNoticeBundle.putBoolean("ALERT_DIALOG", false);
                editNoticeBundle.putString("ALERT_TITLE", "提示");
                editNoticeBundle.putString("ALERT_MSG", "群公告保存就及时给成员发送，确定发送吗");
                editNoticeBundle.putInt("MAX_LENGTH", 200);
                editNoticeIntent.putExtras(editNoticeBundle);
                startActivity(editNoticeIntent);
                break;
            case R.id.m_group_card_btn:
                // Seeded from the nickname view rather than the group object, and limited to one
                // line of 50 characters; the result comes back through fillGroupCardNameSuccess.
                Intent intent = new Intent(this, EditTextActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HINT", "请输入群名片");
                bundle.putString("TITLE", "群名片");
                bundle.putString("CONTENT_VALUE", mGroupNickname.getText().toString());
                bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_CARD_NAME_SUCCESS.code);
                bundle.putInt("LINES", 1);
                bundle.putInt("MAX_LENGTH", 50);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.m_dismiss_btn:
                // Only onCommit sends the removal request; cancelling just closes the dialog, and
                // the server's answer is handled in deleteGroupUserSuccess.
                AlertDialogUtil.showAlertDialog(this, "提示", "确定要退出该班群吗", "确定", "取消", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        // The member key is "student" followed by the current user's mobile, so
                        // mobile "123" gives "student123"; fillGroupCardNameSuccess builds the key
                        // the same way.
                        deleteGroupUser(new GroupUserInfoDTO(groupSimpleDTO.id, "student" + currentUser().getMobile()));
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void fillGroupCardNameSuccess(String mCardName) {
        // Sends the new card name for this member, then updates the nickname view at once rather
        // than waiting for updateGroupUserInfoSuccess.
        GroupUserInfoDTO groupUserInfoDTO = new GroupUserInfoDTO(groupSimpleDTO.id, "student" + currentUser().getMobile());
        groupUserInfoDTO.name = mCardName;
        updateGroupUserInfo(groupUserInfoDTO);
        mGroupNickname.setText(mCardName);
    }

    @Override
    public void fillGroupNoticeSuccess(String mNotice) {

    }

    @Override
    public void fillGroupDescSuccess(String mIntroduce) {

    }

    @Override
    public void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        mPresenter.updateGroupUserInfo(mGroupUserInfoDTO);
    }

    @Override
    public void updateGroupUserInfoSuccess(ServiceResult<Boolean> result) {
        // The presenter calls this even when success is false, so the message choice rests only on
        // the unboxed Boolean in result.data.
        if (result.data) {
            showMsg("群资料修改成功");
        } else {
            showMsg("群资料修改失败");
        }
    }

    @Override
    public void detailGroup(QueryGroupDTO queryGroupDTO) {
        mPresenter.deailGroup(queryGroupDTO);
    }

    @Override
    public void detailGroupSuccess(ServiceResult<GroupSimpleDTO> result) {
        // Replaces the stored group on each successful load; later clicks use this copy.
        groupSimpleDTO = result.data;
        mGroupNickname.setText(groupSimpleDTO.nameCard);
        mGroupName.setText(groupSimpleDTO.getGroupName());
        mGroupIdText.setText(groupSimpleDTO.id);
        mMemberNum.setText(groupSimpleDTO.getMemberNum());
        mGroupDesc.setText(groupSimpleDTO.getGroupIntroduction());
        mGroupAnnounce.setText(groupSimpleDTO.getGroupNotification());
        // The bottom bar stays hidden until group data has arrived.
        mBottomLayout.setVisibility(View.VISIBLE);
        if (groupRole == 1) {
        }

        hideLoadingLayout();
    }

    @Override
    public void deleteGroupUser(GroupUserInfoDTO groupUserInfoDTO) {
        mPresenter.deleteGroupUser(groupUserInfoDTO);
    }

    @Override
    public void deleteGroupUserSuccess(ServiceResult<Boolean> result) {
        // On true the presenter broadcasts the leave event and closes the screen. Otherwise it
        // shows the server's message, or a fixed fallback when that message is empty.
        if (result.data) {
            mPresenter.deleteGroupUserSuccess();
        } else {
            showMsg(StringUtils.isEmpty(result.msg) ? "退出班群失败" : result.msg);
        }
    }
}
