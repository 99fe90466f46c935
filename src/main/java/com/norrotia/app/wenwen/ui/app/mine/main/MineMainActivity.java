/*
 * Runs the personal "mine" screen: it shows the current user's avatar, nickname and stats, a badge
 * for new group messages, and buttons that open other screens through router codes. Each request
 * goes to mPresenter, and results come back through the matching *Success methods of
 * MineMainProtocol.View. onResume and pull-to-refresh both re-fetch user details, and
 * getUserDetailInfoSuccess stops the refresh spinner. A scroll listener switches the toolbar
 * between a clear style with white icons and an opaque style with black icons. The share flow goes
 * listShareContent, then listShareContentSuccess, then a share sheet, and a completed share is
 * reported through userShareApp.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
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
 * Registered with the activity router under this path, so other screens can open it by that
 * string.
 */
@Router("native.app.mine.main")
public class MineMainActivity extends BaseActivity<MineMainPresenter, MineMainModel> implements MineMainProtocol.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MineMainActivity";
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_mine_bg)
    SmartImageView mMineBgView;
    @BindView(R.id.m_blur_view)
    ImageView mBlurView;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_user_nickname)
    TextView mUserNickname;
    @BindView(R.id.m_word_num)
    TextView mWordNum;
    @BindView(R.id.m_pk_win_percent)
    TextView mPkWinPercent;
    @BindView(R.id.m_avatar_img)
    CircleImageView mAvatarImg;
    @BindView(R.id.m_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_continue_days)
    TextView mContinueDays;
    @BindView(R.id.m_wendou_value)
    TextView mWendouValue;
    @BindView(R.id.m_token_value)
    TextView mTokenValue;
    @BindView(R.id.m_red_packet_num)
    TextView mRedPacketNum;
    @BindView(R.id.m_hornor_name)
    TextView mHornorName;
    /**
     * Threshold on the 0–255 scale that the scroll ratio is mapped onto; 127 is about half of 255.
     */
    private static final float M_DEFAULT_ALPHA = 127;
    /**
     * Filled in by onCreateOptionsMenu. It stays null until the menu exists, which is why the
     * scroll listener checks it first.
     */
    private Menu menu;
    /**
     * Running sum of scrollY - oldScrollY. The deltas cancel out, so the sum equals how far the
     * content has moved since the listener was set. It is a float so the ratio against the toolbar
     * height is not cut to 0 or 1 by integer division.
     */
    private float mCurScrollViewDy = 0;
    @BindView(R.id.m_new_msg)
    AppCompatImageView mNewMsg;
    /**
     * One request object reused for every group-message check. Only lastMsgId is rewritten before
     * each call.
     */
    private CheckGroupMsgDTO mCheckGroupMsgDTO = new CheckGroupMsgDTO();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so the scroll listener can swap the white and black share groups later.
        boolean result = super.onCreateOptionsMenu(menu);
        this.menu = menu;
        return result;
    }

    @Override
    public void initView() {
        // Empties the toolbar's own title. The shown title is mToolbarTitle, whose colour the
        // scroll listener changes.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Fills in the avatar and nickname from the cached current user straight away, before any
        // network result arrives.
        modifyUserInfoSuccess();

        // toolbar turns opaque once the content has scrolled past half of its height
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // One drawable shared by both branches. Only its alpha changes, to 255 when opaque or
            // 0 when clear.
            Drawable mDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_toolbar_white);
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mCurScrollViewDy +=  (scrollY - oldScrollY);
                // Example: with a toolbar 112 px high and 56 px scrolled, 56 / 112 * 255 = 127.5 ≥
                // 127, so the opaque style applies. At 50 px the result is 113.8 and the toolbar
                // stays clear. Each scroll event applies one style in full, even when it has not
                // changed.
                if (mCurScrollViewDy / mToolbar.getMeasuredHeight() * 255 >= M_DEFAULT_ALPHA){
                    mDrawable.setAlpha(255);
                    mToolbar.setBackground(mDrawable);
                    mToolbar.setNavigationIcon(R.drawable.ic_back_black);
                    mToolbarTitle.setTextColor(UIUtils.getColor(R.color.colorNormalTextColor));
                    if (menu != null) {
                        menu.setGroupVisible(R.id.m_share_group_white, false);
                        menu.setGroupVisible(R.id.m_share_group_black, true);
                    }
                } else {
                    mToolbar.setNavigationIcon(R.drawable.ic_back_white);
                    mToolbarTitle.setTextColor(UIUtils.getColor(R.color.white));
                    mDrawable.setAlpha(0);
                    mToolbar.setBackground(mDrawable);
                    if (menu != null) {
                        menu.setGroupVisible(R.id.m_share_group_white, true);
                        menu.setGroupVisible(R.id.m_share_group_black, false);
                    }
                }
            }
        });
        // A pull calls onRefresh and then getUserDetailInfo. The spinner is cleared in
        // getUserDetailInfoSuccess.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);

        checkGroupMsg(mCheckGroupMsgDTO);
    }

    @Override
    public void modifyUserInfoSuccess() {
        mAvatarImg.setImageUrl(WenWenApplication.currentUser().photo);
        // When the nickname is empty, the text shown asks the user to tap the avatar to set a
        // nickname.
        mUserNickname.setText(StringUtils.isEmpty(WenWenApplication.currentUser().nickname) ? "点击头像设置昵称" : WenWenApplication.currentUser().nickname);
    }

    /**
     * Builds the share sheet from the content list the server sent, using the app name, the NORMAL
     * share type and the current user. Only a completed share calls back into the app; errors and
     * cancels do nothing.
     */
    private void onShareBtnSelected(List<UserShareContentRespDto> respDtoList) {
        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name), SHARE_TYPE.NORMAL, respDtoList, WenWenApplication.currentUser(), null, new OnShareResultListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                // Reports the completed share with an empty UserShareDTO.
                userShareApp(new UserShareDTO());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        ShareUtil.showShareBottomSheet(this, mBottomSheetLayout, oks);
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        mPresenter.userShareApp(mUserShareDTO);
    }

    @Override
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {

    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // The progress dialog opens before the request is sent.
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {
        // The server's content list goes straight into the share sheet builder.
        onShareBtnSelected(result.data);
    }

    /**
     * Each id here needs a matching case below and a click listener in
     * MineMainActivity_ViewBinding. An id that is listed but has no case does nothing.
     */
    @OnClick({R.id.m_avatar_img, R.id.m_invite_btn, R.id.m_score_btn, R.id.m_hornor_btn, R.id.m_group_btn, R.id.m_red_packet_btn, R.id.m_note_book_btn, R.id.m_setting_btn, R.id.m_aboutus_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_avatar_img:
                Routers.open(this, ROUTER_CODE.MINE_USER_INFO.code);
                break;
            case R.id.m_invite_btn:
                Routers.open(this, ROUTER_CODE.MINE_INVITE_MAIN.code);
                break;
            case R.id.m_score_btn:
                Routers.open(this, ROUTER_CODE.MINE_WENDOU_MAIN.code);
                break;
            case R.id.m_hornor_btn:
                Routers.open(this, ROUTER_CODE.MINE_HORNOR_MAIN.code);
                break;
            case R.id.m_group_btn:
                Routers.open(this, ROUTER_CODE.APP_GROUP_MAIN.code);
                break;
            case R.id.m_red_packet_btn:
                Routers.open(this, ROUTER_CODE.MINE_SHARE_SUCCED.code);
                break;
            case R.id.m_note_book_btn:
                Routers.open(this, ROUTER_CODE.NOTE_MAIN.code);
                break;
            case R.id.m_setting_btn:
                Routers.open(this, ROUTER_CODE.SYS_SET_MAIN.code);
                break;
            case R.id.m_aboutus_btn:
                Routers.open(this, ROUTER_CODE.MINE_ABOUT_US.code);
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
        // Passes "0" as the default and casts the result to String, so whatever is stored under
        // this key must be a String. Otherwise the cast throws ClassCastException.
        mCheckGroupMsgDTO.lastMsgId = (String) SPUtil.get("M_CHECK_GROUP_MSG_KEY", "0");
        mPresenter.checkGroupMsg(mCheckGroupMsgDTO);
    }

    @Override
    public void checkGroupMsgSuccess(ServiceResult<Boolean> result) {
        // result.data is a Boolean that gets unboxed here, so a null value throws
        // NullPointerException instead of choosing a branch.
        if (result.data) {
            onNewGroupMsg();
        } else {
            onNoGroupMsg();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including returns from the screens opened in
        // onViewClicked. This way the badge and stats show changes made there.
        checkGroupMsg(mCheckGroupMsgDTO);
        getUserDetailInfo();
        super.onResume();

    }

    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    @Override
    public void getUserDetailInfoSuccess(ServiceResult<UserBean> result) {
        // The server-provided stats and nickname are only replaced when data is present. The lines
        // after this block run either way.
        if (result.data != null) {
            UserBean mUserBean = result.data;
            mContinueDays.setText(mUserBean.getSignInDayNumDesc());
            mWendouValue.setText(mUserBean.getBeanNumDesc());
            // Converted to a String first, because TextView.setText given a bare int treats it as
            // a string resource id.
            mTokenValue.setText(String.valueOf(mUserBean.getTokenNum()));
            mRedPacketNum.setText(mUserBean.getRedPackFeeDesc());
            mHornorName.setText(mUserBean.getHonorLevelName());
            mUserNickname.setText(mUserBean.getNickname());
        }
        // The word count and PK text come from currentUser(), not from this response.
        mWordNum.setText(currentUser().getWordNumDesc());
        mPkWinPercent.setText(currentUser().getPkDesc());
        // Stops the pull-to-refresh spinner in every case, including when data is null.
        mSwipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onRefresh() {
        getUserDetailInfo();
    }

}
