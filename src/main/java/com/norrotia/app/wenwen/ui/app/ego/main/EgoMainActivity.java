/*
 * Drives the word-learning home screen: it loads the user's learning statistics through the
 * presenter and fills the toolbar, PK record, walkman and progress views from them. It caches the
 * last good result in the local database so a failed load can still show data. Two study modes
 * share one progress ring, and a Handler-driven runnable swaps the big study button with the
 * current mode's info panel every three seconds. On first use a chain of guide overlays runs
 * before any statistics are shown. It also polls for new homework and group messages, mirrors
 * walkman word lists into the local database, signs the user in daily, and logs into the IM
 * service before replaying the intent it was started with.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.word.WordHelperUtil;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WORD_MODULE_CODE;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WALKMAN_WORD_LOAD_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanPlayStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.PopupDataDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.greendao.dao.EgoUserStatisticsDTODao;
import com.norrotia.app.wenwen.greendao.dao.WalkmanAlbumDTODao;
import com.norrotia.app.wenwen.greendao.dao.WalkmanPlayStatusDTODao;
import com.norrotia.app.wenwen.greendao.dao.WordDTODao;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.update.UpdateAgent;
import com.norrotia.app.wenwen.library.update.UpdateUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.guideview.Guide;
import com.norrotia.app.wenwen.library.view.widget.guideview.GuideBuilder;
import com.norrotia.app.wenwen.library.view.widget.progressbar.CircularMusicProgressBar;
import com.norrotia.app.wenwen.ui.app.ego.main.component.EgoMainJCSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.main.component.EgoMainPKSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.main.component.EgoMainWMSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.main.util.RouterUtil;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.homework.entity.CheckHomeWorkDTO;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;
import com.tinkerpatch.sdk.TinkerPatch;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Router({"native.app.ego.main", "native.ego.main"})
@RuntimePermissions
public class EgoMainActivity extends BaseActivity<EgoMainPresenter, EgoMainModel> implements EgoMainProtocol.View
        ,SwipeRefreshLayout.OnRefreshListener{
    // Indexed by mTab, so mTab must stay 0 or 1; the chosen entry is passed as the mTitle query
    // parameter when the study screen opens.
    public static final String M_TITLE_ARR[] = {"记忆闯关", "越背越薄"};
    // Window in milliseconds within which a second back press exits in the ego version.
    public static final int M_DOUBLE_CLICK_LENGTH = 2000;
    // Delay in milliseconds between each swap of study button and info panel done by
    // mSwitchBgRunable.
    private static final int M_TIME_LENGTH_L = 3 * 1000;
    private static final String TAG = "EgoMainActivity";

    private ActionBar mActionBar;

    //首页数据源
    private int mTab = 0;
    // Starts non-null so click handlers and progress refreshes can read it before the first load;
    // each applied statistics result replaces it.
    private EgoUserStatisticsDTO mStatisticsDTO = new EgoUserStatisticsDTO();

    private Guide mGuide;
    // True while a guide overlay is visible; every show method returns early when it is set, so
    // guides never stack.
    private boolean isMaskShow = false;
    // Preference key for the first-use flag; changing its string makes every user see the guide
    // chain again.
    private static final String M_IS_FIRST_USE_EGO_SP_KEY = "M_IS_FIRST_USE_EGO_SP_KEY6";
    // While true, statistics results are not applied and the guide chain is shown instead; cleared
    // and saved when the PK guide is dismissed.
    private boolean mIsFirstUserEgo = true;
    private Handler mHandler = new Handler();
    // Phase flag for mSwitchBgRunable: true means its next run shows the info panel, false means
    // it shows the plain study button.
    private boolean isStartShow = true;
    // Progress figures copied from mStatisticsDTO, from which the ring percentages are computed.
    private BookStatisticsDTO mBookStatisticsDTO = new BookStatisticsDTO();
    // Lets the saved mode be applied to the views only once, on the first statistics result after
    // first use.
    private boolean mHasSwitched = false;
    // Set false once statistics are applied and back to true by refreshEgoStatistics; onResume
    // reloads only while it is true.
    private boolean mNeedRefreshData = true;
    private EgoUserStatisticsDTODao mStatisticsDTODao;
    public static final String M_BEIDANCI_TAB_SP_KEY = "M_BEIDANCI_TAB_SP_KEY";
    // Cleared only after a non-empty walkman list is stored, and set again by
    // lazyReloadWalkmanData; onResume requests the list while it is true.
    private boolean mNeedLazyRefreshWalkmanData = true;
    // Reused request object; checkHomework overwrites its last id from preferences before every
    // request.
    private CheckHomeWorkDTO mCheckHomeWorkDTO = new CheckHomeWorkDTO();
    public static final String M_CHEK_HOME_WORK_KEY = "M_CHEK_HOME_WORK_KEY";
    // Reused request object; checkGroupMsg overwrites its last id from preferences before every
    // request.
    private CheckGroupMsgDTO mCheckGroupMsgDTO = new CheckGroupMsgDTO();
    public static final String M_CHECK_GROUP_MSG_KEY = "M_CHECK_GROUP_MSG_KEY";
    // Last PK chat room id reported by createPkGroupInfoSuccess, read by dismissPKGroupInfo.
    private String mChatRoomId;
    // Set only after an IM login succeeds; until then onResume keeps requesting IM credentials.
    private boolean hasIMUserInfo = false;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_to_beidanci_bg_btn)
    AppCompatImageButton mToBeidanciBgBtn;
    @BindView(R.id.m_to_beidanci_btn)
    AppCompatImageButton mToBeidanciBtn;
    @BindView(R.id.m_chuanguang_info_layout)
    PercentRelativeLayout mChuanguangInfoLayout;
    @BindView(R.id.m_yuebeiyuebao_info_layout)
    PercentRelativeLayout mYuebeiyuebaoInfoLayout;
    @BindView(R.id.m_mode_view)
    AppCompatImageView mModeView;
    @BindView(R.id.m_change_mode_btn)
    AppCompatImageButton mChangeModeBtn;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_pk_total_num)
    TextView mTotalNum;
    @BindView(R.id.m_win_num)
    TextView mWinNum;
    @BindView(R.id.m_cur_guangqia_name)
    TextView mCurGuangqiaName;
    @BindView(R.id.m_total_guangqia)
    TextView mTotalGuangqia;
    @BindView(R.id.m_hornor_name)
    TextView mHornorName;
    @BindView(R.id.m_shengyu_danci_shu)
    TextView mShengyuDanciShu;
    @BindView(R.id.m_danci_total_num)
    TextView mDanciTotalNum;
    @BindView(R.id.m_progress_bar)
    CircularMusicProgressBar mProgressBar;
    @BindView(R.id.m_collect_num)
    TextView mCollectNum;
    @BindView(R.id.m_album_name)
    TextView mAlbumName;
    @BindView(R.id.m_cihuiliang)
    TextView mCiHuiLiang;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_homework_btn)
    PercentRelativeLayout mHomeworkBtn;
    @BindView(R.id.m_homework_icon)
    AppCompatImageView mHomeworkIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mStatisticsDTODao = GreenDaoUtil.getInstance().getEgoUserStatisticsDTODao();
        // Both preference reads pass the field's current value as default, so a fresh install
        // starts with the guides on and mode 0.
        mIsFirstUserEgo = (boolean) SPUtil.get(M_IS_FIRST_USE_EGO_SP_KEY,mIsFirstUserEgo);
        mTab = (int) SPUtil.get(M_BEIDANCI_TAB_SP_KEY,mTab);
        // In the ego version the up arrow is hidden and back presses go to the double-press exit
        // in onBackPressed.
        if (mActionBar != null) {
            if (WenWenConst.EGO_VERSION) {
                mActionBar.setDisplayHomeAsUpEnabled(false);
            } else {
                mActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        //检测更新
        checkUpdate();
        //获取用户信息(获取称号信息)
        getUserDetailInfoSuccess();
        //处理初始化跳转参数
        mRouterIntent = getIntent();
        //初始化单词助手
        WordHelperUtil.init();
        //初始化swiprefresh
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Spinner colour only; the listener set above routes pulls to onRefresh.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        //获取个人数据统计
        getEgoStatistics();
        // Asks the patch SDK to look for a patch each time this screen is created.
        TinkerPatch.with().fetchPatchUpdate(true);
        initCheck();
    }

    private void initCheck() {
        mScheduledExecutorService = ThreadUtil.getScheduledInstance();
        // Runs checkNew at once and then every 300 seconds (5 * 60) on the executor from
        // ThreadUtil, off the main thread; onDestroy shuts that executor down.
        mScheduledExecutorService.scheduleAtFixedRate(() -> checkNew(), 0, 5 * 60, TimeUnit.SECONDS);
    }

    // Called both by the periodic task and by onResume; each check reads its last-seen id from
    // preferences before sending.
    private void checkNew() {
        //作业检测
        checkHomework(mCheckHomeWorkDTO);
        checkGroupMsg(mCheckGroupMsgDTO);
    }

    /**
     * 版本更新检测
     */
    private void checkUpdate() {
        // Sends the installed version code as a string; the answer arrives in
        // checkAppUpdateInfoSuccess.
        checkAppUpdateInfo(new QueryUpdateDTO("" + UpdateUtil.getVersionCode(this)));
    }

    @OnClick({R.id.m_set_ciku_btn, R.id.m_to_beidanci_btn, R.id.m_homework_btn, R.id.m_search_bar, R
            .id.m_change_mode_btn, R.id.m_to_beidanci_bg_btn, R.id.m_shoucangben_view, R.id.m_tiaozhan_view})
    public void onClick(View view) {
        // Every button first requires login; a logged-out tap only opens the login screen.
        if (!Api.isLogin()) {
            gotoLoginActivity2();
        } else {
            switch (view.getId()) {
                case R.id.m_set_ciku_btn:
                    Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_CIKU_LEARNED_BOOK.code);
                    break;
                case R.id.m_to_beidanci_btn:
                    // Screens that need a chosen book open only once statistics with a bookId are
                    // loaded; otherwise the tap triggers a reload. Example: with mTab 1 the route
                    // carries mTab=1 and the title at M_TITLE_ARR[1].
                    if(mStatisticsDTO != null && !StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                        Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_BEIDANCI_MAIN.code
                                + "?bookName=" + Uri.encode(mStatisticsDTO.bookName)
                                + "&mTab=" + mTab + "&mTitle=" + M_TITLE_ARR[mTab]);
                    } else {
                        getEgoStatistics();
                    }
                    break;
                case R.id.m_to_beidanci_bg_btn:
                    if(mStatisticsDTO != null && !StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                        Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_BEIDANCI_MAIN.code
                                + "?bookName=" + Uri.encode(mStatisticsDTO.bookName) + "&mTab=" + mTab + "&mTitle=" + M_TITLE_ARR[mTab]);
                    }else {
                        getEgoStatistics();
                    }
                    break;
                case R.id.m_homework_btn:
                    Routers.open(EgoMainActivity.this, ROUTER_CODE.APP_HOMEWORK_MAIN.code);
                    break;
                case R.id.m_search_bar:
                    Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_WORD_SEARCH.code);
                    break;
                case R.id.m_change_mode_btn:
                    // Passes the current tab, not the target: changeMode(0) switches to mode 1 and
                    // changeMode(1) to mode 0, so each tap flips the mode.
                    changeMode(mTab != 0 ? 1 : 0);
                    break;
                case R.id.m_shoucangben_view:
                    if(mStatisticsDTO != null && !StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                        // The walkman and PK routes carry the loaded counts as query parameters;
                        // the album name is URI-encoded like the book name.
                        Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_WALKMAN_MAIN.code + "?walkmanNum=" + mStatisticsDTO.walkmanNum + "&albumName=" + Uri.encode(mStatisticsDTO.getAlbumNameDesc()));
                    }else {
                        getEgoStatistics();
                    }
                    break;
                case R.id.m_tiaozhan_view:
                    if(mStatisticsDTO != null && !StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                        Routers.open(EgoMainActivity.this, ROUTER_CODE.EGO_PK_MODE_MAIN.code +
                                "?winNum=" + mStatisticsDTO.winNum + "&loseNum=" + mStatisticsDTO.loseNum);
                    }else {
                        getEgoStatistics();
                    }
                    break;
            }
        }
    }

    // Self-rescheduling loop on mHandler: each run queues the next one 3000 ms later, then
    // alternates between showing the current mode's info panel with the background button and
    // showing the plain study button. It keeps running until changeMode or onDestroy removes it.
    private Runnable mSwitchBgRunable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps a single copy queued even when changeBeiDanciBg
            // or changeMode has already posted one.
            mHandler.removeCallbacks(mSwitchBgRunable);
            mHandler.postDelayed(this, M_TIME_LENGTH_L);
            mChuanguangInfoLayout.setVisibility(View.GONE);
            mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);
            // mTab 0 shows the section panel and 1 the remaining-words panel; any other value
            // leaves both panels hidden.
            if (isStartShow) {
                mToBeidanciBtn.setVisibility(View.GONE);
                mToBeidanciBgBtn.setVisibility(View.VISIBLE);
                if (mTab == 0) {
                    mChuanguangInfoLayout.setVisibility(View.VISIBLE);
                    playViewAnimation(mChuanguangInfoLayout, Techniques.FadeIn, 250);
                } else if (mTab == 1) {
                    mYuebeiyuebaoInfoLayout.setVisibility(View.VISIBLE);
                    playViewAnimation(mYuebeiyuebaoInfoLayout, Techniques.FadeIn, 250);
                }
                isStartShow = false;
            } else {
                mToBeidanciBtn.setVisibility(View.VISIBLE);
                mToBeidanciBgBtn.setVisibility(View.GONE);
                mChuanguangInfoLayout.setVisibility(View.GONE);
                mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);
                playViewAnimation(mToBeidanciBtn, Techniques.FadeIn, 250);
                isStartShow = true;
            }
        }
    };

    // Copies both progress pairs into mBookStatisticsDTO without touching any text, then starts
    // the alternation loop after 3000 ms.
    private void changeBeiDanciBg() {
        mBookStatisticsDTO.curSection = mStatisticsDTO.curSection;
        mBookStatisticsDTO.totalSection = mStatisticsDTO.totalSection;

        mBookStatisticsDTO.wordNum = mStatisticsDTO.totalMemoryNum;
        mBookStatisticsDTO.memoryNum = mStatisticsDTO.curMemoryNum;
        mHandler.postDelayed(mSwitchBgRunable, M_TIME_LENGTH_L);
    }

    // The parameter shadows the field and names the mode being left; the method switches to the
    // other one. Example: changeMode(0) shows the remaining-words panel, sets the local to 1,
    // stores 1 in the field and preferences, and the ring then shows the memory percent.
    private void changeMode(int mTab) {
        // Stops the alternation loop so it cannot hide the new panel mid-switch; it is posted
        // again at the end.
        mHandler.removeCallbacks(mSwitchBgRunable);
        mChuanguangInfoLayout.setVisibility(View.GONE);
        mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);
        if (mTab == 0) {
            mChuanguangInfoLayout.setVisibility(View.GONE);
            mYuebeiyuebaoInfoLayout.setVisibility(View.VISIBLE);
            mToBeidanciBtn.setVisibility(View.GONE);
            mToBeidanciBgBtn.setVisibility(View.VISIBLE);
            playViewAnimation(mYuebeiyuebaoInfoLayout, Techniques.FadeIn, 250);
            mTab = 1;
            refreshYueBaoProgressData();
        } else if (mTab == 1) {
            mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);
            mChuanguangInfoLayout.setVisibility(View.VISIBLE);
            mToBeidanciBtn.setVisibility(View.GONE);
            mToBeidanciBgBtn.setVisibility(View.VISIBLE);
            playViewAnimation(mChuanguangInfoLayout, Techniques.FadeIn, 250);
            mTab = 0;
            refreshSectionProgressData();
        }
        mModeView.setImageResource(mTab == 0 ? R.mipmap.ci_ego_main_jiyichuanguang : R.mipmap.ci_ego_main_yuebeiyuebao);
        mChangeModeBtn.setImageResource(mTab != 0 ? R.drawable.bg_ego_main_to_chuanguang : R.drawable.bg_ego_main_to_yuebeiyuebao);
        // With false, the loop's first run after the restart shows the study button, since the
        // panel is already visible.
        isStartShow = false;
        this.mTab = mTab;
        // Persisted so initView restores the same mode on the next launch.
        SPUtil.put(M_BEIDANCI_TAB_SP_KEY,mTab);
        refreshProgressData();
        mHandler.postDelayed(mSwitchBgRunable, M_TIME_LENGTH_L);
    }

    // Copies the section pair and updates the current and total level texts; the ring itself is
    // set by refreshProgressData.
    private void refreshSectionProgressData() {
        mBookStatisticsDTO.curSection = mStatisticsDTO.curSection;
        mBookStatisticsDTO.totalSection = mStatisticsDTO.totalSection;
        mCurGuangqiaName.setText("第 " + mBookStatisticsDTO.curSection + " 关");
        mTotalGuangqia.setText("共 " + mBookStatisticsDTO.totalSection + " 关");
    }

    // Copies the word pair and updates the remaining and total word texts; the ring itself is set
    // by refreshProgressData.
    private void refreshYueBaoProgressData() {
        mBookStatisticsDTO.wordNum = mStatisticsDTO.totalMemoryNum;
        mBookStatisticsDTO.memoryNum = mStatisticsDTO.curMemoryNum;
        mShengyuDanciShu.setText("还剩 " + mBookStatisticsDTO.memoryNum + " 个");
        mDanciTotalNum.setText("共 " + mBookStatisticsDTO.wordNum + " 个");
    }

    // Picks the percentage for the current mode from mBookStatisticsDTO; any mTab other than 0 or
    // 1 leaves the ring unchanged.
    void refreshProgressData() {
        if (mTab == 1) {
            mProgressBar.setValue(mBookStatisticsDTO.getMemoryPercent());
        }
        if (mTab == 0) {
            mProgressBar.setValue(mBookStatisticsDTO.getSectionPercent());
        }
    }

    // First step of the first-use guide chain: highlights the word book button, its dismissal
    // starts the walkman guide, and that guide's dismissal starts the PK guide.
    public void showGuideView() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            // All four guides use these same overlay settings and differ only in target view,
            // component and dismiss action.
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_set_ciku_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(
                    new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                            isMaskShow = true;
                        }

                        @Override
                        public void onDismiss() {
                            isMaskShow = false;
                            showWalkManGuideView();
                        }
                    });
            builder.addComponent(new EgoMainJCSimpleComponent(this));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(this);
        }
    }

    // Same word book highlight as showGuideView, but dismissing it starts no further guide; used
    // when statistics arrive without a bookId.
    public void showJiaocaiGuideView() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_set_ciku_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(
                    new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                            isMaskShow = true;
                        }

                        @Override
                        public void onDismiss() {
                            isMaskShow = false;
                        }
                    });
            builder.addComponent(new EgoMainJCSimpleComponent(this));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(this);
        }
    }

    // Second guide in the chain, on the walkman card; it is the only guide shown with the extra
    // argument 1.
    public void showWalkManGuideView() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_shoucangben_view)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(
                    new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                            isMaskShow = true;
                        }

                        @Override
                        public void onDismiss() {
                            isMaskShow = false;
                            showPkGuideView();
                        }
                    });
            builder.addComponent(new EgoMainWMSimpleComponent(this));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(this, 1);
        }
    }

    // Last guide in the chain, on the PK card. Its dismissal ends first use: the flag is cleared
    // and saved, a progress dialog is shown, and statistics and IM credentials are requested, so
    // the next statistics result reaches the views.
    public void showPkGuideView() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_tiaozhan_view)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(
                    new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {
                            isMaskShow = true;
                        }

                        @Override
                        public void onDismiss() {
                            isMaskShow = false;
                            mIsFirstUserEgo = false;
                            SPUtil.put(M_IS_FIRST_USE_EGO_SP_KEY,mIsFirstUserEgo);
                            ProcessDialogUtil.show(EgoMainActivity.this);
                            getEgoStatistics();
                            getTIMUserInfo();
                        }
                    });
            builder.addComponent(new EgoMainPKSimpleComponent(this));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(this);
        }
    }

    /**
     * 检测App更新信息
     */
    @Override
    public void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO) {
        // Delegates to the presenter, which answers through checkAppUpdateInfoSuccess.
        mPresenter.checkAppUpdateInfo(queryUpdateDTO);
    }

    @Override
    public void checkAppUpdateInfoSuccess(ServiceResult<UpdateInfoDTO> result) {
        // Only a non-null result that asks for an update builds the update agent; otherwise
        // nothing is shown.
        if (result.data != null && result.data.needUpdate) {
            UpdateAgent updateAgent = new UpdateAgent(this, "www.update-host.example", true, false, 998);
            updateAgent.setInfo(result.data);
            updateAgent.doCheckFinish();
        }
    }

    @Override
    public void getUserDetailInfoSuccess() {
        // Reads the honor title from the cached current user; initView calls it directly as well
        // as after the user detail request.
        mHornorName.setText(currentUser().getHonorLevelDesc());
    }

    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    @Override
    public void getEgoStatistics() {
        mPresenter.getEgoStatistics();
    }

    @Override
    public void getEgoStatisticsSuccess(ServiceResult<EgoUserStatisticsDTO> result) {
        // Reached both from getEgoStatistics and from the cached fallback in
        // getEgoStatisticsError; during first use the data is ignored and only the guide chain
        // starts.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mIsFirstUserEgo) {
            hideLoadingLayout();
            hideErrorLayout();
            showGuideView();
        } else {
            if (result.data != null) {
                mStatisticsDTO = result.data;
                // Total games is wins plus losses; 7 wins and 3 losses show 10.
                mTotalNum.setText((mStatisticsDTO.winNum + mStatisticsDTO.loseNum) + "场");
                mWinNum.setText(mStatisticsDTO.winNum + "场");
                // No bookId means no word book has been chosen yet, so the word book guide is
                // shown instead of a title.
                if (StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    showJiaocaiGuideView();
                } else {
                    mToolbarTitle.setText(mStatisticsDTO.bookName);
                }
                mCollectNum.setText("" + mStatisticsDTO.walkmanNum);
                mAlbumName.setText("" + mStatisticsDTO.getAlbumName());
                // Copies the counts into the cached user and saves it through UserBeanUtil.
                currentUser().winNum = mStatisticsDTO.winNum;
                currentUser().loseNum = mStatisticsDTO.loseNum;
                currentUser().wordNum = mStatisticsDTO.getWordNum();
                UserBeanUtil.putUserBean(currentUser());
                mCiHuiLiang.setText(mStatisticsDTO.getWordNumDesc());
                // Marks data as fresh so onResume does not reload until refreshEgoStatistics is
                // called.
                mNeedRefreshData = false;
                // Both progress pairs are refreshed before changeBeiDanciBg so the loop and the
                // ring use the new numbers.
                refreshYueBaoProgressData();
                refreshSectionProgressData();
                changeBeiDanciBg();
                refreshProgressData();
                // Replaces the cache with this single row, which getEgoStatisticsError reads back
                // on failure.
                mStatisticsDTODao.deleteAll();
                mStatisticsDTODao.insert(mStatisticsDTO);
            }
            // On the first result only, calls changeMode with the opposite of the saved mode,
            // which switches back to it: saved 0 gives changeMode(1), which ends on 0. This draws
            // the saved mode's panel, icons and ring.
            if (!mHasSwitched) {
                changeMode(mTab == 0 ? 1 : 0);
                mHasSwitched = !mHasSwitched;
            }
        }
    }

    @Override
    public void refreshEgoStatistics() {
        // Only flags the data as stale; the reload happens on the next onResume.
        mNeedRefreshData = true;
    }

    @Override
    public void getEgoStatisticsError() {
        // Falls back to the cached row as though it were a successful result; with no cached row
        // only the refresh spinner stops.
        mSwipeRefreshLayout.setRefreshing(false);
        List<EgoUserStatisticsDTO> statisticsDTOs = mStatisticsDTODao.queryBuilder().list();
        if (!CollectionUtils.isEmpty(statisticsDTOs)) {
            getEgoStatisticsSuccess(new ServiceResult<>(true, statisticsDTOs.get(0)));
        }
    }

    @Override
    public void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        mPresenter.getWalkmanWordList(queryWordDTO);
    }

    @Override
    public void getWalkmanWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result,
                              QueryWalkManWordDTO mLoadAlbumWordDTO) {
        // All work runs on a ThreadUtil worker because it touches the database; the load event is
        // posted from that worker too.
        ThreadUtil.getInstance().execute(() -> {
            // An empty word list skips the database work but still posts the load event, so
            // subscribers hear that loading ended.
            if (!CollectionUtils.isEmpty(result.data.data)) {
                // Album id order of preference: a selected album stored for this user's token,
                // then the request's albumId, then a fixed id, so words are never stored under an
                // empty album id.
                String mAlbumId = mLoadAlbumWordDTO == null ? "" : mLoadAlbumWordDTO.albumId;
                List<WalkmanAlbumDTO> mWalkmanAlbumDTOs = GreenDaoUtil.getInstance()
                        .getWalkmanAlbumDTODao()
                        .queryBuilder()
                        .where(WalkmanAlbumDTODao.Properties.Selected.eq(true)
                                ,WalkmanAlbumDTODao.Properties.MToken.eq(currentUser().token))
                        .list();
                if (!CollectionUtils.isEmpty(mWalkmanAlbumDTOs)) {
                    mAlbumId = mWalkmanAlbumDTOs.get(0).id;
                }
                if (StringUtils.isEmpty(mAlbumId)) {
                    mAlbumId = "1234567890987654321";
                }
                // Counted before the insert and saved into the play status row below.
                int mTotalWordNum = result.data.data.size();
                WalkmanPlayStatusDTO mPlayStatusDTO = new WalkmanPlayStatusDTO();
                // Tags each word with album, user token and walkman module code so the delete
                // queries here and in deleteWalkmanAlbumData can find them.
                for (WordDTO mWordDTO : result.data.data) {
                    mWordDTO.setAlbumId(mAlbumId);
                    mWordDTO.setMToken(currentUser().token);
                    mWordDTO.setModuleCode(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code);
                }
                WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
                QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao.queryBuilder()
                        .where(WordDTODao.Properties.ModuleCode
                                .eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code)
                                , WordDTODao.Properties.AlbumId.eq(mAlbumId));
                // Deletes this album's older walkman words, then walkman words of any other user
                // token, before inserting the new list.
                mWordDTODao.deleteInTx(mQueryBuilder.list());
                mWordDTODao.deleteInTx(mWordDTODao.queryBuilder()
                        .where(WordDTODao.Properties.ModuleCode
                                        .eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code)
                                , WordDTODao.Properties.MToken.notEq(currentUser().token)).list());
                mWordDTODao.insertInTx(result.data.data);
                WalkmanPlayStatusDTODao mStatusDTODao = GreenDaoUtil.getInstance().getWalkmanPlayStatusDTODao();
                // The play status table is reduced to one row describing the list just stored.
                mStatusDTODao.deleteAll();
                mPlayStatusDTO.mTotalWordNum = mTotalWordNum;
                mPlayStatusDTO.mAlbumId = mAlbumId;
                mStatusDTODao.insert(mPlayStatusDTO);
                mPresenter.mRxManager.post(OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code,mLoadAlbumWordDTO);
                // Only a non-empty list stops onResume from requesting the list again.
                mNeedLazyRefreshWalkmanData = false;
            }else {
                mPresenter.mRxManager.post(OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code,mLoadAlbumWordDTO);
            }
        });
    }

    @Override
    public void getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO) {
        mPresenter.getWalkmanAlbumWordList(mQueryAlbumWordDTO);
    }

    @Override
    public void getWalkmanAlbumWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result,
                                               QueryAlbumWordDTO mQueryAlbumWordDTO) {
        // Adapts the album request into the walkman request type so both results share one storage
        // path; only load type and album id are carried over.
        QueryWalkManWordDTO mLoadAlbumWordDTO = new QueryWalkManWordDTO();
        mLoadAlbumWordDTO.mLoadType = mQueryAlbumWordDTO.mLoadType;
        mLoadAlbumWordDTO.albumId = mQueryAlbumWordDTO.albumId;
        getWalkmanWordListSuccess(result,mLoadAlbumWordDTO);
    }

    @Override
    public void deleteWalkmanAlbumData(WalkmanAlbumDTO mAlbumDTO) {
        // A null album does nothing; otherwise only that album's walkman-module words are removed.
        if (mAlbumDTO != null) {
            WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
            QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao.queryBuilder().where(WordDTODao.Properties.ModuleCode
                            .eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code)
                    , WordDTODao.Properties.AlbumId.eq(mAlbumDTO.id));
            mWordDTODao.deleteInTx(mQueryBuilder.list());
        }
    }

    @Override
    public void signIn(SignInDTO mSignInDTO) {
        // Requests sign-in only when the user is logged in and not yet marked signed.
        if (!AutoSignBeanUtil.hasSigned() && Api.isLogin()) {
            mPresenter.signIn(mSignInDTO);
        }
    }

    @Override
    public void signInSuccess(ServiceResult<SignInResultDTO> result) {
        // When present, shows the server's title and content as a popup through the push message
        // handler.
        if (result.data != null) {
            handleXGPushMessage(new MessagePopupDTO("popup",
                    new PopupDataDTO(result.data.getTitle(), result.data.getContent())));
        }
        // Marked signed even when no data came back, so signIn sends nothing more until hasSigned
        // reports false.
        AutoSignBeanUtil.sign();
    }

    @Override
    public void checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO) {
        // Sends the last seen homework id from preferences, or "0" when none is stored.
        mCheckHomeWorkDTO.lastHomeworkId = (String) SPUtil.get(M_CHEK_HOME_WORK_KEY,"0");
        mPresenter.checkHomework(mCheckHomeWorkDTO);
    }

    @Override
    public void checkHomeworkSuccess(ServiceResult<Boolean> result) {
        // true loads the new-homework icon and false the plain one, both cached on disk by Glide.
        if (result.data) {
            //有新的作业信息
            Glide.with(mContext).load(R.mipmap.ic_homework).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mHomeworkIcon);
        }else {
            Glide.with(mContext).load(R.mipmap.ic_homework_1).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mHomeworkIcon);
        }
    }

    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        // Sends the last seen group message id from preferences, or "0" when none is stored.
        mCheckGroupMsgDTO.lastMsgId = (String) SPUtil.get(M_CHECK_GROUP_MSG_KEY, "0");
        mPresenter.checkGroupMsg(mCheckGroupMsgDTO);

    }

    @Override
    public void checkGroupMsgSuccess(ServiceResult<Boolean> result) {
        // Changes no views here; posts an event so subscribers can show or hide the new-message
        // mark.
        if (result.data) {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.ON_NEW_GROUP_MSG.code);
        }else {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.ON_NO_GROUP_MSG.code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stale, logged-out state returns early, which also skips the checks, walkman load, IM
        // login and sign-in below.
        if (mNeedRefreshData) {
            if (!Api.isLogin()) {
                hideLoadingLayout();
                return;
            }
            getEgoStatistics();
        }
        checkNew();
        // Fetches the whole walkman list in one page, from 0 with limit Integer.MAX_VALUE.
        if (Api.isLogin() && mNeedLazyRefreshWalkmanData) {
            QueryWalkManWordDTO queryWordDTO = new QueryWalkManWordDTO();
            queryWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_INIT.code;
            queryWordDTO.pageBegin = 0;
            queryWordDTO.pageLimit = Integer.MAX_VALUE;
            getWalkmanWordList(queryWordDTO);
        }
        // Requests IM credentials on every resume until an IM login has succeeded.
        if (Api.isLogin() && !hasIMUserInfo) {
            getTIMUserInfo();
        }
        //自动签到
        signIn(new SignInDTO());
    }

    @Override
    public void lazyReloadWalkmanWordData() {
        mNeedLazyRefreshWalkmanData = true;
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        getEgoStatistics();
    }

    private long mPressedTime;

    // In the ego version the first press shows a hint and records the time, and a second press
    // within 2000 ms finishes. Example: presses at t and t+1500 finish; presses at t and t+2500
    // only show the hint twice.
    @Override
    public void onBackPressed() {
        if (WenWenConst.EGO_VERSION) {
            long mNowTime = System.currentTimeMillis();
            if (mNowTime - mPressedTime > M_DOUBLE_CLICK_LENGTH) {
                showMsg("再按一次退出程序");
                mPressedTime = mNowTime;
            } else {//两次按键小于2秒时，退出应用
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSwipeBack() {
        // Swipe-back is off in the ego version, so this screen cannot be swiped away there.
        if (WenWenConst.EGO_VERSION) {
            return false;
        } else {
            return super.isSwipeBack();
        }
    }

    /**
     * 获取通讯服务的用户信息
     */
    @Override
    public void getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO) {
        // Logged-out calls are dropped without a request.
        if (Api.isLogin()) {
            mPresenter.getTIMUserInfo(mTimUserDataDTO);
        }
    }

    @Override
    public void getTIMUserInfo() {
        getTIMUserInfo(new QueryTIMUserDataDTO());
    }

    @Override
    public void getTIMUserInfoSuccess(ServiceResult<TIMUserDataDTOResult> result) {
        // Stores the returned identifier and signature in the IMUserInfo singleton and logs in
        // with them; only a successful login marks IM ready and replays the start intent.
        if (result.data != null) {
            TIMUserDataDTOResult mTimUserDataDTO = result.data;
            IMUserInfo.getInstance().setId(mTimUserDataDTO.identifier);
            IMUserInfo.getInstance().setUserSig(mTimUserDataDTO.userSig);
            LoginBusiness.loginIm(IMUserInfo.getInstance().getId(),
                    IMUserInfo.getInstance().getUserSig(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtil.e(TAG, "LoginBusiness.loginIm" + " onError: " + "i=" + i + ", s=" + s);
                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.e(TAG, "LoginBusiness.loginIm" + " onSuccess");
                            // Marks IM ready and replays the routing intent before the
                            // application's conversation presenter is set up.
                            initIMConversationEvent();
                            ((WenWenApplication) getApplication()).initConversationPresenter();
                        }
                    });

        }
    }

    // The intent saved in initView is replayed only here, so routed targets open after an IM
    // login; every successful IM login on this screen replays it.
    private void initIMConversationEvent() {
        hasIMUserInfo = true;
        IMUserInfo.modifyUserProfileNickName(currentUser().getName());
        handleRouterIntent(mRouterIntent);
    }

    @Override
    public void createPkGroupInfoSuccess(String mChatRoomId) {
        // Keeps the room id so a later dismissPKGroupInfo can dismiss that group.
        LogUtil.e(TAG, "createPkGroupInfoSuccess: " + mChatRoomId);
        this.mChatRoomId = mChatRoomId;
    }

    @Override
    public void dismissPKGroupInfo() {
        dismissPKGroupInfo(mChatRoomId);
    }

    private void dismissPKGroupInfo(String mChatRoomId) {
        // With no room recorded there is nothing to dismiss.
        if (StringUtils.isEmpty(mChatRoomId)) {
            return;
        }
        // The outcome is only logged; mChatRoomId keeps its value either way.
        SimpleGroupManagerPresenter.dismissGroup(mChatRoomId, new TIMCallBack() {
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

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mPresenter.disablePK(mPkStatusDTO);
    }

    @Override
    public void disablePKSuccess(ServiceResult<Boolean> result) {
        LogUtil.e(TAG, "设置PK信息无效成功");
    }

    @Override
    public void disablePK(String mPkInfoId) {
        // Wraps the id in a SettingPkStatusDTO and goes through the DTO overload to the presenter.
        disablePK(new SettingPkStatusDTO(mPkInfoId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent before RouterUtil routes it.
        setIntent(intent);
        LogUtil.e(TAG, "onNewIntent");
        RouterUtil.handleRouterIntent(EgoMainActivity.this, intent);
        LogUtil.e(TAG, "RouterUtil.handleRouterIntent(this, intent)");
    }

    private Intent mRouterIntent;

    // Replays through onNewIntent so the start intent and later intents take the same routing
    // path.
    private void handleRouterIntent(Intent mRouterIntent) {
        if (mRouterIntent != null) {
            onNewIntent(mRouterIntent);
        }
    }

    private ScheduledExecutorService mScheduledExecutorService;

    @Override
    protected void onDestroy() {
        // Stops the periodic checks; shutdownNow also interrupts one that is running.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
        // Removing the runnable stops the alternation loop from touching views after destroy.
        mHandler.removeCallbacks(mSwitchBgRunable);
        super.onDestroy();
        // Only leaving the ego version's home screen ends the process; a rotation, or this
        // screen closing over MainActivity, does not.
        if (isFinishing() && WenWenConst.EGO_VERSION) {
            // gc is only requested; exit then ends the whole process, including every activity in
            // it.
            System.gc();
            System.exit(0);
        }
    }

    @Override
    public Boolean isResetUserInPK() {
        // Always false for this screen.
        return false;
    }

    @Override
    public void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Reconnecting reloads statistics, whose callback also stops the refresh spinner.
        getEgoStatistics();
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Going offline hides the error layout instead of showing it, leaving the current views in
        // place.
        hideErrorLayout();
    }

    @NeedsPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
    void needsPermissionAlertWindow() {
        // Both permission handlers only log the outcome.
        LogUtil.e("EgoMainActivity", "needsPermissionAlertWindow, 申请权限成功");
    }

    @OnPermissionDenied(Manifest.permission.SYSTEM_ALERT_WINDOW)
    void onPermissionDeniedAlertWindow() {
        LogUtil.e("EgoMainActivity", "onPermissionDeniedAlertWindow, 申请权限失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads statistics; both the success and the error callback stop the
        // spinner.
        getEgoStatistics();
    }
}
