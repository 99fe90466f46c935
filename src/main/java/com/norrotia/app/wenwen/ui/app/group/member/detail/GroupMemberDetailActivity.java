/*
 * Shows one group member passed in as JSON, decides which fields the current user may edit, and
 * opens a shared text editor for each editable field. Edited values do not come back as activity
 * results: the editor is given an event code, and the presenter's subscriptions to those codes
 * call back into this screen. A new card name is written into the held member object and sent as
 * an update. Removal goes through a confirmation dialog and then the presenter; on success, a
 * refresh code is posted for the member list and the screen closes.
 */
package com.norrotia.app.wenwen.ui.app.group.member.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;
import com.norrotia.library.group.entity.GroupUserInfoDTO;

import retrofit2.http.Body;

/**
 * Opened by the router under this route; the caller must put the member as JSON under the "user"
 * extra, which initView reads.
 */
@Router("native.app.group.member.detail")
public class GroupMemberDetailActivity extends BaseActivity<GroupMemberDetailPresenter, GroupMemberDetailModel> implements GroupMemberDetailProtocol.View {
    private static final String TAG = "GroupMemberDetailActivi";
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_name)
    AppCompatTextView mName;
    @BindView(R.id.m_more_icon_name)
    AppCompatImageView mMoreIconName;
    @BindView(R.id.m_phone)
    AppCompatTextView mPhone;
    @BindView(R.id.m_more_icon_phone)
    AppCompatImageView mMoreIconPhone;
    @BindView(R.id.m_bottom_layout)
    BottomNavigationView mBottomLayout;
    @BindView(R.id.m_member_desc_text)
    AppCompatTextView mMemberDescText;
    @BindView(R.id.m_quit_btn)
    StateButton mQuitBtn;
    @BindView(R.id.m_more_icon_desc)
    AppCompatImageView mMoreIconDesc;

    /**
     * Member being shown, parsed in initView; fillMemberCardNameSuccess changes its name and sends
     * this same object in the update, so its other fields go back as they were parsed.
     */
    private GroupUserInfoDTO groupUserInfoDTO;

    private String mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_member_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon behaves like the back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            Gson gson = new Gson();
            // Gson builds the member from the JSON string held under "user".
            groupUserInfoDTO = gson.fromJson(extras.getString("user"), GroupUserInfoDTO.class);
            // The title keeps its layout default when the name is empty, while the name row is set
            // whatever its value.
            if(!StringUtils.isEmpty(groupUserInfoDTO.name)) {
                mToolbarTitle.setText(groupUserInfoDTO.name);
            }
            mName.setText(groupUserInfoDTO.name);
        }
        // Runs after parsing, because the permission check reads the member's userId and
        // groupRole.
        onRefresh();
    }

    /**
     * If the member's userId matches the current user's id, the name, phone and note arrows are
     * shown. Otherwise, if groupRole is 1, the name arrow, the bottom bar and the remove button
     * are shown and the note arrow is hidden. In any other case, nothing is changed. The own-id
     * check is tested first, so viewing yourself never reveals the remove button here, whatever
     * your groupRole is.
     */
    private void onRefresh() {
        if(StringUtils.equals(groupUserInfoDTO.userId, currentUser().getId())) {
            mMoreIconName.setVisibility(View.VISIBLE);
            mMoreIconPhone.setVisibility(View.VISIBLE);
            mMoreIconDesc.setVisibility(View.VISIBLE);
        } else if(groupUserInfoDTO.groupRole == 1) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mMoreIconName.setVisibility(View.VISIBLE);
            mQuitBtn.setVisibility(View.VISIBLE);
            mMoreIconDesc.setVisibility(View.GONE);
        }
    }


    /**
     * Each edit row acts only when its arrow is visible, so the arrow visibility set in onRefresh
     * also serves as the edit permission. The editor gets a hint, a title, the current text, a
     * line count and a length cap. Under EDIT_TEXT_FILL_DONE it also gets the event code it
     * reports on, which the presenter subscribes to in onStart.
     */
    @OnClick({R.id.m_name_layout, R.id.m_phone_layout, R.id.m_quit_btn, R.id.m_desc_layout})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.m_name_layout:
                if(mMoreIconName.getVisibility() == View.VISIBLE) {
                    intent = new Intent(this, EditTextActivity.class);
                    bundle = new Bundle();
                    bundle.putString("HINT", "请输入群名片");
                    bundle.putString("TITLE", "群名片");
                    bundle.putString("CONTENT_VALUE", mName.getText().toString());
                    // This code leads the edited text to fillMemberCardNameSuccess; the name is
                    // limited to one line of at most 50 characters.
                    bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_MEMBER_CARD_NAME_SUCCESS.code);
                    bundle.putInt("LINES", 1);
                    bundle.putInt("MAX_LENGTH", 50);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.m_phone_layout:
                if(mMoreIconPhone.getVisibility() == View.VISIBLE) {
                    intent = new Intent(this, EditTextActivity.class);
                    bundle = new Bundle();
                    bundle.putString("HINT", "请输入电话号码");
                    bundle.putString("TITLE", "电话号码");
                    bundle.putString("CONTENT_VALUE", mPhone.getText().toString());
                    // This code leads to fillMemberPhoneSuccess.
                    bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_MEMBER_PHONE_SUCCESS.code);
                    bundle.putInt("LINES", 1);
                    bundle.putInt("MAX_LENGTH", 50);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.m_quit_btn:
                // Only the commit callback goes on to remove the member, and it dismisses the
                // dialog first; cancel just dismisses it.
                AlertDialogUtil.showAlertDialog(this, "提示", "确定要将该成员移除班群吗", "确定", "取消", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        deleteGroupMember();
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                    }
                });
                break;
            case R.id.m_desc_layout:
                if (mMoreIconDesc.getVisibility()==View.VISIBLE){
                    intent = new Intent(this, EditTextActivity.class);
                    bundle = new Bundle();
                    bundle.putString("HINT", "请输入你的备注信息(最多200个字符)");
                    bundle.putString("TITLE", "本群备注");
                    bundle.putString("CONTENT_VALUE", mMemberDescText.getText().toString());
                    // The note editor allows 10 lines and 200 characters, unlike the single-line
                    // name and phone editors.
                    bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_MEMBER_DESC_SUCCESS.code);
                    bundle.putInt("LINES", 10);
                    bundle.putInt("MAX_LENGTH", 200);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Routes through the View method so the request is sent by the presenter with the member
     * currently shown.
     */
    private void deleteGroupMember() {
        deleteGroupUserInfo(groupUserInfoDTO);
    }

    /**
     * Called from the presenter's event subscription with the edited text. It updates the label
     * and the held member, then saves the whole member.
     */
    @Override
    public void fillMemberCardNameSuccess(String mCardName) {
        mName.setText(mCardName);
        groupUserInfoDTO.name = mCardName;
        updateGroupUserInfo(groupUserInfoDTO);
    }

    @Override
    public void fillMemberPhoneSuccess(String mPhone) {

    }

    @Override
    public void fillMemberDescSuccess(String mDesc) {

    }

    @Override
    public void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        mPresenter.updateGroupUserInfo(mGroupUserInfoDTO);
    }

    /**
     * The presenter calls this for every response, including unsuccessful ones. A true data flag
     * posts the refresh code so list screens reload; any other value shows an error message.
     */
    @Override
    public void updateGroupUserInfoSuccess(ServiceResult<Boolean> result) {
        if(result.data) {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_GROUP_MEMBER_LIST.code);
        } else {
            showMsg("修改信息失败");
        }
    }

    @Override
    public void deleteGroupUserInfo(@Body GroupUserInfoDTO mGroupUserInfoDTO) {
        mPresenter.deleteGroupUserInfo( mGroupUserInfoDTO);
    }

    /**
     * On a true data flag, this shows a message, posts the list refresh code and closes the
     * screen. On failure the screen stays open so the user can try again.
     */
    @Override
    public void deleteGroupUserInfoSuccess(ServiceResult<Boolean> result) {
        if(result.data) {
            showMsg("删除群成员成功");
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_GROUP_MEMBER_LIST.code);
            GroupMemberDetailActivity.this.finish();
        } else {
            showMsg("删除群成员失败");
        }
    }

}
