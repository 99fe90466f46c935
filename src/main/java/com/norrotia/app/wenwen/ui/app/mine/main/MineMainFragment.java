/*
 * Runs the personal-center screen: it shows the current user's avatar, nickname, counters and VIP
 * flag, a badge for new group messages, and a share sheet. Each request goes from a fragment
 * method to the presenter, which subscribes to a model observable and calls back a matching
 * *Success method that fills the views. Profile details are reloaded in initData, onResume,
 * whenever the fragment becomes visible, and on pull-to-refresh. The one mCheckGroupMsgDTO
 * instance is reused by every group-message check, with lastMsgId reloaded from preferences each
 * time. Sharing first loads the share content, then opens a bottom sheet, and records a completed
 * share back to the server.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.OnShareResultListener;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.HashMap;
import java.util.List;

/**
 * @Description:  个人中心主界面
 */
public class MineMainFragment extends BaseFragment<MineMainPresenter, MineMainModel> implements MineMainProtocol.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MineMainFragment";
    private static final float M_DEFAULT_ALPHA = 127.0f;
    private float mCurScrollViewDy = 0;


    /**
     * ButterKnife fills these view fields when it binds the inflated layout, so none of them may
     * be touched before that binding has run.
     */
    @BindView(R.id.m_blur_view)
    ImageView mBlurView;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_user_nickname)
    TextView mUserNickname;
    @BindView(R.id.m_avatar_img)
    CircleImageView mAvatarImg;
    @BindView(R.id.m_hornor_name)
    TextView mHornorName;
    @BindView(R.id.m_continue_days)
    TextView mContinueDays;
    @BindView(R.id.m_wendou_value)
    TextView mWendouValue;
    @BindView(R.id.m_score_value)
    TextView mScoreValue;
    @BindView(R.id.m_token_value)
    TextView mTokenValue;
    @BindView(R.id.m_pk_win_percent)
    TextView mPkWinPercent;
    @BindView(R.id.m_red_packet_num)
    TextView mRedPacketNum;
    @BindView(R.id.m_word_num)
    TextView mWordNum;
    @BindView(R.id.m_new_msg)
    AppCompatImageView mNewMsg;
    @BindView(R.id.m_mine_bg)
    SmartImageView mMineBgView;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_share_third_image_view)
    AppCompatImageView mShareThirdImageView;
    @BindView(R.id.user_vip_flag_container)
    AppCompatImageView userVipFlagContainer;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_nested_scroll_view)
    NestedScrollView mNestedScrollView;

    // 首次查询，默认使用lastMsgId 为0
    private CheckGroupMsgDTO mCheckGroupMsgDTO = new CheckGroupMsgDTO();


    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup mContainer) {
        // attachToRoot is false so the container only supplies layout params while the fragment
        // machinery attaches the view; this is the same layout that getLayoutId reports.
        return inflater.inflate(R.layout.activity_app_mine_main, mContainer, false);
    }

    /**
     * Order matters: the action bar is set up first, the cached avatar and name from currentUser
     * are shown at once, and only then are fresh details and the group-message flag requested, so
     * the screen is never blank while requests are in flight.
     */
    @Override
    public void initData() {

        //将menu重toolbar上显示
        setHasOptionsMenu(true);

        //toolbar 处理
        mToolbar.setTitle("");
       // The title is cleared before the toolbar becomes the action bar so that the activity label
       // is not shown; setHasOptionsMenu above lets this fragment add menu items to it.
       getActivityInstance().setSupportActionBar(mToolbar);

        // 用户基础信息
        modifyUserInfoSuccess();

        // 刷新数据
        getUserDetailInfo();

        /*下拉刷新*/
        mSwipeRefreshLayout.setOnRefreshListener(this);  //滑动监听事件
        //设置小圆圈的颜色，会循环显示这些颜色。
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);

        // 是否有新的群消息
        checkGroupMsg(mCheckGroupMsgDTO);

        //第三方用户分享
        mShareThirdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new empty request object on each click; the loading dialog opened in
                // listShareContent is closed by the presenter.
                listShareContent(new UserShareDTO());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_main;
    }


    /**
     * Called from initData, after a detail fetch, and by the presenter on the
     * MODIFY_USER_INFO_SUCCESS event; it always reads WenWenApplication.currentUser() rather than
     * a server reply.
     */
    @Override
    public void modifyUserInfoSuccess() {
        mAvatarImg.setImageUrl(WenWenApplication.currentUser().photo);
        // A null or empty nickname shows the prompt to tap the avatar to set one, instead of a
        // blank line.
        mUserNickname.setText(StringUtils.isEmpty(WenWenApplication.currentUser().nickname) ? "点击头像设置昵称" : WenWenApplication.currentUser().nickname);
    }

    // ---------------------------- Presenter接口回调 ----------------------------------------

    /*分享处理*/
    private void onShareBtnSelected(List<UserShareContentRespDto> list) {

        // Share parameters use the app name as title, the NORMAL share type, the server-provided
        // content list and the current user; only onComplete does anything, reporting the share,
        // while errors and cancels are ignored.
        OnekeyShare oks = ShareUtil.initSharePara(
                UIUtils.getString(R.string.app_name),
                SHARE_TYPE.NORMAL,
                list,
                WenWenApplication.currentUser(), null,
                new OnShareResultListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // 记录用户分享成功
                        userShareApp(new UserShareDTO());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
        // The prepared share is shown inside the mBottomSheetLayout bound from this screen's
        // layout.
        ShareUtil.showShareBottomSheet(getActivityInstance(),mBottomSheetLayout, oks);
    }

    /**
     * Preference key holding the last group message id that is sent with each check.
     */
    private static final String CHECK_GROUP_MSG_KEY = "M_CHECK_GROUP_MSG_KEY";



    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // The server's answer is only passed to userShareAppSuccess, which does nothing with it.
        mPresenter.userShareApp(mUserShareDTO);
    }

    @Override
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> mServiceResult) {
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // The dialog opened here is hidden by the presenter on both the error and the result path.
        ProcessDialogUtil.show(getActivityInstance());
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> mServiceResult) {
        // Whatever list the server returned goes straight into the share sheet setup.
        onShareBtnSelected(mServiceResult.data);
    }

    @OnClick({R.id.m_avatar_img, R.id.m_mine_ranking_btn, R.id.m_user_info_btn, R.id.m_invite_btn,
            R.id.m_score_btn, R.id.m_hornor_btn, R.id.m_mine_account_money_btn, R.id.m_mine_token_money_btn,
            R.id.m_group_btn, R.id.m_red_packet_btn, R.id.m_note_book_btn, R.id.m_setting_btn, R.id.m_aboutus_btn})
    public void onViewClicked(View view) {
        // One handler for all listed ids; the avatar and the user-info button open the same route,
        // and an id not in the switch does nothing.
        switch (view.getId()) {
            //用户区
            case R.id.m_avatar_img:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_USER_INFO.code);
                break;
            case R.id.m_mine_ranking_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_MINE_RANKING.code);
                break;
            case R.id.m_user_info_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_USER_INFO.code);
                break;
            //邀请区
            case R.id.m_invite_btn://邀请
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_INVITE_MAIN.code);
                break;
            //成长区
            case R.id.m_score_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_WENDOU_MAIN.code);
                break;
            case R.id.m_hornor_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_HORNOR_MAIN.code);
                break;
            //钱袋区
            case R.id.m_mine_account_money_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_MINE_ACCOUNT_MONEY_MIAN.code);
                break;
            case R.id.m_mine_token_money_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_MINE_TOKEN_JILU.code);
                break;
            case R.id.m_group_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_GROUP_MAIN.code);
                break;
            case R.id.m_red_packet_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_SHARE_SUCCED.code);
                break;
            //应用区
            case R.id.m_note_book_btn://笔记本
                Routers.open(getActivityInstance(), ROUTER_CODE.NOTE_MAIN.code);
                break;
            case R.id.m_setting_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.SYS_SET_MAIN.code);
                break;
            case R.id.m_aboutus_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.MINE_ABOUT_US.code);
                break;
        }
    }

    @Override
    public void onNoGroupMsg() {
        mNewMsg.setVisibility(View.GONE);
    }

    @Override
    public void onNewGroupMsg() {
        mNewMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        // This assigns to the parameter, which shadows the field of the same name; callers pass
        // the field, so the shared DTO is updated. When no id has been stored yet the default "0"
        // is sent, and the cast requires the stored value to be a String.
        mCheckGroupMsgDTO.lastMsgId = (String)SPUtil.get(CHECK_GROUP_MSG_KEY, "0");
        mPresenter.checkGroupMsg(mCheckGroupMsgDTO);
    }

    @Override
    public void checkGroupMsgSuccess(ServiceResult<Boolean> mServiceResult) {
        // The Boolean is unboxed here; the presenter calls this only for successful replies, so
        // true shows the badge and false hides it.
        if (mServiceResult.data) {
            onNewGroupMsg();
        } else {
            onNoGroupMsg();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this when the fragment's visibility changes; only the change to visible
        // triggers a fresh message check and a profile reload.
        super.setUserVisibleHint(isVisibleToUser);
        //查看群消息通知
        if (isVisibleToUser) {
            checkGroupMsg(mCheckGroupMsgDTO);
            getUserDetailInfo();
        }
    }

    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    @Override
    public void getUserDetailInfoSuccess(ServiceResult<UserBean> mServiceResult) {
        // With null data the counters keep their old text, but the word count and PK text below
        // are still refreshed and the spinner is still stopped.
        if (mServiceResult.data != null) {
            UserBean mUserBean = mServiceResult.data;
            mContinueDays.setText(mUserBean.getSignInDayNumDesc());
            mWendouValue.setText(mUserBean.getBeanNumDesc());
            mScoreValue.setText(mUserBean.getScoreNumDesc());
            // The token count is a number converted with String.valueOf, while the other counters
            // use description strings built by UserBean.
            mTokenValue.setText(String.valueOf(mUserBean.getTokenNum()));
            mRedPacketNum.setText(mUserBean.getRedPackFeeDesc());

            mHornorName.setText(mUserBean.getHonorLevelName());

            // The VIP marker follows the vip flag on each reply, so it is hidden again when a
            // later reply clears it.
            if (mServiceResult.data.vip) {
                userVipFlagContainer.setVisibility(View.VISIBLE);
            } else {
                userVipFlagContainer.setVisibility(View.GONE);
            }
            modifyUserInfoSuccess();
        }
        // These two values come from the activity's currentUser(), not from the reply, so they
        // update even when data is null.
        mWordNum.setText(getActivityInstance().currentUser().getWordNumDesc());
        mPkWinPercent.setText(getActivityInstance().currentUser().getPkDesc());
        // 结束下拉刷新动画
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Only starts a reload; the refresh spinner is cleared in getUserDetailInfoSuccess.
        getUserDetailInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the loads from initData and setUserVisibleHint,
        // so several detail requests can overlap.
        getUserDetailInfo();
    }
}
