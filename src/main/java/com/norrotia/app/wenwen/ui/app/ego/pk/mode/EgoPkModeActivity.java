/*
 * Lets the user choose how to start a PK match (random, WeChat, QQ or friend) and passes the
 * chosen mode to the next page in an intent bundle. Random and friend open their page at once.
 * WeChat and QQ first create an IM chat room, then run a presenter chain: reset PK status, start
 * the PK with that room as group id, fetch share text, and open the share sheet for that one
 * platform. A completed share opens the main PK page after a short delay, while a failed or
 * cancelled share posts a dismiss-group event and resets PK status again. State passes between
 * these async steps through fields such as mChatRoomId, mPkInfoId, mStartEgoPkDTO and
 * mSharePlatform, so the steps depend on running in that order.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.OnShareResultListener;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.phonebook.friend.FriendActivity;
import com.norrotia.share.AppClientUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * PK模式页面
 */
@Router("native.app.ego.pk.mode.main")
public class EgoPkModeActivity extends BaseActivity<EgoPkModePresenter, EgoPkModeModel> implements EgoPkModeProtocol.View {
    private final static String TAG = "EgoPkModeActivity";

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_tiaozhan_msg_layout)
    PercentRelativeLayout mTiaozhanMsgLayout;

    //创建的群组ID
    private String mChatRoomId;
    /**
     * Server id of the started PK, taken from the startPK response and passed on in both the
     * bundle and the share extras; it stays null until a start succeeds.
     */
    private String mPkInfoId;
    /**
     * The chosen mode; the QQ and WeChat callbacks read it when they run, not when the chain
     * began.
     */
    private PK_TYPE_ENUM mPkTypeEnum = PK_TYPE_ENUM.TYPE_RANDOM;

    /**
     * Carries the new room id from room creation to disablePKBeforeShareSuccess, which sends it to
     * the presenter's startPK.
     */
    private StartEgoPkDTO mStartEgoPkDTO;
    private Handler mHandler = new Handler();
    /**
     * Passed as EGO_PK_TIME_OUT_LENGTH; it is 60 until a startPK response replaces it with
     * getTimeOutLength().
     */
    private int M_GET_OPPONENT_WAITING_TIME = 60;
    /**
     * Platform code for the share sheet, either "QQ" or "Wechat". It is set in startPKSuccess and
     * read later in listShareContentSuccess.
     */
    private String mSharePlatform;

    /**
     * One shared instance, so onDestroy can remove the exact callback posted in
     * pkInviteShareToAppSuccess.
     */
    private OpenPkMainPageRunable mOpenPkMainPageRunable = new OpenPkMainPageRunable();
    /**
     * Set to false when a QQ or WeChat chain starts. It goes back to true when room creation
     * fails, when the share completes, errors or is cancelled, and after the delayed open runs.
     */
    private boolean mUserCancelAppShare = true;
    /**
     * Sent as mRouterFrom in the bundle; every click path here sets it to the PK_MODE_PAGE code.
     */
    private String mRouterFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pk_mode_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A blank title keeps the toolbar's own title empty, so only mToolbarTitle shows text.
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("挑战模式");

        mTiaozhanMsgLayout.setVisibility(View.GONE);
        // Each time the page opens, it resets PK status with an empty settings DTO and then
        // dismisses leftover groups.
        disablePK(new SettingPkStatusDTO());
        clearPKGroup();
    }

    /**
     * 清除PK之前的群组信息
     */
    private void clearPKGroup() {
        // The lookup runs on ThreadUtil's executor, and the list and dismiss results arrive in IM
        // SDK callbacks that only log.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e(TAG, "onError, i=" + i + ", s=" + s);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> mGroupInfos) {
                        if (!CollectionUtils.isEmpty(mGroupInfos)) {
                            for(TIMGroupBaseInfo mGroupInfo : mGroupInfos) {
                                // Only groups whose name equals the current IM user id, ignoring
                                // case, are dismissed; a null or empty list does nothing.
                                if(StringUtils.equalsIgnoreCase(IMUserInfo.getInstance().getId(), mGroupInfo.getGroupName())) {
                                    //解散群组
                                    SimpleGroupManagerPresenter.dismissGroup(mGroupInfo.getGroupId(), new TIMCallBack() {
                                        @Override
                                        public void onError(int i, String s) {
                                            LogUtil.e(TAG, "i=" + i + ", s=" + s);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            LogUtil.e(TAG, "解散群组成功");
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.m_pk_mode_friend_btn, R.id.m_pk_mode_qq_btn, R.id.m_pk_mode_weixin_btn, R.id.m_pk_mode_qq, R.id.m_pk_mode_friend,
            R.id.m_pk_mode_random, R.id.m_pk_mode_weixin, R.id.m_pk_mode_random_btn,
            R.id.m_tiaozhan_btn})
    public void onViewClicked(View view) {
        // Each mode has two clickable views, an item and its button, which share one case.
        switch (view.getId()) {
            case R.id.m_tiaozhan_btn:
                Routers.open(this, ROUTER_CODE.EGO_PK_MINE_MAIN.code);
                break;
            case R.id.m_pk_mode_random:
            case R.id.m_pk_mode_random_btn:
                // Random needs no room or PK id, so it opens the main page with whatever
                // mChatRoomId and mPkInfoId currently hold.
                mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
                mPkTypeEnum = PK_TYPE_ENUM.TYPE_RANDOM;
                openPKMainPage();
                break;
            case R.id.m_pk_mode_weixin:
            case R.id.m_pk_mode_weixin_btn:
                // If the client is missing, the method returns before any mode or router field
                // changes, so no room is created.
                if(!AppClientUtil.isWeixinAvilible(this)) {
                    showMsg("未安装微信，请先安装微信");
                    return;
                }
                ToastUtil.show("微信启动中");
                mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
                mPkTypeEnum = PK_TYPE_ENUM.TYPE_WEIXIN;
                // Starts the async chain; the share sheet opens only after room creation, two
                // presenter calls and a share-text fetch.
                createPKGroupInfo();
                break;
            case R.id.m_pk_mode_qq:
            case R.id.m_pk_mode_qq_btn:
                if(!AppClientUtil.isQQClientAvailable(this)) {
                    showMsg("未安装QQ,请先安装QQ");
                    return;
                }
                ToastUtil.show("QQ启动中");
                mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
                mPkTypeEnum = PK_TYPE_ENUM.TYPE_QQ;
                createPKGroupInfo();
                break;
            case R.id.m_pk_mode_friend:
            case R.id.m_pk_mode_friend_btn:
                mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
                mPkTypeEnum = PK_TYPE_ENUM.TYPE_FRIEND;
                // Friend mode opens FriendActivity with the same bundle fields the main page gets.
                openPKFriendPage();
                break;
            default:break;
        }
    }

    /**
     *
     * @param shareCode 分享平台, "QQ"
     *                           "Wechat"
     * @param respDtoList 分享文案
     */
    private void pkInviteShareToApp(String shareCode, List<UserShareContentRespDto> respDtoList) {
        // These extras go into the invite built by ShareUtil and carry the room id, the mode code
        // and the PK id.
        ArrayMap<String, String> mExtraPara = new ArrayMap<>();
        mExtraPara.put("chatRoomId", mChatRoomId);
        mExtraPara.put("inviteType", mPkTypeEnum.code);
        mExtraPara.put("pkInfoId", mPkInfoId);

        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name),
                SHARE_TYPE.PK_INVITE, respDtoList, WenWenApplication.currentUser(), mExtraPara, new OnShareResultListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // On completion, the main page opens after a delay; see
                        // pkInviteShareToAppSuccess.
                        pkInviteShareToAppSuccess();
                        mUserCancelAppShare = true;
                        LogUtil.e(TAG, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        showMsg("分享失败");
                        LogUtil.e(TAG, "分享失败");
                        // Clears the room id, posts DISMISS_PK_GROUP_INFO on the presenter's
                        // RxManager and resets PK status. The cancel branch below does the same,
                        // with a different toast.
                        mChatRoomId = "";
                        mUserCancelAppShare = true;
                        mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
                        disablePK(new SettingPkStatusDTO());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LogUtil.e(TAG, "onCancel: " + i + ", platform" + platform.getName());
                        mUserCancelAppShare = true;
                        showMsg("分享取消");
                        LogUtil.e(TAG, "分享取消");
                        mChatRoomId = "";
                        mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
                        disablePK(new SettingPkStatusDTO());
                    }
                });
                // Aims the share at the single platform chosen in startPKSuccess.
                oks.setPlatform(shareCode);
                oks.setSilent(false);
                oks.disableSSOWhenAuthorize();
                oks.show(this);
    }

    private void pkInviteShareToAppSuccess() {
        showMsg("分享成功");
        // Opens the main page 500 ms after the success toast; onDestroy removes this callback, so
        // nothing opens once the activity is gone.
        mHandler.postDelayed(mOpenPkMainPageRunable, 500);
    }

    private class OpenPkMainPageRunable implements Runnable {

        @Override
        public void run() {
            if(mUserCancelAppShare) {
            }
            // Opens the main page with the room id, PK id and timeout stored by the chain, then
            // sets the share flag back to true.
            openPKMainPage();
            mUserCancelAppShare = true;
        }
    }

    /**
     * 创建群组
     */
    private void createPKGroupInfo() {
        // Only QQ and WeChat create a room; any other mode leaves this method without doing
        // anything.
        switch (mPkTypeEnum) {
            case TYPE_QQ:
                mUserCancelAppShare = false;
                createSharePKChatRoom();
                break;
            case TYPE_WEIXIN:
                mUserCancelAppShare = false;
                createSharePKChatRoom();
                break;
            default:break;
        }
    }

    /**
     * 创建群组
     */
    private void createSharePKChatRoom() {
        // The share chain runs in this order: create the room, then startPK, disablePKBeforeShare,
        // the startPK request, listShareContent, and finally the share sheet. A create error is
        // logged and shown, the share flag is reset, and nothing after it runs.
        SimpleGroupManagerPresenter.createShareChatRoom(IMUserInfo.getInstance().getId(), new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.d(TAG, "i=" + i + ", s=" + s);
                mUserCancelAppShare = true;
                showMsg("创建群组失败");
            }

            @Override
            public void onSuccess(String s) {
                // Posts the new room id on the RxManager and then stores it, before copying it
                // into a fresh StartEgoPkDTO as groupId.
                mPresenter.mRxManager.post(OBSERVABLE_CODE.CREATE_PK_GROUP_INFO_SUCCESS.code, s);
                mChatRoomId = s;
                LogUtil.e(TAG, "创建群组成功: " + mChatRoomId);
                mStartEgoPkDTO = new StartEgoPkDTO();
                switch (mPkTypeEnum) {
                    case TYPE_QQ:
                        mStartEgoPkDTO.groupId = mChatRoomId;
                        startPK(mStartEgoPkDTO);
                        break;
                    case TYPE_WEIXIN:
                        mStartEgoPkDTO.groupId = mChatRoomId;
                        startPK(mStartEgoPkDTO);
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    public void startPK(StartEgoPkDTO mStartEgoPkDTO) {
        // The parameter is not passed on here. disablePKBeforeShareSuccess later sends the
        // mStartEgoPkDTO field, so that field must be set before this call.
        ProcessDialogUtil.show(this);
        disablePKBeforeShare(new SettingPkStatusDTO());
    }

    @Override
    public void startPKSuccess(ServiceResult<EgoPkInfoDTO> result) {
        // A failed result posts DISMISS_PK_GROUP_INFO and shows the server message. A success with
        // null data stops here without a message.
        if(!result.success) {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
            showMsg(result.msg);
        }else {
            if(result.data == null) return;
            mPkInfoId = result.data.id;
            // Replaces the default 60 with the server's timeout, which the bundle later carries as
            // EGO_PK_TIME_OUT_LENGTH.
            M_GET_OPPONENT_WAITING_TIME = result.data.getTimeOutLength();
            switch (mPkTypeEnum) {
                case TYPE_QQ:
                    //获取分享文案
                    mSharePlatform = "QQ";
                    listShareContent(new UserShareDTO());
                    break;
                case TYPE_WEIXIN:
                    //获取分享文案
                    mSharePlatform = "Wechat";
                    listShareContent(new UserShareDTO());
                    break;
                default:break;
            }
        }
    }

    private void openPKMainPage() {
        Intent intent = new Intent(EgoPkModeActivity.this, EgoPkMainActivity.class);
        openRouterPage(intent);
    }

    private void openRouterPage(Intent intent) {
        // These keys are read by the next page. In random mode before any share, both mPkInfoId
        // and mChatRoomId are null; after a failed share, mChatRoomId is "".
        Bundle bundle = new Bundle();
        bundle.putString("mRouterFrom", mRouterFrom);
        bundle.putString("mPkInfoId", mPkInfoId);
        bundle.putString("mPkType", mPkTypeEnum.code);
        bundle.putString("mChatRoomId", mChatRoomId);
        bundle.putInt("EGO_PK_TIME_OUT_LENGTH", M_GET_OPPONENT_WAITING_TIME);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openPKFriendPage() {
        Intent intent = new Intent(this, FriendActivity.class);
        openRouterPage(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed open so it cannot start EgoPkMainActivity after this activity
        // is destroyed.
        mHandler.removeCallbacks(mOpenPkMainPageRunable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        LogUtil.e(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onRestart() {
        LogUtil.e(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        // disablePKSuccess only logs, so nothing in this class waits on this reset.
        mPresenter.disablePK(mPkStatusDTO);
    }

    @Override
    public void disablePKSuccess(ServiceResult<Boolean> result) {
        LogUtil.e(TAG, "disablePKSuccess");
    }

    @Override
    public void disablePKBeforeShare(SettingPkStatusDTO mPkStatusDTO) {
        mPresenter.disablePKBeforeShare(mPkStatusDTO);
    }

    @Override
    public void disablePKBeforeShareSuccess(ServiceResult<Boolean> result) {
        // Next link of the chain: sends the stored DTO, with the room id as groupId, to the
        // presenter's startPK.
        mPresenter.startPK(mStartEgoPkDTO);
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Shows a progress dialog before the request; listShareContentSuccess then opens the share
        // sheet.
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result)
    {
        // Passes result.data straight into the share setup, together with the platform saved in
        // startPKSuccess.
        pkInviteShareToApp(mSharePlatform, result.data);
    }
}
