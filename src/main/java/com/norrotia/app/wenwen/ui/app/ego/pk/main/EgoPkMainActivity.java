/*
 * Runs the matching screen that comes before a word PK, and hands off to EgoPkContentActivity once
 * an opponent and a word list are both ready and a short count-down has ended. In random mode it
 * waits a random delay, asks the presenter for an opponent and fetches a random word list. In the
 * other modes the two users meet in an IM group: the joiner sends ACCEPT, the creator answers with
 * a HANDSHAKE of times 0, and the joiner echoes times 1, after which both sides load the real
 * opponent and the fixed word list. Every timer is a Runnable on one main-thread Handler that
 * re-posts itself each second; the timers are removed on match, on exit and in onDestroy. The
 * flags isAccept and mIsUserCreateChatRoom decide whether incoming group messages are acted on at
 * all.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryFixPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryOpponentDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDataBaseDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.TRANSPORT_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.EgoPkContentActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.dto.IM_GROUP_EXTEND;
import com.tencent.qcloud.presentation.dto.Message;
import com.tencent.qcloud.presentation.dto.MessageFactory;
import com.tencent.qcloud.presentation.presenter.SimpleChatPresenter;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.SimpleChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Both route names lead here. The code below never checks which route was used; the role this
 * instance plays comes from the mRouterFrom and mPkType extras read in initViewData.
 */
@Router(value = {"native.app.ego.pk.main", "native.app.ego.pk.accept"})
public class EgoPkMainActivity extends BaseActivity<EgoPkMainPresenter, EgoPkMainModel> implements EgoPkMainProtocol.View, SimpleChatView {
    // Bundle keys under which openPkContentPage passes the word list, the user's statistics, the
    // opponent and the IM data on to EgoPkContentActivity.
    public static final String EGO_PK_WORD_LIST = "EGO_PK_WORD_LIST";
    public static final String EGO_CUR_USER_INFO = "EGO_CUR_USER_INFO";
    public static final String EGO_PK_USER_INFO = "EGO_PK_USER_INFO";
    public static final String EGO_IM_PK_DATA_INFO = "EGO_IM_PK_DATA_INFO";
    // Extras key for the number of one-second ticks the owner waits for an opponent; when it is
    // absent, the field default is kept.
    public static final String EGO_PK_TIME_OUT_LENGTH = "EGO_PK_TIME_OUT_LENGTH";
    private static final String TAG = "EgoPkMainActivity";
    // Serves as the word count asked for in a random word request, and also as the minimum list
    // size openPkContentPage accepts before starting the PK.
    private static final int REAL_WORD_SIZE = 10;
    // Candidate delays in milliseconds for the random-mode opponent request; initView picks one at
    // random, so index 3 gives a 1000 ms wait.
    private final int[] M_LOADING_TIME = {4000, 5000, 4000, 1000, 3000, 2000, 3000, 2000, 4000, 3000, 2000, 5000};

    @BindView(R.id.m_prolife_header)
    CircleImageView mProlifeHeader;
    @BindView(R.id.m_nick_name)
    TextView mNickName;
    @BindView(R.id.m_count_down_tv)
    TextView mCountDownTv;
    @BindView(R.id.m_loading_view_layout)
    RelativeLayout mLoadingViewLayout;
    @BindView(R.id.m_pk_prolife_header)
    CircleImageView mPkProlifeHeader;
    @BindView(R.id.m_pk_nick_name)
    TextView mPkNickName;
    @BindView(R.id.m_pk_layout)
    PercentRelativeLayout mPkLayout;
    @BindView(R.id.m_win_num)
    TextView mWinNum;
    @BindView(R.id.m_lose_num)
    TextView mLoseNum;
    @BindView(R.id.m_pk_win_num)
    TextView mPkWinNum;
    @BindView(R.id.m_pk_lose_num)
    TextView mPkLoseNum;
    @BindView(R.id.m_pk_user_info_layout)
    CardView mPkUserInfoLayout;
    @BindView(R.id.m_user_info_layout)
    CardView mUserInfoLayout;
    @BindView(R.id.m_quit_btn_layout)
    RelativeLayout mQuitBtnLayout;
    // Set only when PKTimeCountDownRunable reaches its last tick. getPkWordListSuccess opens the
    // PK page only when this flag and an opponent are both present.
    private boolean isCountDownOver = false;
    private Handler mHandler = new Handler();
    // Guards openPkContentPage so the content page is launched at most once. Only the retry button
    // of the too-few-words dialog resets it.
    private boolean isDuplication = false;
    // PK开始倒计时
    private int mPkStartCountDownTimeLength = 4;
    private List<WordDTO> mWordList = new ArrayList<>();
    private WordFakeUserDTO mPkFakeUserDTO;
    private EgoUserStatisticsDTO mStatisticsDTO;
    // Replaced by the "mPkType" extra in initViewData, even when that extra is null.
    private String mPkType = PK_TYPE_ENUM.TYPE_RANDOM.code;
    private String mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
    private PKTimeCountDownRunable mPkTimeCountDownRunable = new PKTimeCountDownRunable();
    // Invite count taken from extras; the owner decrements it once for each REFUSE received in
    // friend mode.
    private int mPkInviteNum = 1;
    // pk id, 通过路由加入的话需要从路由参数带过来
    private String mPkInfoId;

    private SimpleChatPresenter mChatPresenter;
    private List<Message> mChatDatas = new ArrayList<>();
    private boolean mIsUserCreateChatRoom = false;
    // 聊天室ID
    private String mChatRoomId;
    private Gson mGson = new Gson();
    // Starts at -1 so the first handleAcceptImData sends times "0", which the joiner's branch in
    // receiveIMTransportData treats as the first handshake.
    private int mHandShakeTimers = -1;
    // Becomes true only after the server confirms acceptance. Until then, a joiner ignores every
    // group message in showMessage.
    private Boolean isAccept = false;
    // Shared query object. The opponent's id from the handshake is written into its identifier,
    // and that id is later passed to EgoPkContentActivity. In random mode it goes to
    // getEgoPkOpponent without this class setting an identifier.
    private QueryOpponentDTO mQueryOpponentDTO = new QueryOpponentDTO();
    // Cleared once a real opponent is loaded; after that, onBackPressed only shows a notice and
    // does not leave.
    private boolean mCanForceQuit = true;
    private boolean isRandomPkMode = false;
    // 等待加入PK倒计时 60秒
    private int mGetOpponentWaitingTime = 60;
    // 握手倒计时 10秒
    private int mHandShakeTimeLength = 10;
    private GetFakeOpponentUserRunable mGetFakeOpponentUserRunable = new GetFakeOpponentUserRunable();
    private WaitingOpponetCountDownRunable mWaitingOpponetCountDownRunable = new WaitingOpponetCountDownRunable();
    private HandShakeCountDownRunable mHandShakeCountDownRunable = new HandShakeCountDownRunable();
    // Read from extras and used only for the random word request.
    private String bookId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pk_main;
    }

    @Override
    public void initView() {
        // Must run first: every branch below depends on mPkType, mRouterFrom and mChatRoomId,
        // which initViewData reads from the extras.
        initViewData();

        playViewAnimation(mUserInfoLayout, Techniques.BounceInUp);

        if (StringUtils.equals(mPkType, PK_TYPE_ENUM.TYPE_RANDOM.code)) {
            isRandomPkMode = true;
        }

        // 发起者
        boolean isOwner = ((StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code)
                || StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.FRIEND_URL.code))
                && !isRandomPkMode);
        // Only mode-page or friend-link launches outside random mode create the chat room; every
        // other route plays the joining side.
        if (isOwner) {
            mIsUserCreateChatRoom = true;
        }

        // Only random mode keeps the quit button; other modes can still leave through the back
        // key, which goes to the same onBackPressed.
        if (!isRandomPkMode) {
            mQuitBtnLayout.setVisibility(View.GONE);
        }

        if (isRandomPkMode) {
            // Picks one delay from M_LOADING_TIME. The word list request below starts at once, so
            // the words and the opponent arrive independently and getPkWordListSuccess waits for
            // both.
            int m_loading_time = M_LOADING_TIME[new Random().nextInt(M_LOADING_TIME.length)];
            // 随机延迟后加载对手信息, 同时加载单词列表
            mHandler.postDelayed(mGetFakeOpponentUserRunable, m_loading_time);

            getPkWordList();
        } else {
            // 真实对手
            handleRealOpponentPK();
        }
    }

    // The owner starts listening to the group, refreshes its own card from the server and starts
    // the waiting count-down at once. The joiner first needs server acceptance, and does nothing
    // at all when no chat room id came in the extras.
    private void handleRealOpponentPK() {
        if (mIsUserCreateChatRoom) {
            // 发起者监听聊天室消息
            initPKIMEvent();
            // 获取用户pk信息
            getUserPkInfo(new QueryOpponentDTO(IMUserInfo.getInstance().getId()));
            // 倒计时定时器
            mHandler.postDelayed(mWaitingOpponetCountDownRunable, 0);
        } else {
            // 非发起者, 则为接受者, 需要加入聊天室
            if (!StringUtils.isEmpty(mChatRoomId)) {
                acceptPK(new SettingPkStatusDTO(mPkInfoId));
            }
        }
    }

    /*************************    发送消息    *******************************/
    private void sendAcceptImTransportData() {
        // Each outgoing message carries this user's id plus the current PK and room ids, so the
        // receiver can read the sender from data.identifier.
        IMTransportDataBaseDTO mTransportDataAcceptDTO = new IMTransportDataBaseDTO();
        mTransportDataAcceptDTO.identifier = IMUserInfo.getInstance().getId();
        mTransportDataAcceptDTO.pkInfoId = mPkInfoId;
        mTransportDataAcceptDTO.chatRoomId = mChatRoomId;

        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.ACCEPT.code, mTransportDataAcceptDTO);
        sendImTransportData(content);

        LogUtil.e(TAG, "发送接收PK成功: " + content.toString());
    }

    // Same payload as ACCEPT but typed SCREEN_OFF; onScreenStatusOff sends it just before it
    // finishes the activity.
    private void sendScreenOffImTransportData() {
        IMTransportDataBaseDTO mTransportDataAcceptDTO = new IMTransportDataBaseDTO();
        mTransportDataAcceptDTO.identifier = IMUserInfo.getInstance().getId();
        mTransportDataAcceptDTO.pkInfoId = mPkInfoId;
        mTransportDataAcceptDTO.chatRoomId = mChatRoomId;

        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.SCREEN_OFF.code, mTransportDataAcceptDTO);
        sendImTransportData(content);

        LogUtil.e(TAG, "发送锁屏待机成功: " + content.toString());
    }

    // Same payload typed USER_PRESENT, sent from onScreenStatusUserPresent when the screen is
    // unlocked.
    private void sendUserPresentImTransportData() {
        IMTransportDataBaseDTO mTransportDataAcceptDTO = new IMTransportDataBaseDTO();
        mTransportDataAcceptDTO.identifier = IMUserInfo.getInstance().getId();
        mTransportDataAcceptDTO.pkInfoId = mPkInfoId;
        mTransportDataAcceptDTO.chatRoomId = mChatRoomId;

        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.USER_PRESENT.code, mTransportDataAcceptDTO);
        sendImTransportData(content);

        LogUtil.e(TAG, "发送解锁屏待机成功: " + content.toString());
    }

    // Overwrites the sender fields of the given DTO, which may be the one just received, and keeps
    // its times value. Callers must read the opponent's id out of it before calling this.
    private void sendHandShakeImTransportData(IMTransportDataBaseDTO mImTransportDataHandShakeDTO) {
        mImTransportDataHandShakeDTO.identifier = IMUserInfo.getInstance().getId();
        mImTransportDataHandShakeDTO.pkInfoId = mPkInfoId;
        mImTransportDataHandShakeDTO.chatRoomId = mChatRoomId;

        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.HANDSHAKE.code, mImTransportDataHandShakeDTO);
        sendImTransportData(content);

        LogUtil.e(TAG, "发送握手成功: " + content.toString());
    }

    // Fills the given DTO with this user's ids and sends it typed EXIT; the joiner uses this to
    // answer an EXIT from the other side.
    private void sendExitImTransportData(IMTransportDataBaseDTO mImTransportDataExitDTO) {
        mImTransportDataExitDTO.identifier = IMUserInfo.getInstance().getId();
        mImTransportDataExitDTO.pkInfoId = mPkInfoId;
        mImTransportDataExitDTO.chatRoomId = mChatRoomId;

        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.EXIT.code, mImTransportDataExitDTO);
        sendImTransportData(content);

        LogUtil.e(TAG, "发送退出PK成功: " + content.toString());
    }

    /*************************  初始化和接受聊天消息  ****************************/
    private void initPKIMEvent() {
        LogUtil.e(TAG, "initPKIMEvent: mChatRoomId: " + mChatRoomId);
        // mChatRoomId must already hold the full group id from initViewData. Incoming group
        // messages then arrive through the two showMessage methods.
        mChatPresenter = new SimpleChatPresenter(this, mChatRoomId, TIMConversationType.Group);
        mChatPresenter.start();
    }

    // Dispatches one decoded transport message by its type; showMessage calls it only after the
    // isAccept or owner check. Types other than the four handled here are ignored.
    @Override
    public void receiveIMTransportData(IMTransportDTO mImTransportDTO) {

        LogUtil.e(TAG, "receiveIMTransportData: " + mImTransportDTO.toString());

        if (mImTransportDTO == null || mImTransportDTO.data == null) {
            return;
        }

        if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.ACCEPT.code)) {
            // 跟IM交互
            LogUtil.e(TAG, "接收消息成功");

            // 将接收者和群主以外的成员从群组内踢出去
            if (StringUtils.equals(mPkType, PK_TYPE_ENUM.TYPE_FRIEND.code)) {
                // In friend mode the owner keeps only itself and the accepting user. Every member
                // whose id differs from the ACCEPT sender and whose role is not Owner is
                // collected, removed, and only then is the handshake sent.
                final List<String> identifiers = new ArrayList<>();
                final String identifier = mImTransportDTO.data.identifier;

                TIMGroupManagerExt.getInstance().getGroupMembers(mChatRoomId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e(TAG, "getGroupMembers: i=" + i + ", s=" + s);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {

                        // An empty or null member list sends no handshake. Errors from either
                        // group call are only logged, which also leaves the handshake unsent.
                        if (!CollectionUtils.isEmpty(timGroupMemberInfos)) {
                            for (TIMGroupMemberInfo memberInfo : timGroupMemberInfos) {
                                LogUtil.e(TAG, "memberInfo: " + memberInfo.getUser());
                                // 不是同一个人并且不是群组主
                                if (!StringUtils.equals(identifier, memberInfo.getUser())
                                        && memberInfo.getRole().getValue() != TIMGroupMemberRoleType.Owner.getValue()) {
                                    identifiers.add(memberInfo.getUser());
                                }
                            }

                            // No extra members to remove, so the handshake goes out at once.
                            if (CollectionUtils.isEmpty(identifiers)) {
                                handleAcceptImData();
                            } else {
                                SimpleGroupManagerPresenter.deleteGroupMember(mChatRoomId,
                                        identifiers,
                                        new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                                            @Override
                                            public void onError(int i, String s) {
                                                LogUtil.e(TAG, "deleteGroupMember: i=" + i + ", s=" + s);
                                            }

                                            @Override
                                            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                                                handleAcceptImData();
                                            }
                                        });
                            }
                        }
                    }
                });
            } else {
                handleAcceptImData();
            }

        } else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.HANDSHAKE.code)) {
            LogUtil.e(TAG, "接收握手消息成功");
            // 关闭倒计时
            mHandler.removeCallbacks(mHandShakeCountDownRunable);

            IMTransportDataBaseDTO mImTransportDataHandShakeDTO = mImTransportDTO.data;
            // Copy the sender's id now, because sendHandShakeImTransportData later overwrites this
            // same DTO with this user's own id.
            mQueryOpponentDTO.identifier = mImTransportDataHandShakeDTO.identifier;

            // times is parsed as a decimal integer. A joiner seeing times 0 answers with times 1,
            // stops its waiting timer and loads data. The owner, or a joiner seeing times 1 or
            // more, only loads data. For example, the owner sends "0", the joiner replies "1", and
            // the owner then takes the else branch.
            if (Integer.parseInt(mImTransportDataHandShakeDTO.times) < 1 && !mIsUserCreateChatRoom) {
                // 接受者收到第一次握手后, 回应握手, 停止定时器, 获取对手信息和单词信息
                mImTransportDataHandShakeDTO.times = "" + (Integer.parseInt(mImTransportDataHandShakeDTO.times) + 1);
                sendHandShakeImTransportData(mImTransportDataHandShakeDTO);

                // 关闭定时器
                mHandler.removeCallbacks(mWaitingOpponetCountDownRunable);
                // 请求正式的数据
                getRealPKUserAndWordList();
            } else {
                getRealPKUserAndWordList();
            }

        } else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.EXIT.code)) {
            LogUtil.e(TAG, "接收退出消息成功");

            // Only the owner reacts to an EXIT by stopping the start count-down and closing after
            // the user confirms; the DISMISS_PK_GROUP_INFO event is posted before finish.
            if (mIsUserCreateChatRoom) {
                // 对方提前退出挑战, 提示用户
                mHandler.removeCallbacks(mPkTimeCountDownRunable);
                AlertDialogUtil.showAlertView(this, "提示", "用户已经提前退出挑战", "确定", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        //  解散PK群信息
                        mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
                        finish();
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {

                    }
                }, false);
            } else {
                //  非发起者
                sendExitImTransportData(new IMTransportDataBaseDTO());
            }
        } else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.REFUSE.code)) {
            LogUtil.e(TAG, "接收拒绝消息成功");
            // Only an owner in friend mode counts refusals; every other role and mode ignores
            // REFUSE.
            if (mIsUserCreateChatRoom) {
                if (StringUtils.equals(mPkType, PK_TYPE_ENUM.TYPE_FRIEND.code)) {
                    mPkInviteNum--;
                }
            }
        }
    }

    // Each call raises the counter, so a first ACCEPT sends times 0 and a second ACCEPT sends
    // times 1. The joiner only replies to times below 1.
    private void handleAcceptImData() {
        // 自增次数
        mHandShakeTimers++;

        IMTransportDataBaseDTO mImTransportDataHandAcceptDTO = new IMTransportDataBaseDTO();
        mImTransportDataHandAcceptDTO.times = "" + mHandShakeTimers;

        // 发送握手
        sendHandShakeImTransportData(mImTransportDataHandAcceptDTO);
    }

    // Runs in both roles after the handshake, and mQueryOpponentDTO.identifier must already hold
    // the opponent's id. This path is reached only outside random mode, so getPkWordList requests
    // the fixed list by mPkInfoId.
    private void getRealPKUserAndWordList() {
        getEgoRealOpponent(mQueryOpponentDTO);
        getPkWordList();
    }

    // Serialises the DTO to JSON with Gson inside a CustomMessage and sends it to the group
    // conversation for mChatRoomId. When no conversation is returned nothing is sent, and send
    // errors are only logged.
    public void sendImTransportData(IMTransportDTO mImTransportDTO) {
        TIMConversation mTimConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mChatRoomId);
        if (mTimConversation != null) {
            CustomMessage message = new CustomMessage(mGson.toJson(mImTransportDTO));
            mTimConversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.e(TAG, "i=" + i + ", s=" + s);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    LogUtil.e(TAG, "发送消息成功");
                }
            });
        }
    }

    // Requires intent extras. Absent string keys come back null and replace the field defaults of
    // mPkType and mRouterFrom, while the two int keys fall back to the current field values.
    private void initViewData() {
        Bundle bundle = getIntent().getExtras();
        bookId = bundle.getString("bookId");
        mPkType = bundle.getString("mPkType");
        mGetOpponentWaitingTime = bundle.getInt(EGO_PK_TIME_OUT_LENGTH, mGetOpponentWaitingTime);
        mChatRoomId = bundle.getString("mChatRoomId");
        // Every later IM call, including the group lookups and sendImTransportData, uses this
        // converted id rather than the raw extra.
        mChatRoomId = IM_GROUP_EXTEND.getFullGroupId(mChatRoomId);
        mPkInfoId = bundle.getString("mPkInfoId");
        mPkInviteNum = bundle.getInt("mPkInviteNum", mPkInviteNum);
        mRouterFrom = bundle.getString("mRouterFrom");

        // An empty statistics object; this class fills nothing into it before passing it on as
        // EGO_CUR_USER_INFO.
        mStatisticsDTO = new EgoUserStatisticsDTO();
        mProlifeHeader.setImageUrl(WenWenApplication.currentUser().photo);
        mWinNum.setText((currentUser().getWinNum()) + "胜");
        mLoseNum.setText((currentUser().getLoseNum()) + "负");
    }


    @Override
    public void getUserPkInfo(QueryOpponentDTO mQueryOpponentDTO) {
        mPresenter.getUserPkInfo(mQueryOpponentDTO);
    }

    @Override
    public void getUserPkInfoSuccess(ServiceResult<WordFakeUserDTO> result) {

        if (result.data != null) {
            WordFakeUserDTO mFakeUserDTO = result.data;

            // 刷新头像 胜负数
            mWinNum.setText(mFakeUserDTO.winNum + "胜");
            mLoseNum.setText(mFakeUserDTO.loseNum + "负");
            mProlifeHeader.setImageUrl(mFakeUserDTO.photo);
        }

    }

    @Override
    public void getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        mPresenter.getEgoPkOpponent(mQueryOpponentDTO);
    }

    @Override
    public void getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        mPresenter.getEgoRealOpponent(mQueryOpponentDTO);
    }

    @Override
    public void acceptPK(SettingPkStatusDTO mPkStatusDTO) {
        mPresenter.acceptPK(mPkStatusDTO);
    }

    // Joiner path. A true result sets isAccept, which lets showMessage dispatch messages; friend
    // mode then proceeds as already joined, and other modes apply to join the group first. Any
    // other result shows the server message, or a default late notice, clears the app's in-PK flag
    // and closes the screen.
    @Override
    public void acceptPKSuccess(ServiceResult<Boolean> result) {
        if (result.success && Boolean.TRUE.equals(result.data)) {
            // 接受挑战成功
            isAccept = true;
            LogUtil.e(TAG, "接受PK挑战成功");
            if (StringUtils.equals(mPkType, PK_TYPE_ENUM.TYPE_FRIEND.code)) {
                joinGroupSuccess();
            } else {
                SimpleGroupManagerPresenter.applyJoinGroup(mChatRoomId, "", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // Only these error codes get their own dialog. 10013 is handled like a
                        // successful join, and every other code ends with a generic error dialog.
                        // All the dialogs finish the activity.
                        if (i == 10010) {
                            LogUtil.e(TAG, "applyJoinGroup, 10010");
                            DialogUtil.showAlertView(EgoPkMainActivity.this, "提示", "挑战已经结束", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtil.dismissDialog();
                                    EgoPkMainActivity.this.finish();
                                }
                            }, false);
                        } else if (i == 10014) {
                            LogUtil.e(TAG, "applyJoinGroup, 10014");
                            DialogUtil.showAlertView(EgoPkMainActivity.this, "提示", "你迟到了, 挑战已经开始了", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtil.dismissDialog();
                                    EgoPkMainActivity.this.finish();
                                }
                            }, false);
                        } else if (i == 10013) {
                            // 按加入成功处理
                            LogUtil.e(TAG, "applyJoinGroup, 10013");
                            joinGroupSuccess();
                        } else {
                            LogUtil.e(TAG, "applyJoinGroup, xxxx");
                            DialogUtil.showAlertView(EgoPkMainActivity.this, "提示", "挑战信息错误", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtil.dismissDialog();
                                    EgoPkMainActivity.this.finish();
                                }
                            }, false);
                        }
                        LogUtil.e(TAG, "i=" + i + ", s=" + s);
                    }

                    @Override
                    public void onSuccess() {
                        joinGroupSuccess();
                    }
                });
            }
        } else {
            LogUtil.e(TAG, "acceptPKSuccess, " + result.toString());
            AlertDialogUtil.showAlertView(this, "提示", StringUtils.isEmpty(result.msg) ? "你迟到了, 挑战已经开始了" : result.msg, "确定", new OnAlertDialogClickListener() {
                @Override
                public void onDismiss(AlertDialog mCompatDialog) {

                }

                @Override
                public void onCommit(AlertDialog mCompatDialog) {
                    mCompatDialog.dismiss();
                    mWenWenApplication.setUserInPK(false);
                    finish();
                }

                @Override
                public void onCancel(AlertDialog mCompatDialog) {

                }
            }, false);
        }
    }

    // The chat presenter is started before ACCEPT goes out, and the handshake count-down then
    // starts at once. Only an incoming HANDSHAKE removes it; otherwise its dialog closes the
    // screen about eight seconds later.
    final void joinGroupSuccess() {
        LogUtil.e(TAG, "加入PK聊天室成功");
        initPKIMEvent();
        // 发送IM消息, 接收了用户
        sendAcceptImTransportData();
        // 发出握手倒计时数据
        mHandler.postDelayed(mHandShakeCountDownRunable, 0);
    }

    @Override
    public void getEgoRealOpponentSuccess(ServiceResult<WordFakeUserDTO> result) {
        if (result.data != null) {
            // 匹配对手成功, 禁用退出PK功能
            mCanForceQuit = false;
            // 相当于假用户
            getEgoPkOpponentSuccess(result);
        }
    }

    // 匹配成功
    @Override
    public void getEgoPkOpponentSuccess(ServiceResult<WordFakeUserDTO> result) {
        if (result.data != null) {
            // 停止等待对手定时器
            mHandler.removeCallbacks(mWaitingOpponetCountDownRunable);

            mPkFakeUserDTO = result.data;
            // 1 显示PK对手界面
            mPkProlifeHeader.setImageUrl(mPkFakeUserDTO.photo);
            mPkNickName.setText(mPkFakeUserDTO.name);
            mPkWinNum.setText(mPkFakeUserDTO.winNum + "胜");
            mPkLoseNum.setText(mPkFakeUserDTO.loseNum + "负");

            mLoadingViewLayout.setVisibility(View.GONE);
            mPkLayout.setVisibility(View.GONE);
            mCountDownTv.setVisibility(View.VISIBLE);

            stopViewAnimation();

            // 启动倒计时
            mHandler.postDelayed(mPkTimeCountDownRunable, 0);
        }
    }

    /*************************  获取单词列表  ****************************/
    private void getPkWordList() {
        if (isRandomPkMode) {
            getPkRandomWordList(new QueryPKWordDTO(bookId, REAL_WORD_SIZE));
        } else {
            getPkFixedWordList(new QueryFixPKWordDTO(mPkInfoId));
        }
    }

    @Override
    public void getPkRandomWordList(QueryPKWordDTO queryWordDTO) {
        mPresenter.getPkRandomWordList(queryWordDTO);
    }

    @Override
    public void getPkRandomWordListSuccess(ServiceResult<List<WordDTO>> result) {
        getPkWordListSuccess(result);
    }

    @Override
    public void getPkFixedWordList(QueryFixPKWordDTO queryWordDTO) {
        mPresenter.getPkFixedWordList(queryWordDTO);
    }

    @Override
    public void getPkFixedWordListSuccess(ServiceResult<List<WordDTO>> result) {
        getPkWordListSuccess(result);
    }

    // Sends an empty SettingPkStatusDTO; showQuitDialog calls it for owners.
    private void disablePK() {
        disablePK(new SettingPkStatusDTO());
    }

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mPresenter.disablePK(mPkStatusDTO);
    }

    @Override
    public void disablePKSuccess(ServiceResult<Boolean> result) {
        LogUtil.e(TAG, "disablePKSuccess");
    }

    // Empty or null data is ignored and the previous list is kept. Words and count-down race each
    // other: PKTimeCountDownRunable calls openPkContentPage itself, and this method does so only
    // once an opponent exists and the count-down has ended, so whichever finishes last opens the
    // page.
    private void getPkWordListSuccess(ServiceResult<List<WordDTO>> result) {

        if (!CollectionUtils.isEmpty(result.data)) {

            mWordList = result.data;

            if (mPkFakeUserDTO != null && isCountDownOver) {
                openPkContentPage();
            }
        }
    }

    // The quit button goes through onBackPressed, so it follows the same exit rules as the back
    // key.
    @OnClick({R.id.m_quit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_quit_btn: {
                onBackPressed();
            }
            break;
            default:
                break;
        }
    }

    // Never calls super, so the back key only leaves through forceQuit or its dialogs. Once a real
    // opponent has loaded, it only shows a notice.
    @Override
    public void onBackPressed() {
        if (!mCanForceQuit) {
            AlertDialogUtil.showAlertView(this, "提示", "已经匹配对手,暂时不能退出", "知道了", new OnAlertDialogClickListener() {
                @Override
                public void onDismiss(AlertDialog mCompatDialog) {

                }

                @Override
                public void onCommit(AlertDialog mCompatDialog) {
                    mCompatDialog.dismiss();
                }

                @Override
                public void onCancel(AlertDialog mCompatDialog) {

                }
            }, false);
        } else {
            forceQuit();
        }
    }

    // A random match from the mode page leaves at once while no opponent is known, and asks first
    // after one arrives. Because only real matches clear mCanForceQuit, random mode can always
    // reach this method. If mRouterFrom matches none of these four values, nothing happens.
    private void forceQuit() {
        // 随机PK未匹配到对手时直接退出
        if (StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code) && StringUtils.equals(mPkType, PK_TYPE_ENUM.TYPE_RANDOM.code)) {
            if (mPkFakeUserDTO == null) {
                mHandler.removeCallbacks(mPkTimeCountDownRunable);
                finish();
            } else {
                showQuitDialog("确定要退出当前匹配吗", "确定", "取消", mIsUserCreateChatRoom);
            }
        } else if (StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.USER_SHARE_URL.code) || StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code)) {
            // 弹框提示再退出
            showQuitDialog("确定要退出当前PK吗", "确定", "取消", mIsUserCreateChatRoom);
        } else if (StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code)) {
            // Reached only by mode-page launches that are not random mode, since the random case
            // is taken by the first branch.
            showQuitDialog("确定要退出当前匹配吗", "确定", "取消", mIsUserCreateChatRoom);
        } else if (StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.FRIEND_URL.code)) {
            showQuitDialog("确定要退出当前匹配吗", "确定", "取消", mIsUserCreateChatRoom);
        }
    }

    // The flag parameter shadows the field, and every caller passes the field. On confirm, only
    // the start count-down is removed here; onDestroy removes the other runnables after finish.
    // Owners also post group-dismissal and PK-disabling events through the presenter's RxManager
    // and call disablePK.
    private void showQuitDialog(String msg, String positiveTitle, String cancelTitle, boolean mIsUserCreateChatRoom) {
        AlertDialogUtil.showAlertDialog(this, "提示", msg, positiveTitle, cancelTitle, new OnAlertDialogClickListener() {
            @Override
            public void onDismiss(AlertDialog mCompatDialog) {

            }

            @Override
            public void onCommit(AlertDialog mCompatDialog) {
                mCompatDialog.dismiss();
                // 关闭定时器
                mHandler.removeCallbacks(mPkTimeCountDownRunable);
                if (mIsUserCreateChatRoom) {
                    //  解散PK群信息并禁用PK信息
                    mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
                    mPresenter.mRxManager.post(OBSERVABLE_CODE.DISABLE_EGO_PK_INFO.code, mPkInfoId);
                    disablePK();
                }
                finish();
            }

            @Override
            public void onCancel(AlertDialog mCompatDialog) {
                mCompatDialog.dismiss();
            }
        });
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    // Removes the count-down first so a later tick cannot call this again. It needs at least
    // REAL_WORD_SIZE words. When there are fewer, for example when the count-down ends before the
    // words arrive, the guard stays set until the dialog's button re-requests the list and clears
    // it.
    private void openPkContentPage() {
        // 停止定时器
        mHandler.removeCallbacks(mPkTimeCountDownRunable);

        if (!isDuplication) {

            isDuplication = true;

            if (!CollectionUtils.isEmpty(mWordList) && mWordList.size() >= REAL_WORD_SIZE) {
                Bundle bundle = new Bundle();
                // The cast requires the list held in mWordList to be an ArrayList.
                bundle.putParcelableArrayList(EGO_PK_WORD_LIST, (ArrayList<WordDTO>) mWordList);
                bundle.putParcelable(EGO_CUR_USER_INFO, mStatisticsDTO);
                bundle.putParcelable(EGO_PK_USER_INFO, mPkFakeUserDTO);

                IMTransportDataBaseDTO mTransportDataBaseDTO = new IMTransportDataBaseDTO();
                // identifier holds the opponent id copied from the handshake; in random mode it is
                // whatever mQueryOpponentDTO holds.
                mTransportDataBaseDTO.identifier = mQueryOpponentDTO.identifier;
                mTransportDataBaseDTO.chatRoomId = mChatRoomId;
                mTransportDataBaseDTO.pkModeType = mPkType;
                mTransportDataBaseDTO.pkInfoId = mPkInfoId;
                bundle.putParcelable(EGO_IM_PK_DATA_INFO, mTransportDataBaseDTO);
                bundle.putString("mRouterFrom", mRouterFrom);
                bundle.putString("mPkType", mPkType);

                Intent intent = new Intent(EgoPkMainActivity.this, EgoPkContentActivity.class);
                intent.putExtras(bundle);

                // Launches after one second, then finishes so the back stack does not return to
                // this matching screen.
                mHandler.postDelayed(() -> {
                    DialogUtil.dismissDialog();
                    startActivity(intent);
                    EgoPkMainActivity.this.finish();
                }, 1000);
            } else {
                AlertDialogUtil.showAlertView(this, "提示", "抱歉,获取单词数过少,无法进行PK", "重新获取单词", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        EgoPkMainActivity.this.getPkWordList();
                        EgoPkMainActivity.this.isDuplication = false;
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {

                    }
                }, false);
            }
        }
    }

    // Removes all four timer runnables so none of them runs after destruction. It stops the chat
    // presenter only when one was created, which never happens in random mode.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mPkTimeCountDownRunable);
        mHandler.removeCallbacks(mGetFakeOpponentUserRunable);
        mHandler.removeCallbacks(mWaitingOpponetCountDownRunable);
        mHandler.removeCallbacks(mHandShakeCountDownRunable);

        if (mChatPresenter != null) {
            mChatPresenter.stop();
        }

        stopViewAnimation();
    }

    // Joins the message's elements, reads the custom JSON out of them and parses it with Gson.
    // Unparseable JSON is logged and dropped, and nothing is dispatched until this user owns the
    // room or has accepted.
    @Override
    public void showMessage(TIMMessage message) {

        if (message != null) {
            LogUtil.e(TAG, "showMessage(TIMMessage message)");
        } else {
            return;
        }

        // 处理一条新消息
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage != null && mMessage instanceof CustomMessage) {
            List<TIMElem> elems = new ArrayList<>();
            for (int i = 0; i < message.getElementCount(); i++) {
                elems.add(message.getElement(i));
            }

            String mJsonStr = CustomMessage.getString(elems).toString();
            if (!StringUtils.isEmpty(mJsonStr)) {
                // 解析PK定制消息
                IMTransportDTO mImTransportDTO;
                try {
                    mImTransportDTO = mGson.fromJson(mJsonStr, IMTransportDTO.class);
                } catch (JsonParseException e) {
                    LogUtil.e(TAG, "parse transport json failed: " + e.getMessage());
                    return;
                }
                LogUtil.e(TAG, "mImTransportDTO: " + mImTransportDTO.toString());
                if (isAccept || mIsUserCreateChatRoom) {
                    receiveIMTransportData(mImTransportDTO);
                }
            }
        }
    }

    // Uses the same decoding for each message in turn. Messages marked HasDeleted are skipped, and
    // one bad JSON body only skips that message.
    @Override
    public void showMessage(List<TIMMessage> messages) {
        LogUtil.e(TAG, "showMessage(List<TIMMessage> messages)");

        // 批量处理消息
        for (int i = 0; i < messages.size(); ++i) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage != null && messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }

            if (mMessage != null && mMessage instanceof CustomMessage) {
                List<TIMElem> elems = new ArrayList<>();
                for (int j = 0; j < mMessage.getMessage().getElementCount(); j++) {
                    elems.add(mMessage.getMessage().getElement(j));
                }

                String mJsonStr = CustomMessage.getString(elems).toString();
                if (!StringUtils.isEmpty(mJsonStr)) {
                    // 解析PK定制消息
                    IMTransportDTO mImTransportDTO;
                    try {
                        mImTransportDTO = mGson.fromJson(mJsonStr, IMTransportDTO.class);
                    } catch (JsonParseException e) {
                        LogUtil.e(TAG, "parse transport json failed: " + e.getMessage());
                        continue;
                    }
                    LogUtil.e(TAG, "mImTransportDTO: " + mImTransportDTO.toString());
                    if (isAccept || mIsUserCreateChatRoom) {
                        receiveIMTransportData(mImTransportDTO);
                    }
                }
            }
        }
    }

    // Only clears the local list; nothing in this class adds to mChatDatas.
    @Override
    public void clearAllMessage() {
        mChatDatas.clear();
    }

    /**
     * 判断用户是否在PK中
     */
    @Override
    protected Boolean isUserInPK() {
        return true;
    }

    // An empty body: push popups get no handling while this screen is open.
    @Override
    public void handleXGPushMessage(MessagePopupDTO messagePopupDTO) {
    }

    // Locking the screen ends the PK for this user. sendMessage for SCREEN_OFF is called before
    // finish runs.
    @Override
    public void onScreenStatusOff() {
        super.onScreenStatusOff();
        // 在PK的时候锁屏, 发送IM消息并退出
        sendScreenOffImTransportData();
        finish();
    }

    @Override
    public void onScreenStatusUserPresent() {
        super.onScreenStatusUserPresent();
        // Tells the room the user unlocked the screen; no local state changes.
        sendUserPresentImTransportData();
    }

    /**
     * 禁用此函数
     */
    @Override
    public void showPkInviteDialog(MessagePopupDTO messagePopupDTO) {
    }

    /**
     * 获取对手
     */
    private class GetFakeOpponentUserRunable implements Runnable {
        /**
         * Runs once, after the random delay set in initView; its result comes back in
         * getEgoPkOpponentSuccess.
         */
        @Override
        public void run() {
            mHandler.removeCallbacks(mGetFakeOpponentUserRunable);
            getEgoPkOpponent(mQueryOpponentDTO);
        }
    }

    /**
     * 双人对战,等待对手加入挑战计时
     */
    private class WaitingOpponetCountDownRunable implements Runnable {
        /**
         * Posted only by the owner, with its first run immediate and one tick per second after
         * that. On timeout it posts DISMISS_PK_GROUP_INFO before showing the dialog, whose single
         * button finishes the activity.
         */
        @Override
        public void run() {
            mHandler.removeCallbacks(mWaitingOpponetCountDownRunable);

            mGetOpponentWaitingTime--;
            if (mGetOpponentWaitingTime <= 1) {
                //  解散PK群信息
                mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
                // 超时
                AlertDialogUtil.showAlertView(EgoPkMainActivity.this, "提示", "没有好友加入挑战, 挑战将关闭", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {

                    }
                }, false);
            } else {
                mHandler.postDelayed(mWaitingOpponetCountDownRunable, 1000);
            }
        }
    }

    /**
     * pk开始计时
     */
    private class PKTimeCountDownRunable implements Runnable {
        @Override
        public void run() {
            // Each runnable first removes itself so at most one copy stays queued, even if it was
            // posted twice.
            mHandler.removeCallbacks(mPkTimeCountDownRunable);

            mPkStartCountDownTimeLength--;
            mCountDownTv.setText("" + mPkStartCountDownTimeLength);

            if (mPkStartCountDownTimeLength <= 1) {
                // 倒计时结束执行跳转操作
                isCountDownOver = true;
                openPkContentPage();
            } else {
                mHandler.postDelayed(mPkTimeCountDownRunable, 1000);
            }
        }
    }

    /**
     * 握手倒计时
     */
    private class HandShakeCountDownRunable implements Runnable {
        /**
         * Posted only by joinGroupSuccess. When no HANDSHAKE arrives before the ninth tick, the
         * dialog ends the screen and the timer is not posted again.
         */
        @Override
        public void run() {
            mHandler.removeCallbacks(mHandShakeCountDownRunable);

            mHandShakeTimeLength--;
            if (mHandShakeTimeLength <= 1) {
                AlertDialogUtil.showAlertView(EgoPkMainActivity.this, "提示", "对方没有响应邀请信息, 挑战将关闭", new OnAlertDialogClickListener() {
                    @Override
                    public void onDismiss(AlertDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AlertDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel(AlertDialog mCompatDialog) {

                    }
                }, false);
            } else {
                mHandler.postDelayed(mHandShakeCountDownRunable, 1000);
            }
        }
    }
}
