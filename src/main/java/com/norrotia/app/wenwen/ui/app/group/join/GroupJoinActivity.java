/*
 * Shows one group invitation message taken from the intent extras and lets the user accept or
 * dismiss it. Agreeing opens EditTextActivity to collect a group card name and passes it an event
 * code. The presenter's onStart listens for that code and sends the typed name to
 * fillGroupCardNameSuccess. That method builds an AcceptGroupDTO, shows a progress dialog and asks
 * the presenter to accept. On a true result the screen marks the message as agreed, opens the
 * group detail route and closes itself.
 */
package com.norrotia.app.wenwen.ui.app.group.join;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GROUP_MSG_STATUS;
import com.norrotia.library.group.entity.GroupMsgDTO;

public class GroupJoinActivity extends BaseActivity<GroupJoinPresenter, GroupJoinModel> implements GroupJoinProtocol.View {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_name)
    AppCompatTextView mName;
    @BindView(R.id.m_msg_type)
    AppCompatTextView mMsgType;
    /**
     * Read from the extras in initView. Every later step reads its groupId or state, so it must be
     * set before the agree flow runs.
     */
    private GroupMsgDTO mGroupMsgDTO;
    @BindView(R.id.m_group_name)
    AppCompatTextView mGroupName;
    @BindView(R.id.m_msg_time)
    AppCompatTextView mMsgTime;
    @BindView(R.id.m_result_msg)
    AppCompatTextView mResultMsg;
    @BindView(R.id.m_to_handle_layout)
    PercentRelativeLayout mToHandleLayout;
    @BindView(R.id.m_agree_btn)
    StateButton mAgreeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_join;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // If the intent has no extras, the message is never loaded and the fields keep their
        // layout defaults.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mGroupMsgDTO = mBundle.getParcelable(PARCELABLE_KEY.INVITE_USER_JOIN_GROUP.code);
            initMsgDataView();
        }
    }

    private void initMsgDataView() {
        // A missing parcelable under this key shows a message and closes the screen straight away.
        if (mGroupMsgDTO != null) {
            mResultMsg.setText(mGroupMsgDTO.getMsgResultTitle());
            mGroupName.setText(mGroupMsgDTO.groupName);
            mName.setText(mGroupMsgDTO.nameCard);
            mMsgType.setText(mGroupMsgDTO.getInviteMsgType());
            mMsgTime.setText(mGroupMsgDTO.getCreateTimeStr());
        } else {
            showMsg("没有数据");
            finish();
        }
    }


    @Override
    public void fillGroupCardNameSuccess(String mCardName) {
        // Called with the card name typed in EditTextActivity, paired with the invited group's id,
        // for example group 42 and the typed name.
        acceptInviteGroup(new AcceptGroupDTO(mGroupMsgDTO.groupId, mCardName));
    }


    @Override
    public void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO) {
        // The dialog is hidden by the presenter in both onNext and onError, so each request must
        // go through the presenter.
        ProcessDialogUtil.show(this);
        mPresenter.acceptInviteGroup(mAcceptGroupDTO);
    }

    @Override
    public void acceptInviteGroupSuccess(ServiceResult<Boolean> mResult) {
        // The request itself succeeded, but data says whether the join took effect; false only
        // shows a failure message and leaves the buttons usable.
        if (mResult.data) {
            mAgreeBtn.setEnabled(false);
            mToHandleLayout.setVisibility(View.GONE);
            showMsg("加入班群成功");
            mResultMsg.setVisibility(View.VISIBLE);
            // The state is changed before the title is read again, so getMsgResultTitle is called
            // on the agreed state.
            mGroupMsgDTO.state = GROUP_MSG_STATUS.AGREE.code;
            mResultMsg.setText(mGroupMsgDTO.getMsgResultTitle());
            // 跳转到班群首页
            Routers.open(this, ROUTER_CODE.APP_GROUP_DETAIL.code + "?id=" + mGroupMsgDTO.groupId);
            finish();
        } else {
            showMsg("加入班群失败");
        }
    }

    /**
     * Both buttons share one handler; the binder attaches it with a debouncing listener.
     */
    @OnClick({R.id.m_agree_btn, R.id.m_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancel_btn:
                finish();
                break;
            case R.id.m_agree_btn:
                // 填写参加班级才名片
                Intent mFillGroupCardNameIntent = new Intent(this, EditTextActivity.class);
                Bundle mFillGroupCardNameBundle = new Bundle();
                mFillGroupCardNameBundle.putString("HINT", "请输入群名片(真实姓名)");
                mFillGroupCardNameBundle.putString("TITLE", "群名片");
                mFillGroupCardNameBundle.putString("CONTENT_VALUE", currentUser().getName());
                mFillGroupCardNameBundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_JOIN_CARD_NAME_SUCCESS.code);
                mFillGroupCardNameBundle.putInt("LINES", 1);
                mFillGroupCardNameBundle.putInt("MAX_LENGTH", 50);
                mFillGroupCardNameIntent.putExtras(mFillGroupCardNameBundle);
                startActivity(mFillGroupCardNameIntent);
                break;

        }
    }

}
