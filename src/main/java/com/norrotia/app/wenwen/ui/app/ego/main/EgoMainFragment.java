/*
 * Drives the word-study home screen as the view half of a presenter/model pair: each request
 * method forwards to mPresenter, and the matching Success or Error callback writes the result into
 * the bound views, the greenDAO tables and shared preferences. Statistics flow from
 * getEgoStatistics to getEgoStatisticsSuccess (or to the cached row that getEgoStatisticsError
 * replays), then through the progress helpers and changeMode. A Handler runnable then alternates
 * the start button with the current mode's progress panel every three seconds. On first use, a
 * chain of three guide overlays runs, and dismissing the last one stores the first-use flag and
 * loads data. Resuming, pull-to-refresh and a regained connection refetch statistics and IM data,
 * and a scheduled task polls homework and group-message status every 300 seconds.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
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
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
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

/**
 * 单词工程功能界面
 */
public class EgoMainFragment extends BaseFragment<EgoMainPresenter, EgoMainModel> implements EgoMainProtocol.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "EgoMainFragment";

    /**
     * Titles passed to the word-study route, indexed by mTab: index 0 for the section-by-section
     * mode, index 1 for the remaining-words mode.
     */
    public static final String[] M_TITLE_ARR = {"记忆闯关", "越背越薄"};

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // Toolbar
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    private ActionBar mActionBar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    // 作业中心按钮
    @BindView(R.id.m_homework_btn)
    PercentRelativeLayout mHomeworkBtn;
    @BindView(R.id.m_homework_icon)
    AppCompatImageView mHomeworkIcon;

    //模式切换按钮
    @BindView(R.id.m_change_mode_btn)
    AppCompatImageButton mChangeModeBtn;
    @BindView(R.id.m_mode_view)
    AppCompatImageView mModeView;

    // 背单词按钮
    @BindView(R.id.m_to_beidanci_btn)
    AppCompatImageButton mToBeidanciBtn;
    @BindView(R.id.m_to_beidanci_bg_btn)
    AppCompatImageButton mToBeidanciBgBtn;

    // 记忆闯关布局
    @BindView(R.id.m_chuanguang_info_layout)
    PercentRelativeLayout mChuanguangInfoLayout;
    @BindView(R.id.m_cur_guangqia_name)
    TextView mCurGuangqiaName;
    @BindView(R.id.m_total_guangqia)
    TextView mTotalGuangqia;

    // 越背越薄布局
    @BindView(R.id.m_yuebeiyuebao_info_layout)
    PercentRelativeLayout mYuebeiyuebaoInfoLayout;
    @BindView(R.id.m_shengyu_danci_shu)
    TextView mShengyuDanciShu;
    @BindView(R.id.m_danci_total_num)
    TextView mDanciTotalNum;

    // 个人中心
    @BindView(R.id.m_hornor_name)
    TextView mHornorName;

    // 词汇量
    @BindView(R.id.m_cihuiliang)
    TextView mCiHuiLiang;

    // PK数量
    @BindView(R.id.m_pk_total_num)
    TextView mTotalNum;
    @BindView(R.id.m_win_num)
    TextView mWinNum;

    // 收藏数
    @BindView(R.id.m_collect_num)
    TextView mCollectNum;

    @BindView(R.id.m_album_name)
    TextView mAlbumName;

    // 进度
    @BindView(R.id.m_progress_bar)
    CircularMusicProgressBar mProgressBar;

    /**
     * 判断是否已经被隐藏
     */
    private boolean currentViewIsHidden = false;

    /**
     * 上次点击的时间
     */
    private long mPressedTime;

    /**
     * 双击间隔事件
     */
    public static final int M_DOUBLE_CLICK_LENGTH = 2 * 1000;

    /**
     * 切换间隔
     */
    private static final int M_TIME_LENGTH_L = 3 * 1000;

    /**
     * Preference key under which changeMode stores the selected mode and initData reads it back,
     * so the choice survives restarts.
     */
    public static final String M_BEIDANCI_TAB_SP_KEY = "M_BEIDANCI_TAB_SP_KEY";
    /**
     * Current mode, 0 or 1; it selects the visible panel, the progress-ring value and the title
     * sent in routes.
     */
    private int mTab = 0;

    /**
     * 如果当前用户是第一次进入互教界面，则弹遮罩
     */
    private static final String M_IS_FIRST_USE_EGO_SP_KEY = "M_IS_FIRST_USE_EGO_SP_KEY6";


    /**
     * Starts as an empty object so the bookId checks in onClick have something to test before the
     * first response; each successful response replaces it.
     */
    private EgoUserStatisticsDTO mStatisticsDTO = new EgoUserStatisticsDTO();

    /**
     * Preference keys for the last seen homework id and group message id; both checks send "0"
     * when nothing has been stored.
     */
    public static final String M_CHEK_HOME_WORK_KEY = "M_CHEK_HOME_WORK_KEY";
    public static final String M_CHECK_GROUP_MSG_KEY = "M_CHECK_GROUP_MSG_KEY";

    /**
     * Single handler for all listed buttons; the buttons that depend on a book fall back to a
     * statistics request instead of navigating.
     */
    @OnClick({
            R.id.m_set_ciku_btn,
            R.id.m_to_beidanci_btn,
            R.id.m_homework_btn,
            R.id.m_shoucangben_view,
            R.id.m_tiaozhan_view,
            R.id.m_change_mode_btn,
            R.id.m_to_beidanci_bg_btn,
            R.id.m_search_bar,
    })
    public void onClick(View view) {
        // Every listed button needs a signed-in user, so a logged-out tap only opens the login
        // screen.
        if (!Api.isLogin()) {
            gotoLoginActivity2();
            return;
        }
        switch (view.getId()) {
            case R.id.m_set_ciku_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.EGO_CIKU_LEARNED_BOOK.code);
                break;
            case R.id.m_to_beidanci_btn:
                // Without a book id the route would carry no book, so the tap refetches statistics
                // instead; the same guard protects the other book-dependent buttons.
                if (mStatisticsDTO == null || StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    getEgoStatistics();
                } else {
                    // Example: with mTab 1 the route gets mTab=1 and the second title. The book
                    // name is URL-encoded because it can contain spaces or non-ASCII characters.
                    Routers.open(getActivityInstance(), ROUTER_CODE.EGO_BEIDANCI_MAIN.code
                            + "?bookName=" + Uri.encode(mStatisticsDTO.bookName)
                            + "&mTab=" + mTab
                            + "&mTitle=" + M_TITLE_ARR[mTab]);
                }
                break;
            case R.id.m_to_beidanci_bg_btn:
                if (mStatisticsDTO == null || StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    getEgoStatistics();
                } else {
                    Routers.open(getActivityInstance(), ROUTER_CODE.EGO_BEIDANCI_MAIN.code
                            + "?bookName=" + Uri.encode(mStatisticsDTO.bookName)
                            + "&mTab=" + mTab
                            + "&mTitle=" + M_TITLE_ARR[mTab]);
                }
                break;
            case R.id.m_homework_btn:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_HOMEWORK_MAIN.code);
                break;
            case R.id.m_search_bar:
                Routers.open(getActivityInstance(), ROUTER_CODE.EGO_WORD_SEARCH.code);
                break;
            case R.id.m_change_mode_btn:
                // Passes the current mode (0 stays 0, 1 stays 1). changeMode reads its argument as
                // the mode being left, so each tap flips the mode.
                changeMode(mTab != 0 ? 1 : 0);
                break;
            case R.id.m_shoucangben_view:
                if (mStatisticsDTO == null || StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    getEgoStatistics();
                } else {
                    Routers.open(getActivityInstance(), ROUTER_CODE.EGO_WALKMAN_MAIN.code
                            + "?walkmanNum=" + mStatisticsDTO.walkmanNum
                            + "&albumName=" + Uri.encode(mStatisticsDTO.getAlbumNameDesc()));
                }
                break;
            case R.id.m_tiaozhan_view:
                if (mStatisticsDTO == null || StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    getEgoStatistics();
                } else {
                    Routers.open(getActivityInstance(), ROUTER_CODE.EGO_PK_MODE_MAIN.code
                            + "?winNum=" + mStatisticsDTO.winNum
                            + "&loseNum=" + mStatisticsDTO.loseNum);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_main;
    }

    /**
     * 自定义线程池
     */
    private ScheduledExecutorService mScheduledExecutorService;


    /**
     * Starts the periodic unread checks; onDestroy shuts this executor down.
     */
    private void initCheck() {
        mScheduledExecutorService = ThreadUtil.getScheduledInstance();
        // An initial delay of 0 runs the first check at once, then every 300 seconds on the pool
        // thread.
        mScheduledExecutorService.scheduleAtFixedRate(() -> {
            checkNew();
        }, 0, 300, TimeUnit.SECONDS);
    }

    /**
     * Shared by the timer thread and onHiddenChanged; both checks reuse the DTO fields declared
     * further down.
     */
    private void checkNew() {
        // 检测是否有新的作业提醒
        checkHomework(mCheckHomeWorkDTO);
        // 检测是否有群消息
        checkGroupMsg(mCheckGroupMsgDTO);
    }

    /**
     * Launch intent captured in initData; it is handed to MainActivity's router only after the IM
     * login succeeds.
     */
    private Intent mRouterIntent;

    // 遮罩是否正在显示
    private boolean isMaskShow = false;

    /**
     * 界面引导
     */
    private Guide mGuide;

    /**
     * Read from preferences in initData. While true, statistics responses start the guide chain
     * instead of filling the screen.
     */
    private boolean mIsFirstUserEgo = true;

    private Handler mHandler = new Handler();
    /**
     * Phase flag of mSwitchBgRunable: true means the next run shows the mode panel, false means it
     * shows the start button.
     */
    private boolean isStartShow = true;

    /**
     * 书籍进度数据
     */
    private BookStatisticsDTO mBookStatisticsDTO = new BookStatisticsDTO();

    /**
     * Set by the first normal statistics response so that the initial changeMode call happens only
     * once.
     */
    private boolean mHasSwitched = false;

    /**
     * Self-rescheduling toggle between the plain start button and the background button plus the
     * panel of the current mode.
     */
    private Runnable mSwitchBgRunable = new Runnable() {
        public void run() {
            // Removing first clears every pending copy of this runnable. However many times it was
            // posted, exactly one stays queued after a run.
            mHandler.removeCallbacks(mSwitchBgRunable);
            mHandler.postDelayed(this, M_TIME_LENGTH_L);

            // Both panels are hidden first; the phase then decides which view fades in.
            mChuanguangInfoLayout.setVisibility(View.GONE);
            mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);

            // Example after a mode switch: at +3 s the start button returns, at +6 s the panel for
            // mTab fades in with the background button, and the cycle repeats every 3 s.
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

    /**
     * 切换背景
     */
    private void changeBeiDanciBg() {
        // Copies the four counters used for percentages, then starts the alternation after 3
        // seconds without re-rendering the texts.
        mBookStatisticsDTO.curSection = mStatisticsDTO.curSection;
        mBookStatisticsDTO.totalSection = mStatisticsDTO.totalSection;
        mBookStatisticsDTO.wordNum = mStatisticsDTO.totalMemoryNum;
        mBookStatisticsDTO.memoryNum = mStatisticsDTO.curMemoryNum;
        // Called after every successful statistics load; duplicate posts collapse on the
        // runnable's first run.
        mHandler.postDelayed(mSwitchBgRunable, M_TIME_LENGTH_L);
    }

    /**
     * 切换模式
     */
    private void changeMode(int mTab) {
        // The parameter shadows the field and names the mode being left. Stopping the pending
        // alternation first keeps the chosen panel visible for a full 3 seconds.
        mHandler.removeCallbacks(mSwitchBgRunable);
        mChuanguangInfoLayout.setVisibility(View.GONE);
        mYuebeiyuebaoInfoLayout.setVisibility(View.GONE);
        // Example: leaving mode 0 shows the remaining-words panel, sets the local to 1 and
        // refreshes its counters. The field itself is only updated further down.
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
        // The icons reflect the new mode, and the switch button shows the other mode as its
        // target.
        mModeView.setImageResource(mTab == 0 ? R.mipmap.ci_ego_main_jiyichuanguang : R.mipmap.ci_ego_main_yuebeiyuebao);
        mChangeModeBtn.setImageResource(mTab == 0 ? R.drawable.bg_ego_main_to_yuebeiyuebao : R.drawable.bg_ego_main_to_chuanguang);
        // false makes the first run after the delay bring back the start button, since the panel
        // is already showing.
        isStartShow = false;
        this.mTab = mTab;
        SPUtil.put(M_BEIDANCI_TAB_SP_KEY, mTab);
        // Must follow the field update, because refreshProgressData reads this.mTab.
        refreshProgressData();
        mHandler.postDelayed(mSwitchBgRunable, M_TIME_LENGTH_L);
    }

    /**
     * 刷新记忆闯关数据
     */
    private void refreshSectionProgressData() {
        // Also renders the level texts; for example, curSection 3 and totalSection 20 display "第 3
        // 关" and "共 20 关".
        mBookStatisticsDTO.curSection = mStatisticsDTO.curSection;
        mBookStatisticsDTO.totalSection = mStatisticsDTO.totalSection;
        mCurGuangqiaName.setText("第 " + mBookStatisticsDTO.curSection + " 关");
        mTotalGuangqia.setText("共 " + mBookStatisticsDTO.totalSection + " 关");
    }

    /**
     * 刷新越背越薄数据
     */
    private void refreshYueBaoProgressData() {
        // Also renders the word texts; for example, memoryNum 120 and wordNum 800 display "还剩 120
        // 个" and "共 800 个".
        mBookStatisticsDTO.wordNum = mStatisticsDTO.totalMemoryNum;
        mBookStatisticsDTO.memoryNum = mStatisticsDTO.curMemoryNum;
        mShengyuDanciShu.setText("还剩 " + mBookStatisticsDTO.memoryNum + " 个");
        mDanciTotalNum.setText("共 " + mBookStatisticsDTO.wordNum + " 个");
    }

    /**
     * Only modes 0 and 1 update the ring. The percentages come from counters copied by the refresh
     * helpers, so those must run first.
     */
    void refreshProgressData() {
        if (mTab == 1) {
            mProgressBar.setValue(mBookStatisticsDTO.getMemoryPercent());
        }
        if (mTab == 0) {
            mProgressBar.setValue(mBookStatisticsDTO.getSectionPercent());
        }
    }

    /**
     * 显示界面遮罩
     */
    public void showGuideView() {
        // The isMaskShow guard keeps a second overlay from stacking on one that is already
        // showing.
        if (!isMaskShow) {

            // 设置明显样式
            GuideBuilder builder = new GuideBuilder();
            // Dimmed overlay that highlights the book-selection button; it neither dismisses
            // itself nor reacts to outside touches.
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_set_ciku_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    // The flag is cleared before chaining; otherwise the next guide's own
                    // isMaskShow check would refuse to show it.
                    isMaskShow = false;
                    showWalkManGuideView();
                }
            });
            builder.addComponent(new EgoMainJCSimpleComponent(getActivityInstance()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivityInstance());
        }
    }

    /**
     * 显示界面遮罩
     */
    public void showJiaocaiGuideView() {
        // Standalone book guide used when statistics lack a book id. It starts no chain and is
        // skipped while the fragment is hidden.
        if (!isMaskShow && !currentViewIsHidden) {
            // 设置明显样式
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_set_ciku_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    isMaskShow = false;
                }
            });
            builder.addComponent(new EgoMainJCSimpleComponent(getActivityInstance()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivityInstance());
        }
    }

    /**
     * 显示界面遮罩
     */
    public void showWalkManGuideView() {
        // Second step of the first-use chain, highlighting the collection entry.
        if (!isMaskShow) {
            // 设置明显样式
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_shoucangben_view)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    isMaskShow = false;
                    // Dismissing the collection guide opens the challenge guide, the last step.
                    showPkGuideView();
                }
            });
            builder.addComponent(new EgoMainWMSimpleComponent(getActivityInstance()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivityInstance(), 1);
        }
    }

    /**
     * 显示界面遮罩
     */
    public void showPkGuideView() {
        // Last step of the first-use chain, highlighting the challenge entry.
        if (!isMaskShow) {
            // 设置明显样式
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_tiaozhan_view)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    isMaskShow = false;
                    // Persisting false ends first-use mode, so the statistics request fired next
                    // is rendered normally instead of restarting the guides.
                    mIsFirstUserEgo = false;
                    SPUtil.put(M_IS_FIRST_USE_EGO_SP_KEY, mIsFirstUserEgo);
                    // The progress dialog covers the reload that the first-use responses skipped.
                    ProcessDialogUtil.show(getActivityInstance());
                    getEgoStatistics();
                    getTIMUserInfo();
                }
            });
            builder.addComponent(new EgoMainPKSimpleComponent(getActivityInstance()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivityInstance());
        }
    }

    /**
     * 检测App更新
     */
    @Override
    public void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO) {
        mPresenter.checkAppUpdateInfo(queryUpdateDTO);
    }

    /**
     * 检测App更新成功
     */
    @Override
    public void checkAppUpdateInfoSuccess(ServiceResult<UpdateInfoDTO> result) {
        // Only a non-null payload flagged needUpdate opens the update prompt; otherwise nothing
        // happens.
        if (result.data != null && result.data.needUpdate) {
            // 显示更新提示
            UpdateAgent updateAgent = new UpdateAgent(getActivityInstance(),
                    "www.app.example",
                    true,
                    false,
                    998);
            updateAgent.setInfo(result.data);
            updateAgent.doCheckFinish();
        }
    }

    /**
     * 获得成功
     */
    @Override
    public void getUserDetailInfoSuccess() {
        // Reads the honor text from the activity's current user rather than from a result, so
        // initData can call it before any request.
        mHornorName.setText(getActivityInstance().currentUser().getHonorLevelDesc());
    }

    /**
     * 执行个人信息查询逻辑
     */
    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    /**
     * 查询统计结果
     */
    @Override
    public void getEgoStatistics() {
        mPresenter.getEgoStatistics();
    }

    /**
     * 设置内容区域
     */
    @Override
    public void getEgoStatisticsSuccess(ServiceResult<EgoUserStatisticsDTO> result) {
        // Stops the pull-to-refresh spinner, both for online results and for the cached replay
        // from getEgoStatisticsError.
        mSwipeRefreshLayout.setRefreshing(false);
        // 如果用户是第一次进入互教界面
        if (this.mIsFirstUserEgo) {
            // In first-use mode the response is ignored; the guide chain reloads statistics once
            // its last step is dismissed.
            hideLoadingLayout();
            hideErrorLayout();
            // 显示遮罩引导界面
            showGuideView();
        } else {
            // A null payload changes nothing here, but the one-time mode display below still runs.
            if (result.data != null) {
                mStatisticsDTO = result.data;
                // Total matches are wins plus losses; for example, 7 wins and 3 losses display
                // "10场".
                mTotalNum.setText((mStatisticsDTO.winNum + mStatisticsDTO.loseNum) + "场");
                mWinNum.setText(mStatisticsDTO.winNum + "场");
                // 设置词库名称
                if (StringUtils.isEmpty(mStatisticsDTO.bookId)) {
                    // An empty book id means no book is chosen, so the book guide is shown and the
                    // toolbar title stays unchanged.
                    showJiaocaiGuideView();
                } else {
                    mToolbarTitle.setText(mStatisticsDTO.bookName);
                }
                mCollectNum.setText("" + mStatisticsDTO.walkmanNum);
                mAlbumName.setText("" + mStatisticsDTO.getAlbumName());
                // 更新最新的PK比分
                getActivityInstance().currentUser().winNum = mStatisticsDTO.winNum;
                // The PK scores and word count are copied into the activity's user object and
                // saved through UserBeanUtil.
                getActivityInstance().currentUser().loseNum = mStatisticsDTO.loseNum;
                getActivityInstance().currentUser().wordNum = mStatisticsDTO.getWordNum();
                UserBeanUtil.putUserBean(getActivityInstance().currentUser());
                // 刷新词汇量
                mCiHuiLiang.setText(mStatisticsDTO.getWordNumDesc());
                // Cleared so onHiddenChanged skips refetching until refreshEgoStatistics marks the
                // data stale again.
                mNeedRefreshData = false;
                // Both counter sets are refreshed whatever the mode, so a later mode switch shows
                // current numbers without a request.
                refreshYueBaoProgressData();
                refreshSectionProgressData();
                changeBeiDanciBg();
                refreshProgressData();

                // 加入到数据库中
                mStatisticsDTODao.deleteAll();
                // Deleting all rows first leaves exactly one cached row, which
                // getEgoStatisticsError reads back when the request fails.
                mStatisticsDTODao.insert(mStatisticsDTO);
            }

            // 进去默认显示一次
            if (!mHasSwitched) {
                // Passing the other value makes changeMode land on the current mode: with mTab 0
                // it passes 1, which switches to 0, so the saved mode is displayed rather than
                // flipped.
                changeMode(mTab == 0 ? 1 : 0);
                // This evaluates to true here, so later responses skip the call.
                mHasSwitched = mHasSwitched ? false : true;
            }
        }
    }

    /**
     * 是否需要刷新数据
     */
    private boolean mNeedRefreshData = true;

    @Override
    public void refreshEgoStatistics() {
        // Only marks the data stale; the request waits until the fragment becomes visible in
        // onHiddenChanged.
        mNeedRefreshData = true;
    }

    /**
     * ego的数据库表
     */
    private EgoUserStatisticsDTODao mStatisticsDTODao;

    /**
     * 获得失败的时候走离线
     */
    @Override
    public void getEgoStatisticsError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Replays the single row stored by the success path as a successful result, so the offline
        // screen renders the same way. With no row, the screen keeps its current content.
        List<EgoUserStatisticsDTO> statisticsDTOs = mStatisticsDTODao.queryBuilder().list();
        if (!CollectionUtils.isEmpty(statisticsDTOs)) {
            getEgoStatisticsSuccess(new ServiceResult<EgoUserStatisticsDTO>(true, statisticsDTOs.get(0)));
        }
    }

    /**
     * 查询收藏本单词
     */
    @Override
    public void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        mPresenter.getWalkmanWordList(queryWordDTO);
    }

    /**
     * 查询收藏本单词成功
     */
    @Override
    public void getWalkmanWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result, QueryWalkManWordDTO mLoadAlbumWordDTO) {
        // 线程池
        ThreadUtil.getInstance().execute(() -> {
            // Runs on a pool thread because it rewrites several tables. An empty page skips every
            // write but still posts the same success event.
            if (!CollectionUtils.isEmpty(result.data.data)) {
                // Album id priority: a selected album belonging to the current user's token
                // overrides the requested id, and a fixed constant is used when both are empty.
                String mAlbumId = mLoadAlbumWordDTO == null ? "" : mLoadAlbumWordDTO.albumId;
                List<WalkmanAlbumDTO> mWalkmanAlbumDTOs = GreenDaoUtil.getInstance().getWalkmanAlbumDTODao()
                        .queryBuilder()
                        .where(WalkmanAlbumDTODao.Properties.Selected.eq(true),
                                WalkmanAlbumDTODao.Properties.MToken.eq(getActivityInstance().currentUser().token))
                        .list();
                if (!CollectionUtils.isEmpty(mWalkmanAlbumDTOs)) {
                    mAlbumId = mWalkmanAlbumDTOs.get(0).id;
                }

                // 防止有些单词没有专辑id，因此用这条id取获取
                if (StringUtils.isEmpty(mAlbumId)) {
                    // The same constant is then written into each word and into the play-status
                    // row.
                    mAlbumId = "1234567890987654321";
                }

                // Mp3播放数据
                // 总共有多少单词
                int mTotalWordNum = result.data.data.size();
                WalkmanPlayStatusDTO mPlayStatusDTO = new WalkmanPlayStatusDTO();

                // 为元素添加隐式的属性数据，方便查询
                for (WordDTO mWordDTO : result.data.data) {
                    // Tagging each word with album, token and module lets the delete queries
                    // below, and later reads, select exactly this list.
                    mWordDTO.setAlbumId(mAlbumId);
                    mWordDTO.setMToken(getActivityInstance().currentUser().token);
                    mWordDTO.setModuleCode(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code);
                }

                // 操作数据库
                WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
                QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao
                        .queryBuilder()
                        .where(WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code),
                                WordDTODao.Properties.AlbumId.eq(mAlbumId));
                // Replaces rather than appends: rows for this module and album are removed before
                // the insert, so reloading the same album leaves no duplicates.
                mWordDTODao.deleteInTx(mQueryBuilder.list());
                // 清除非本用户的数据
                mWordDTODao.deleteInTx(mWordDTODao
                        .queryBuilder()
                        .where(WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code),
                                WordDTODao.Properties.MToken.notEq(getActivityInstance().currentUser().token))
                        .list());
                // 加入到数据库
                mWordDTODao.insertInTx(result.data.data);

                // Mp3播放状态
                WalkmanPlayStatusDTODao mStatusDTODao = GreenDaoUtil.getInstance().getWalkmanPlayStatusDTODao();
                // The play-status table is cleared and refilled with one row holding the word
                // count and album id; for example, 50 words of the selected album.
                mStatusDTODao.deleteAll();
                mPlayStatusDTO.mTotalWordNum = mTotalWordNum;
                mPlayStatusDTO.mAlbumId = mAlbumId;
                mStatusDTODao.insert(mPlayStatusDTO);

                // 发送数据消息
                mPresenter.mRxManager.post(OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, mLoadAlbumWordDTO);

                // 特殊处理，刷新之后不想刷新数据了
                mNeedLazyRefreshWalkmanData = false;
            } else {
                // Posted for an empty list too, with the same request DTO, so subscribers get one
                // event per load.
                mPresenter.mRxManager.post(OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, mLoadAlbumWordDTO);
            }
        });
    }

    /**
     * 查询专辑单词
     */
    @Override
    public void getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO) {
        mPresenter.getWalkmanAlbumWordList(mQueryAlbumWordDTO);
    }

    /**
     * 查询专辑单词成功
     */
    @Override
    public void getWalkmanAlbumWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result, QueryAlbumWordDTO mQueryAlbumWordDTO) {
        // Adapts the album query to the collection query shape, copying only load type and album
        // id, so both success paths share the storage code above.
        QueryWalkManWordDTO mLoadAlbumWordDTO = new QueryWalkManWordDTO();
        mLoadAlbumWordDTO.mLoadType = mQueryAlbumWordDTO.mLoadType;
        mLoadAlbumWordDTO.albumId = mQueryAlbumWordDTO.albumId;
        getWalkmanWordListSuccess(result, mLoadAlbumWordDTO);
    }

    /**
     * 删除该专辑下面的内容
     */
    @Override
    public void deleteWalkmanAlbumData(WalkmanAlbumDTO mAlbumDTO) {
        // A null album does nothing. Otherwise, on the calling thread, it deletes only this
        // album's collection-list words and leaves other modules' words untouched.
        if (mAlbumDTO != null) {
            // 操作数据库
            WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
            QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao
                    .queryBuilder()
                    .where(WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code),
                            WordDTODao.Properties.AlbumId.eq(mAlbumDTO.id));
            mWordDTODao.deleteInTx(mQueryBuilder.list());
        }

    }
    /**
     * 签到打卡
     */
    @Override
    public void signIn(SignInDTO mSignInDTO) {
        // Skips the request when AutoSignBeanUtil already reports a sign-in or no user is logged
        // in, so the call made on every show costs nothing after that.
        if (!AutoSignBeanUtil.hasSigned() && Api.isLogin()) {
            mPresenter.signIn(mSignInDTO);
        }
    }

    /**
     * 签到打卡成功
     */
    @Override
    public void signInSuccess(ServiceResult<SignInResultDTO> result) {
        // 显示签到结果弹窗
        if (result.data != null) {
            // Shows the result through the activity's push-message handler, wrapping title and
            // content in a popup message.
            getActivityInstance().handleXGPushMessage(new MessagePopupDTO("popup", new PopupDataDTO(result.data.getTitle(), result.data.getContent())));
        }
        // Marks the user as signed even when the payload is null, which blocks further requests
        // through the guard in signIn.
        AutoSignBeanUtil.sign();
    }
    /**
     * 作业检测参数
     */
    private CheckHomeWorkDTO mCheckHomeWorkDTO = new CheckHomeWorkDTO();

    /**
     * 检测作业中心是否有未读作业
     */
    @Override
    public void checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO) {
        // 获得最近的作业id值
        mCheckHomeWorkDTO.lastHomeworkId = (String) SPUtil.get(M_CHEK_HOME_WORK_KEY, "0");
        // The passed DTO (the shared field when called from checkNew) is updated in place with the
        // stored id before the request.
        mPresenter.checkHomework(mCheckHomeWorkDTO);
    }

    /**
     * 检测作业中心是否有未读作业
     */
    @Override
    public void checkHomeworkSuccess(ServiceResult<Boolean> result) {
        // A true result loads the ic_homework icon and false loads ic_homework_1, both through
        // Glide with full disk caching.
        if (result.data) {
            Glide.with(getActivityInstance()).load(R.mipmap.ic_homework).diskCacheStrategy(DiskCacheStrategy.ALL).into(mHomeworkIcon);
        } else {
            Glide.with(getActivityInstance()).load(R.mipmap.ic_homework_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mHomeworkIcon);
        }
    }
    /**
     * 群消息检测参数
     */
    private CheckGroupMsgDTO mCheckGroupMsgDTO = new CheckGroupMsgDTO();

    /**
     * 检测是否有未读群消息
     */
    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        // 获得最近的消息id值
        mCheckGroupMsgDTO.lastMsgId = (String) SPUtil.get(M_CHECK_GROUP_MSG_KEY, "0");
        // Like checkHomework, the DTO is updated in place with the stored message id before the
        // request.
        mPresenter.checkGroupMsg(mCheckGroupMsgDTO);
    }

    /**
     * 检测是否有未读群消息
     */
    @Override
    public void checkGroupMsgSuccess(ServiceResult<Boolean> result) {
        // Publishes one of two events through the presenter's RxManager instead of changing any
        // view here.
        if (result.data) {
            // 设置个人中心有未读消息
            mPresenter.mRxManager.post(OBSERVABLE_CODE.ON_NEW_GROUP_MSG.code);
        } else {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.ON_NO_GROUP_MSG.code);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded so showJiaocaiGuideView does not open an overlay while the fragment is hidden.
        currentViewIsHidden = hidden;
        if (!hidden) {
            // Refetches only when the data is stale. A logged-out user returns here, which also
            // skips the checks, the collection load, the IM login and the sign-in below.
            if (mNeedRefreshData) {
                // 判断是否登录
                if (!Api.isLogin()) {
                    hideLoadingLayout();
                    return;
                }
                // 刷新数据
                getEgoStatistics();
                getTIMUserInfo();
            }

            // 检测是否有新的作业提醒
            checkNew();

            // 判断是否需要刷新评价收藏本的数据
            if (Api.isLogin() && mNeedLazyRefreshWalkmanData) {
                // pageBegin 0 with pageLimit Integer.MAX_VALUE requests the whole collection in
                // one page; the success path then clears mNeedLazyRefreshWalkmanData.
                QueryWalkManWordDTO queryWordDTO = new QueryWalkManWordDTO();
                queryWordDTO.mLoadType = WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_INIT.code;
                queryWordDTO.pageBegin = 0;
                queryWordDTO.pageLimit = Integer.MAX_VALUE;
                getWalkmanWordList(queryWordDTO);
            }

            // 进行IM登录
            if (Api.isLogin() && !hasIMUserInfo) {
                // hasIMUserInfo becomes true only after a successful IM login, so every show
                // repeats this call until then.
                getTIMUserInfo();
            }

            // 打开界面就发送签到信息
            signIn(new SignInDTO());
        }
    }

    /**
     * 需要懒加载评价收藏本的数据
     */
    private boolean mNeedLazyRefreshWalkmanData = true;

    @Override
    public void lazyReloadWalkmanWordData() {
        // Only sets the flag; the whole collection list is reloaded the next time the fragment is
        // shown.
        mNeedLazyRefreshWalkmanData = true;
    }

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.activity_app_ego_main, container, false);
    }

    /**
     * Loads the DAO and the preference values for first use and mode before the periodic check
     * starts at the end, since later responses depend on them.
     */
    @Override
    public void initData() {
        // Activity setup
        getActivityInstance().setSupportActionBar(mToolbar);
        mActionBar = getActivityInstance().getSupportActionBar();
        // 返回事件
        mToolbar.setNavigationOnClickListener(v -> getActivityInstance().onBackPressed());

        // 初始化greendao数据库
        mStatisticsDTODao = GreenDaoUtil.getInstance().getEgoUserStatisticsDTODao();
        // 如果用户是否第一次使用
        mIsFirstUserEgo = (boolean) SPUtil.get(M_IS_FIRST_USE_EGO_SP_KEY, mIsFirstUserEgo);
        // 不同模式
        mTab = (int) SPUtil.get(M_BEIDANCI_TAB_SP_KEY, mTab);

        // The up arrow stays hidden on this home screen.
        if (mActionBar != null) {
            // 不显示返回按钮
            mActionBar.setDisplayHomeAsUpEnabled(false);

        }
        // 返回事件
        mToolbar.setNavigationOnClickListener(v -> getActivityInstance().onBackPressed());

        // 刷新个人信息
        getUserDetailInfoSuccess();
        mRouterIntent = getActivityInstance().getIntent();

        // 开始加载单词数据
        WordHelperUtil.init();

        // 设置渐进式颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh calls onRefresh on this fragment.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);

        TinkerPatch.with().fetchPatchUpdate(true);
        // 开始定时检测
        initCheck();
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, statistics are requested again.
        getEgoStatistics();
    }

    /**
     * 查询IM用户信息
     */
    @Override
    public void getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO) {
        // 如果没有TIM用户信息
        if (Api.isLogin() && !StringUtils.isNotEmpty(IMUserInfo.getInstance().getId())) {
            // Requests IM credentials only for a logged-in user whose IMUserInfo id is still
            // empty, so repeated calls from refresh paths do nothing once an id exists.
            mPresenter.getTIMUserInfo(mTimUserDataDTO);
        }
    }

    @Override
    public void getTIMUserInfo() {
        getTIMUserInfo(new QueryTIMUserDataDTO());
    }

    /**
     * Set only in initIMConversationEvent; while false, onHiddenChanged keeps calling
     * getTIMUserInfo.
     */
    private boolean hasIMUserInfo = false;

    /**
     * 获得IM成功
     */
    @Override
    public void getTIMUserInfoSuccess(ServiceResult<TIMUserDataDTOResult> result) {
        // Init Tencent IM Config After Login Success
        if (result.data != null) {
            // Stores identifier and signature in the IMUserInfo singleton first, because the login
            // call reads them back from there.
            TIMUserDataDTOResult mTimUserDataDTO = result.data;
            IMUserInfo.getInstance().setId(mTimUserDataDTO.identifier);
            IMUserInfo.getInstance().setUserSig(mTimUserDataDTO.userSig);
            // Failures are only logged; success continues the setup below.
            LoginBusiness.loginIm(IMUserInfo.getInstance().getId(), IMUserInfo.getInstance().getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.e(TAG, "LoginBusiness.loginIm onError: i=" + i + ", s=" + s);
                }

                @Override
                public void onSuccess() {
                    LogUtil.e(TAG, "LoginBusiness.loginIm onSuccess");
                    // Profile setup and routing of the launch intent run before the application's
                    // conversation presenter is initialized.
                    initIMConversationEvent();
                    ((WenWenApplication) getActivityInstance().getApplication()).initConversationPresenter();
                }
            });
        }
    }

    /**
     * Tecent IM Setting
     * 进行个人资料设置
     */
    private void initIMConversationEvent() {
        hasIMUserInfo = true;
        // Sets the IM nickname to the current user's name, then routes the launch intent; the cast
        // expects the host activity to be MainActivity.
        IMUserInfo.modifyUserProfileNickName(getActivityInstance().currentUser().getName());
        // 通过路由打开界面
        ((MainActivity) getActivityInstance()).handleRouterIntent(mRouterIntent);
    }


    /**
     * Chat room id from the latest createPkGroupInfoSuccess; dismissPKGroupInfo uses it and does
     * not clear it.
     */
    private String mChatRoomId;

    @Override
    public void createPkGroupInfoSuccess(String mChatRoomId) {
        LogUtil.e(TAG, "createPkGroupInfoSuccess: " + mChatRoomId);
        this.mChatRoomId = mChatRoomId;
    }

    @Override
    public void dismissPKGroupInfo() {
        dismissPKGroupInfo(mChatRoomId);
    }

    private void dismissPKGroupInfo(String mChatRoomId) {
        // An empty id means no group was recorded, so nothing is dismissed; both outcomes of the
        // dismissal are only logged.
        if (!StringUtils.isEmpty(mChatRoomId)) {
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
    }

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mPresenter.disablePK(mPkStatusDTO);
    }

    /**
     * PK设置无效
     */
    @Override
    public void disablePKSuccess(ServiceResult<Boolean> result) {
        LogUtil.e(TAG, "设置PK信息无效成功");
    }

    /**
     * 设置pk无效
     */
    @Override
    public void disablePK(String mPkInfoId) {
        // Wraps the id in a SettingPkStatusDTO and forwards it to the presenter; the success
        // callback only logs.
        disablePK(new SettingPkStatusDTO(mPkInfoId));
    }

    @Override
    public void onDestroy() {
        // Stops the 300-second polling; shutdownNow also tries to interrupt a check that is
        // running.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
        // 避免内存泄露
        mHandler.removeCallbacks(mSwitchBgRunable);
        // Removing the runnable stops the three-second toggle from running after the views are
        // torn down.
        super.onDestroy();
        // Only leaving the ego version's home screen ends the process; a rotation, or the
        // fragment being torn down on its own, does not.
        if (getActivity().isFinishing() && WenWenConst.EGO_VERSION) {
            System.gc();
            System.exit(0);
        }
    }

    /**
     * Both permission callbacks only log the outcome.
     */
    @NeedsPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
    void needsPermissionAlertWindow() {
        LogUtil.e(TAG, "needsPermissionAlertWindow, 申请权限成功");
    }

    @OnPermissionDenied(Manifest.permission.SYSTEM_ALERT_WINDOW)
    void onPermissionDeniedAlertWindow() {
        LogUtil.e(TAG, "onPermissionDeniedAlertWindow, 申请权限失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh and onResume; it refetches without looking at
        // mNeedRefreshData.
        getEgoStatistics();
        getTIMUserInfo();
    }

    @Override
    public void onNetworkChangedEvent(NetUtils.NetType type) {
        super.onNetworkChangedEvent(type);
        // With no connection only the loading layout is hidden; any other network type refetches
        // statistics and IM data.
        if (type == NetUtils.NetType.NONE) {
            getActivityInstance().hideLoadingLayout();
        } else {
            getEgoStatistics();
            getTIMUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches, regardless of the hidden-state and staleness flags.
        onRefresh();
    }
}
