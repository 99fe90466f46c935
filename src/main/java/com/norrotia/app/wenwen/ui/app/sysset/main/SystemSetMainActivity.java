/*
 * Runs the app's settings screen: it shows the chosen textbook and pronunciation, stores a mode
 * flag through SPUtil, opens account, about, feedback and Wi-Fi screens, and handles logout. The
 * textbook is picked in a three-step dialog (stage, then publisher, then book) driven by mStep.
 * Each step's list is requested from the presenter and comes back through a *Success callback,
 * which rebuilds the rows and preselects the row matching mOWordBookDTO. Lists that were already
 * loaded are replayed into those callbacks instead of being fetched again. The pronunciation
 * dialog reuses the same adapter, recycler, button, title and index fields, so only one dialog's
 * content can be live at a time.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.sysset.adapter.ChooseItemAdapter;
import com.norrotia.app.wenwen.ui.app.sysset.adapter.ChooseItemItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The route string is how Routers.open reaches this activity from elsewhere in the app.
 */
@Router("native.app.sysset.main")
public class SystemSetMainActivity extends BaseActivity<SystemSetMainPresenter, SystemSetMainModel>
        implements SystemSetMainProtocol.View {
    /**
     * Preference key for the mode switch. initView reads the stored Boolean back, with
     * WenWenConst.EGO_VERSION as the default before anything has been saved.
     */
    public static final String IS_EGO_MODE_SP_KEY = "IS_EGO_MODE_SP_KEY";

    /**
     * These are the values of mStep. The dialog's title, its two button labels and which header is
     * highlighted are all derived from the current step.
     */
    public static final int M_STEP_1 = 1;  //获取 阶段
    public static final int M_STEP_2 = 2;  //获取 出版社
    public static final int M_STEP_3 = 3;  //获取 教材实体

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomsheet;
    @BindView(R.id.m_stage_name)
    TextView mStageName;
    @BindView(R.id.m_publish_name)
    TextView mPublishName;
    @BindView(R.id.m_book_name)
    TextView mBookName;
    @BindView(R.id.m_swich_btn)
    SwitchCompat mSwichBtn;
    @BindView(R.id.m_jiaocai_set_btn)
    CardView mJiaocaiSetBtn;

    @BindView(R.id.m_fayin_name)
    TextView mFayinName;

    @BindView(R.id.m_logout_btn)
    Button mLogoutBtn;
    @BindView(R.id.m_aboutus_btn)
    CardView mAboutusBtn;
    @BindView(R.id.m_user_info_set_btn)
    CardView mUserInfoSetBtn;
    @BindView(R.id.m_feedback_btn)
    CardView mFeedbackBtn;
    @BindView(R.id.m_stage_set_btn)
    CardView mStageSetBtn;
    @BindView(R.id.m_pub_set_btn)
    CardView mPubSetBtn;

    /**
     * Root view of the most recently inflated textbook dialog. It is replaced each time
     * getJiaoCaiDialogContentView runs.
     */
    private View mJiaoCaiSetRootView;
    private View mFaYinSetRootView;

    /**
     * These button and title fields are shared by both dialog builders. Whichever builder ran last
     * overwrites them, so the step handlers act on the newest dialog's views.
     */
    private TextView mCancelBtn;
    private TextView mCommitBtn;
    private TextView mTitleView;
    private TextView mStageView;
    private TextView mPubTitleView;
    private TextView mJiaocaiTitleView;

    /**
     * Adapter and recycler view of the dialog currently shown. The *Success callbacks swap rows
     * into this adapter with setNewData, and the item listeners index the current step's row list
     * with mLatestChoosenIndex.
     */
    private ChooseItemAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Display rows for each list, rebuilt from the DTO lists below. onViewClicked treats a
     * non-empty mStageDatas or mPubDatas as proof that its step was already loaded.
     */
    List<ChooseItemItem> mPubDatas = new ArrayList<>();
    List<ChooseItemItem> mStageDatas = new ArrayList<>();
    List<ChooseItemItem> mJiaocaiDatas = new ArrayList<>();
    List<ChooseItemItem> mFaYinDatas = new ArrayList<>();

    /**
     * Starts as the stored choice when the pronunciation dialog opens. Clicks change it, and
     * commit applies it.
     */
    private ChooseItemItem mCurFaYinEntity;   //本次选择的发音模式
    /**
     * Position of the checked row in the list on screen. It is reset to 0 whenever a list is
     * rebuilt or the pronunciation dialog opens. An item click moves the check from this row to
     * the clicked one.
     */
    private int mLatestChoosenIndex = 0;

    /**
     * Dialog currently on screen. Every click that opens a picker creates a new one and overwrites
     * this reference.
     */
    private AppCompatDialog mDialog;
    /**
     * Must be set before getJiaoCaiDialogContentView runs, because that method reads the labels
     * for the new view from this value.
     */
    private int mStep = M_STEP_1;  //当前步骤
    /**
     * Server lists for each step are kept here. Going back, or reopening the dialog, replays them
     * into the matching *Success callback without a new request.
     */
    private List<WordStageDTO> mWordStages = new ArrayList<>();
    /**
     * Stays null until a stage list has been shown or matched. While it is null, the publisher and
     * book rows fall back to step 1.
     */
    private WordStageDTO mCurWordStage;

    private List<WordPublisherDTO> mPublisherses = new ArrayList<>();
    /**
     * While null, the book row falls back to step 2. It is set by a row click, by the publisher
     * callback's preselection, or by the entry chain's match.
     */
    private WordPublisherDTO mCurPublisher;

    private List<WordBookDTO> mEgoWordBooks = new ArrayList<>();
    private WordBookDTO mCurEgoWordBook;
    /**
     * Its stageId, publisherId, gradeId and volumeId decide which row each list preselects. Commit
     * steps update the ids as the user advances, and a book click or save replaces the whole
     * object with the chosen book's ids.
     */
    private WordBookDTO mOWordBookDTO = new WordBookDTO();  //后台返回的教材

    /**
     * Used once, in initView, to read the display size into mPoint. mPoint.x later sets the
     * pronunciation dialog's width.
     */
    private WindowManager mWindowManager;
    private Point mPoint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_sysset_main;
    }

    /**
     * Wires the toolbar and the mode switch, shows the stored pronunciation, and captures the
     * screen size. It must run before the pronunciation dialog can be sized.
     */
    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon simply closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
        hideLoadingLayout();
        if(WenWenConst.EGO_VERSION) {

        }
        // The label follows the stored user flag: true shows British pronunciation, false shows
        // American.
        mFayinName.setText(WenWenApplication.currentUser().isEnFaYin ? "英式发音" : "美式发音");
        // Shows or hides the logout button for the current login state.
        onLogUserChange();
        // SPUtil.get returns the stored value or the given default. The cast relies on that value
        // being a Boolean, which is what the listener below stores.
        mSwichBtn.setChecked((Boolean) SPUtil.get(IS_EGO_MODE_SP_KEY, WenWenConst.EGO_VERSION));
        mSwichBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //true 表示 ego
                SPUtil.put(IS_EGO_MODE_SP_KEY, true);
                showMsg("重启应用生效");
            } else {
                SPUtil.put(IS_EGO_MODE_SP_KEY, false);
                showMsg("重启应用生效");
            }
        });
        // Screen size in pixels, captured once. For example, a 1080-pixel-wide display gives
        // mPoint.x = 1080.
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
    }

    /**
     * Handles the textbook, pronunciation, account-binding and Wi-Fi rows. Each textbook row opens
     * the picker at the earliest step that still lacks a choice. The stage row always starts at
     * step 1. The publisher row starts at step 2 once a stage is chosen. The book row starts at
     * step 3 once both a stage and a publisher are chosen.
     */
    @OnClick({R.id.m_stage_set_btn, R.id.m_pub_set_btn, R.id.m_jiaocai_set_btn, R.id.m_fayin_set_btn,
            R.id.m_rebind_phone_btn, R.id.m_bind_third_btn, R.id.m_conf_wifi_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_stage_set_btn:
                //阶段
                mStep = M_STEP_1;
                // The view is built after mStep is set, so it carries the right labels. Touches
                // outside the dialog are ignored, so the step state is left only through the
                // dialog's own buttons.
                mDialog = new AppCompatDialog(this);
                mDialog.setContentView(getJiaoCaiDialogContentView());
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                //获取阶段，成功之后 改变 tab 样式，显示 列表
                if (!CollectionUtils.isEmpty(mStageDatas)) {
                    getWordStageListSuccess(new ServiceResult(true, mWordStages));
                } else {
                    getWordStageList(new QueryWordStageDTO());
                }
                break;
            case R.id.m_pub_set_btn:
                //出版社
                if (mCurWordStage == null) {
                    mStep = M_STEP_1;
                    if (!CollectionUtils.isEmpty(mStageDatas)) {
                        mDialog = new AppCompatDialog(this);
                        mDialog.setContentView(getJiaoCaiDialogContentView());
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        //此时已经获取过 mWordStages, 直接回调，不需要再通知
                        getWordStageListSuccess(new ServiceResult(true, mWordStages));
                    } else {
                        mDialog = new AppCompatDialog(this);
                        mDialog.setContentView(getJiaoCaiDialogContentView());
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        getWordStageList(new QueryWordStageDTO());
                    }
                } else {
                    //弹出框 并请求出版社
                    mStep = M_STEP_2;
                    mDialog = new AppCompatDialog(this);
                    mDialog.setContentView(getJiaoCaiDialogContentView());
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                    // With a stage known, publishers are requested for that stage's id here, even
                    // when mPubDatas already holds rows.
                    getWordPublisherList(new QueryWordPublisherDTO(mCurWordStage.id));
                }
                break;
            case R.id.m_jiaocai_set_btn:
                //教材
                if (mCurWordStage == null) {
                    mStep = M_STEP_1;
                    if (!CollectionUtils.isEmpty(mStageDatas)) {
                        //此时已经获取过 mWordStages, 直接回调，不需要再通知
                        getWordStageListSuccess(new ServiceResult(true, mWordStages));
                    } else {
                        getWordStageList(new QueryWordStageDTO());
                    }
                    mDialog = new AppCompatDialog(this);
                    mDialog.setContentView(getJiaoCaiDialogContentView());
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                }  else if (mCurPublisher == null) {
                    // A stage is known but no publisher: loaded publisher rows are reused when
                    // present, otherwise they are requested for the chosen stage.
                    mStep = M_STEP_2;
                    //弹出框 并请求出版社
                     if (!CollectionUtils.isEmpty(mPubDatas)) {
                         mDialog = new AppCompatDialog(this);
                         mDialog.setContentView(getJiaoCaiDialogContentView());
                         mDialog.setCanceledOnTouchOutside(false);
                         mDialog.show();
                         //此时已经获取过 mPublisherses, 直接回调，不需要再通知
                         getWordPublisherListSuccess(new ServiceResult(true, mPublisherses));
                    } else {
                         mDialog = new AppCompatDialog(this);
                         mDialog.setContentView(getJiaoCaiDialogContentView());
                         mDialog.setCanceledOnTouchOutside(false);
                         mDialog.show();
                         getWordPublisherList(new QueryWordPublisherDTO(mCurWordStage.id));
                    }
                } else {
                    //弹出框 并请求EGO图书
                    mStep = M_STEP_3;
                    // Both are chosen: cached books are replayed when present, otherwise the books
                    // of mCurPublisher are requested.
                    if (!CollectionUtils.isEmpty(mEgoWordBooks)) {
                        mDialog = new AppCompatDialog(this);
                        mDialog.setContentView(getJiaoCaiDialogContentView());
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        //此时已经获取过 
                        getWordBookListSuccess(new ServiceResult(true, mEgoWordBooks));
                    } else {
                        mDialog = new AppCompatDialog(this);
                        mDialog.setContentView(getJiaoCaiDialogContentView());
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        getWordBookList(new QueryWordBookDTO(mCurPublisher.id));
                    }
                }
                break;
            case R.id.m_fayin_set_btn:
                //发音设置
                mDialog = new AppCompatDialog(this);
                mDialog.setContentView(getFaYinDialogContentView());
                mDialog.setCanceledOnTouchOutside(false);
                // The window is styled before show(). Clearing the decor padding lets the content
                // fill the background shape. The width is three quarters of the screen width from
                // initView; for a 1080-pixel display that is (int) (1080 * 0.75) = 810 pixels.
                Window mWindow = mDialog.getWindow();
                mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
                mWindow.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams attributes = mWindow.getAttributes();
                attributes.width = (int) (mPoint.x * (0.75));
                mWindow.setAttributes(attributes);
                mDialog.show();
                break;
           // Both account-binding rows send a logged-out user to the login route instead of the
           // binding screen.
           case R.id.m_rebind_phone_btn:
                //重新绑定手机号
                if (!Api.isLogin()) {
                    Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
                } else {
                    Routers.open(this, ROUTER_CODE.MINE_ACCOUNT_MG_BIND_PHONE.code);
                }
                break;
            case R.id.m_bind_third_btn:
                //绑定第三方
                if (!Api.isLogin()) {
                    Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
                } else {
                    Routers.open(this, ROUTER_CODE.MINE_ACCOUNT_MG_BIND_THIRD.code);
                }
                break;
            case R.id.m_conf_wifi_btn:
                // Wi-Fi setup opens only when Wi-Fi is not connected, and only for a logged-in
                // user. A connected device just gets a toast.
                if (NetUtils.isWifiConnected(this)) {
                    ToastUtil.show( "WiFi已连接");
                } else {
                    if (!Api.isLogin()) {
                        Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
                    } else {
                        startAct(WifiConfActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Inflates a fresh textbook dialog and rebinds all shared view fields and mAdapter to it. It
     * then wires row clicks and both buttons to the step state in mStep. The adapter starts on
     * mPubDatas, and the *Success callbacks replace its rows with the current step's list. Labels
     * and header colours are read from mStep only once here. After that, the button handlers
     * update them by hand.
     */
    private View getJiaoCaiDialogContentView() {
        mJiaoCaiSetRootView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_sys_jiaocai_set, null);
        // The buttons are cast to Button but stored in TextView fields. This works because Button
        // extends TextView, and it lets the pronunciation dialog reuse the same fields.
        mCancelBtn = (Button) mJiaoCaiSetRootView.findViewById(R.id.m_cancel_btn);
        mCommitBtn = (Button) mJiaoCaiSetRootView.findViewById(R.id.m_commit_btn);
        mTitleView = (TextView) mJiaoCaiSetRootView.findViewById(R.id.m_title);
        mStageView = (TextView) mJiaoCaiSetRootView.findViewById(R.id.m_stage_title);
        mPubTitleView = (TextView) mJiaoCaiSetRootView.findViewById(R.id.m_pub_title);
        mJiaocaiTitleView = (TextView) mJiaoCaiSetRootView.findViewById(R.id.m_jiacai_title);
        mRecyclerView = (RecyclerView) mJiaoCaiSetRootView.findViewById(R.id.m_recycler_view);

        // Each inflation gets a new adapter and a new divider. Because the recycler view is also
        // new, divider decorations do not pile up.
        mAdapter = new ChooseItemAdapter(mPubDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        // A click acts only on a row other than the checked one. The clicked row is checked, the
        // old row unchecked, both are redrawn, and the DTO at the same index becomes the step's
        // current choice. Rows are built one-to-one from the DTO lists, so positions line up.
        // Example: stages A, B, C with B checked (index 1); a click on C checks 2, unchecks 1, and
        // sets mCurWordStage to C.
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLatestChoosenIndex != position) {
                    if (mStep == M_STEP_1) {
                        // The bounds test ignores a click position that lies beyond the current
                        // step's rows.
                        if (!CollectionUtils.isEmpty(mStageDatas) && position < mStageDatas.size()) {
                            ChooseItemItem chooseItemItem = mStageDatas.get(position);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_ON;
                            mAdapter.notifyItemChanged(position);
                            chooseItemItem = mStageDatas.get(mLatestChoosenIndex);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_OFF;
                            mAdapter.notifyItemChanged(mLatestChoosenIndex);
                            //记录所选
                            mLatestChoosenIndex = position;
                            //获取对象
                            mCurWordStage = mWordStages.get(mLatestChoosenIndex);
                        }
                    }  else if (mStep == M_STEP_2) {
                        if (!CollectionUtils.isEmpty(mPubDatas) && position < mPubDatas.size()) {
                            ChooseItemItem chooseItemItem = mPubDatas.get(position);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_ON;
                            mAdapter.notifyItemChanged(position);
                            chooseItemItem = mPubDatas.get(mLatestChoosenIndex);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_OFF;
                            mAdapter.notifyItemChanged(mLatestChoosenIndex);
                            //记录所选
                            mLatestChoosenIndex = position;
                            //获取对象
                            mCurPublisher = mPublisherses.get(mLatestChoosenIndex);
                        }
                    } else if (mStep == M_STEP_3) {
                        if (!CollectionUtils.isEmpty(mJiaocaiDatas) && position < mJiaocaiDatas.size()) {
                            ChooseItemItem chooseItemItem = mJiaocaiDatas.get(position);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_ON;
                            mAdapter.notifyItemChanged(position);
                            chooseItemItem = mJiaocaiDatas.get(mLatestChoosenIndex);
                            chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_OFF;
                            mAdapter.notifyItemChanged(mLatestChoosenIndex);
                            //记录所选
                            mLatestChoosenIndex = position;
                            // Choosing a book also resets mOWordBookDTO to that book's publisher,
                            // grade, stage and volume ids. Going back to earlier steps then
                            // preselects the matching stage and publisher.
                            mCurEgoWordBook = mEgoWordBooks.get(mLatestChoosenIndex);
                            //避免出错
                            mOWordBookDTO = new WordBookDTO(mCurEgoWordBook.publisherId
                                    , mCurEgoWordBook.gradeId, mCurEgoWordBook.stageId
                                    , mCurEgoWordBook.volumeId);
                        }
                    } 
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Step 1 shows next and cancel, step 2 shows next and back, step 3 shows done and back.
        // Only the active step's header gets the normal text colour; the others are greyed.
        mTitleView.setText(mStep == M_STEP_1 ? "第一步" : mStep == M_STEP_2 ? "第二步" : "第三步");
        mCommitBtn.setText(mStep == M_STEP_1 ? "下一步" : mStep == M_STEP_2 ? "下一步" : "完成");
        mCancelBtn.setText(mStep == M_STEP_1 ? "取消" : mStep == M_STEP_2 ? "上一步" : "上一步");
        mStageView.setTextColor(mStep == M_STEP_1 ? getResources().getColor(R.color.colorNormalTextColor)
                : getResources().getColor(R.color.gray_light));
        mPubTitleView.setTextColor(mStep == M_STEP_2 ? getResources().getColor(R.color.colorNormalTextColor)
                : getResources().getColor(R.color.gray_light));
        mJiaocaiTitleView.setTextColor(mStep == M_STEP_3 ? getResources().getColor(R.color.colorNormalTextColor)
                : getResources().getColor(R.color.gray_light));

        // Cancel moves one step back and replays that step's cached list. The replay rebuilds the
        // rows and moves the check back to the row matching mOWordBookDTO, or to row 0, and
        // reassigns the current stage or publisher to match. On step 1, cancel closes the dialog.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    if (mStep == M_STEP_2) {
                        //回到第一步
                        mStep = M_STEP_1;
                        mTitleView.setText(mStep == M_STEP_1 ? "第一步" : mStep == M_STEP_2 ? "第二步" : "第三步");
                        mCommitBtn.setText(mStep == M_STEP_1 ? "下一步" : mStep == M_STEP_2 ? "下一步" : "完成");
                        mCancelBtn.setText(mStep == M_STEP_1 ? "取消" : mStep == M_STEP_2 ? "上一步" :
                                "上一步");
                        mStageView.setTextColor(mStep == M_STEP_1 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mPubTitleView.setTextColor(mStep == M_STEP_2 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mJiaocaiTitleView.setTextColor(mStep == M_STEP_3 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        getWordStageListSuccess(new ServiceResult(true, mWordStages));
                    } else if (mStep == M_STEP_3) {
                        mStep = M_STEP_2;
                        mTitleView.setText(mStep == M_STEP_1 ? "第一步" : mStep == M_STEP_2 ? "第二步" : "第三步");
                        mCommitBtn.setText(mStep == M_STEP_1 ? "下一步" : mStep == M_STEP_2 ? "下一步" : "完成");
                        mCancelBtn.setText(mStep == M_STEP_1 ? "取消" : mStep == M_STEP_2 ? "上一步" :
                                "上一步");
                        mStageView.setTextColor(mStep == M_STEP_1 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mPubTitleView.setTextColor(mStep == M_STEP_2 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mJiaocaiTitleView.setTextColor(mStep == M_STEP_3 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        getWordPublisherListSuccess(new ServiceResult(true, mPublisherses));
                    } else {
                        mDialog.dismiss();
                    }
                }
            }
        });
        // Commit advances only when the current step has a choice, so without one the click does
        // nothing. On step 3, a logged-out user is sent to login instead.
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStep == M_STEP_1) {
                    if (mCurWordStage != null) {
                        // The publisher list is requested for the chosen stage, and the stage id
                        // is recorded in mOWordBookDTO. The labels are then updated by hand,
                        // because this view is not rebuilt.
                        getWordPublisherList(new QueryWordPublisherDTO(mCurWordStage.id));
                        // The literal 2 equals M_STEP_2.
                        mStep = 2;
                        mCommitBtn.setText("下一步");
                        mCancelBtn.setText(mStep == M_STEP_1 ? "取消" : mStep == M_STEP_2 ? "上一步" :
                                "上一步");
                        mStageView.setTextColor(mStep == M_STEP_1 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mPubTitleView.setTextColor(mStep == M_STEP_2 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mJiaocaiTitleView.setTextColor(mStep == M_STEP_3 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mTitleView.setText(mStep == M_STEP_1 ? "第一步" : mStep == M_STEP_2 ? "第二步" : "第三步");
                        mOWordBookDTO.stageId = mCurWordStage.id;
                    }
                } else  if (mStep == M_STEP_2) {
                    if (mCurPublisher != null) {
                        // The books of the chosen publisher are requested, and the publisher id is
                        // recorded in mOWordBookDTO for later preselection.
                        getWordBookList(new QueryWordBookDTO(mCurPublisher.id));
                        mStep = M_STEP_3;
                        mCommitBtn.setText("完成");
                        mStageView.setTextColor(mStep == M_STEP_1 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mPubTitleView.setTextColor(mStep == M_STEP_2 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mJiaocaiTitleView.setTextColor(mStep == M_STEP_3 ? getResources().getColor(R.color.colorNormalTextColor)
                                : getResources().getColor(R.color.gray_light));
                        mTitleView.setText(mStep == M_STEP_1 ? "第一步" : mStep == M_STEP_2 ? "第二步" : "第三步");
                        mCancelBtn.setText(mStep == M_STEP_1 ? "取消" : mStep == M_STEP_2 ? "上一步" :
                                "上一步");
                        mOWordBookDTO.publisherId = mCurPublisher.id;
                    }
                } else {
                    //提交所选教材
                    if (!Api.isLogin()) {
                        Routers.open(SystemSetMainActivity.this, ROUTER_CODE.APP_LOGIN.code);
                    } else {
                        if (mCurEgoWordBook != null) {
                            // The dialog is closed in saveWordBookSuccess, not here, so it stays
                            // up until that callback runs.
                            saveWordBook(new SaveWordBookDTO(mCurEgoWordBook.id));
                            //避免出错
                            mOWordBookDTO = new WordBookDTO(mCurEgoWordBook.publisherId
                                    , mCurEgoWordBook.gradeId, mCurEgoWordBook.stageId
                                    , mCurEgoWordBook.volumeId);
                        }
                    }
                }
            }
        });

        return mJiaoCaiSetRootView;
    }

    /**
     * 获取发音模式的 弹出框
     */
    private View getFaYinDialogContentView() {
        // Builds the two-row British/American picker and preselects the row matching the user's
        // stored setting. It overwrites the shared button, title, recycler, adapter and index
        // fields left by any textbook dialog.
        mLatestChoosenIndex = 0;
        mFaYinSetRootView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_sys_fayin_set, null);
        mCancelBtn = (TextView) mFaYinSetRootView.findViewById(R.id.m_cancel_btn);
        mCommitBtn = (TextView) mFaYinSetRootView.findViewById(R.id.m_commit_btn);
        mTitleView = (TextView) mFaYinSetRootView.findViewById(R.id.m_title);
        mRecyclerView = (RecyclerView) mFaYinSetRootView.findViewById(R.id.m_recycler_view);

        mTitleView.setText("请选择发音模式");
        // Rows are rebuilt every time, so the check reflects the stored setting rather than an
        // earlier choice that was never committed.
        mFaYinDatas.clear();
        boolean isEnStyle = WenWenApplication.currentUser().isEnFaYin;
        // The title of this seed item is compared below to recover isEnStyle.
        ChooseItemItem chooseItemItem1 = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, isEnStyle ? "英式发音" : "美式发音", isEnStyle ? "en" : "am");
        mCurFaYinEntity = chooseItemItem1;
        if (mCurFaYinEntity != null) {
            isEnStyle = StringUtils.equals("英式发音", mCurFaYinEntity.mTitle);
            ChooseItemItem itemItem1 = new ChooseItemItem(isEnStyle ? 1 : 2, "英式发音", "en");
            ChooseItemItem itemItem2 = new ChooseItemItem(!isEnStyle ? 1 : 2, "美式发音", "am");
            // Row 0 is British ("en") and row 1 is American ("am"). mLatestChoosenIndex is pointed
            // at the one stored for the user.
            mFaYinDatas.add(itemItem1);
            mFaYinDatas.add(itemItem2);
            if (isEnStyle) {
                mLatestChoosenIndex = 0;
            } else {
                mLatestChoosenIndex = 1;
            }
        } else {
            ChooseItemItem itemItem1 = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, "英式发音", "en");
            ChooseItemItem itemItem2 = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_OFF, "美式发音", "am");
            mFaYinDatas.add(itemItem1);
            mFaYinDatas.add(itemItem2);
        }
        // The current entity is switched to the actual row object, so clicks and commit read the
        // list's own items.
        if (isEnStyle) {
            mCurFaYinEntity = mFaYinDatas.get(0);
        } else {
            mCurFaYinEntity = mFaYinDatas.get(1);
        }

        // A new adapter and recycler view, so the divider is added once per dialog.
        mAdapter = new ChooseItemAdapter(mFaYinDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new
                HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);

        // Same check-moving logic as the textbook picker, applied to mFaYinDatas and
        // mCurFaYinEntity.
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLatestChoosenIndex != position) {
                   if (!CollectionUtils.isEmpty(mFaYinDatas) && position < mFaYinDatas.size()) {
                       ChooseItemItem chooseItemItem = mFaYinDatas.get(position);
                       chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_ON;
                       mAdapter.notifyItemChanged(position);
                       chooseItemItem = mFaYinDatas.get(mLatestChoosenIndex);
                       chooseItemItem.itemType = ChooseItemItem.ITEM_TYPE_CHECK_OFF;
                       mAdapter.notifyItemChanged(mLatestChoosenIndex);
                       //记录所选
                       mLatestChoosenIndex = position;
                       //获取对象
                       mCurFaYinEntity = mFaYinDatas.get(mLatestChoosenIndex);
                   }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        // Commit needs login. It sets the label, closes the dialog, sets isEnFaYin to true only
        // for the "en" code, and stores the user through UserBeanUtil. Nothing on screen or in the
        // user object changes before this point.
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改发音设置
                if (!Api.isLogin()) {
                    Routers.open(SystemSetMainActivity.this, ROUTER_CODE.APP_LOGIN.code);
                } else {
                    if (mCurFaYinEntity != null) {
                        mFayinName.setText(mCurFaYinEntity.mTitle);
                        mDialog.dismiss();
                        WenWenApplication.currentUser().isEnFaYin = mCurFaYinEntity.mCode.equals("en");
                        UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                    }
                }
            }
        });

        return mFaYinSetRootView;
    }

    @Override
    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // Each of these request methods shows the progress dialog and then hands the query to the
        // presenter. The presenter's answer is handled by the matching *Success method.
        ProcessDialogUtil.show(this);
        mPresenter.getWordStageList(queryWordStageDTO);
    }

    @Override
    public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getWordPublisherList(queryWordPublisherDTO);
    }

    @Override
    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getWordBookList(queryWordBookDTO);
    }

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.saveWordBook(saveWordBookDTO);
    }

    @Override
    public void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {

         // An empty result leaves the rows, the check and mCurWordStage as they were.
         if (!CollectionUtils.isEmpty(result.data)) {
             // Rebuilds the rows and checks the stage whose id equals mOWordBookDTO.stageId.
             // Example with three stages: if the second matches, the rows become off, on, off, the
             // index is 1, and mCurWordStage is the second. If none match, all three start off and
             // row 0 is then replaced by a checked copy.
             mStageDatas.clear();
             mWordStages = result.data;
             int index = 0;
             mLatestChoosenIndex = 0;
             ChooseItemItem mTempData = null;
             boolean mFlag = false;
             for (WordStageDTO wordStageDTO : mWordStages) {
                 // mTempData is a checked copy of row 0, kept in case no later row matches.
                 if (index == 0) {
                     mTempData = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, wordStageDTO.name);
                 }
                 // Only the first matching stage is checked; once mFlag is true, later rows with
                 // the same id stay unchecked.
                 if (StringUtils.equals(mOWordBookDTO.stageId, wordStageDTO.id) && !mFlag) {
                     mStageDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, wordStageDTO.name));
                     //记录所选
                     mLatestChoosenIndex = index;
                     //获取对象
                     mCurWordStage = mWordStages.get(mLatestChoosenIndex);
                     if (!mFlag) {
                         mFlag = true;
                     } else {
                         mFlag = false;
                     }
                 } else {
                     mStageDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_OFF, wordStageDTO.name));
                 }

                 index++;
             }
             // Index 0 here means either no match or a match at row 0. In both cases row 0 becomes
             // the checked copy and the first stage becomes the current choice.
             if (mLatestChoosenIndex == 0) {
                 mStageDatas.set(mLatestChoosenIndex, mTempData);
                 mCurWordStage = mWordStages.get(mLatestChoosenIndex);
             }

             // If no textbook dialog has been built yet, one is inflated just to create mAdapter
             // and mRecyclerView.
             if (mAdapter == null) {
                 getJiaoCaiDialogContentView();
             }
             mAdapter.setNewData(mStageDatas);
             // Scrolls so the checked row is visible.
             mRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
         }
    }

    @Override
    public void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {

        // Same build-and-preselect pass as for stages, matching on mOWordBookDTO.publisherId. For
        // example, publishers P1 and P2 with publisherId equal to P2's id give rows off, on and
        // set mCurPublisher to P2.
        if (!CollectionUtils.isEmpty(result.data)) {
            mPubDatas.clear();
            mPublisherses = result.data;
            int index = 0;
            mLatestChoosenIndex = 0;
            ChooseItemItem mTempData = null;
            boolean mFlag = false;
            for (WordPublisherDTO wordPublisherDTO : mPublisherses) {
                if (index == 0) {
                    mTempData = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, wordPublisherDTO.name);
                }
                if (StringUtils.equals(wordPublisherDTO.id, mOWordBookDTO.publisherId) && !mFlag) {
                    mPubDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, wordPublisherDTO.name));
                    //记录所选
                    mLatestChoosenIndex = index;
                    mCurPublisher = mPublisherses.get(mLatestChoosenIndex);
                    if (!mFlag) {
                        mFlag = true;
                    } else {
                        mFlag = false;
                    }
                } else {
                    mPubDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_OFF, wordPublisherDTO.name));
                }

                index++;
            }
            if (mLatestChoosenIndex == 0) {
                mPubDatas.set(mLatestChoosenIndex, mTempData);
                mCurPublisher = mPublisherses.get(mLatestChoosenIndex);
            }

            if (mAdapter == null) {
                getJiaoCaiDialogContentView();
            }
            mAdapter.setNewData(mPubDatas);
            mRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
        }
    }

    /**
     * EGO 教材实体列表
     */
    @Override
    public void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {

        // Same pass for books. Each row shows the grade name, a tab, then the volume name. A book
        // is preselected only when both gradeId and volumeId match mOWordBookDTO, so another
        // volume of the same grade stays unchecked.
        if (!CollectionUtils.isEmpty(result.data)) {
            mJiaocaiDatas.clear();
            mEgoWordBooks = result.data;
            int index = 0;
            mLatestChoosenIndex = 0;
            ChooseItemItem mTempData = null;
            boolean mFlag = false;
            for (WordBookDTO egoWordBook : mEgoWordBooks) {
                StringBuilder sb = new StringBuilder();
                sb.append(egoWordBook.gradeName);
                sb.append("\t" + egoWordBook.volumeName);
                if (index == 0) {
                    mTempData = new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, sb.toString());
                }
                if (StringUtils.equals(mOWordBookDTO.gradeId, egoWordBook.gradeId) 
                        && StringUtils.equals(mOWordBookDTO.volumeId, egoWordBook.volumeId)
                && !mFlag) {
                    mJiaocaiDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_ON, sb.toString()));
                    //记录所选
                    mLatestChoosenIndex = index;
                    //获取对象
                    mCurEgoWordBook = mEgoWordBooks.get(mLatestChoosenIndex);
                    if (!mFlag) {
                        mFlag = true;
                    } else {
                        mFlag = false;
                    }
                } else {
                    mJiaocaiDatas.add(new ChooseItemItem(ChooseItemItem.ITEM_TYPE_CHECK_OFF, sb.toString()));
                }
                index++;
            }
            if (mLatestChoosenIndex == 0) {
                mJiaocaiDatas.set(mLatestChoosenIndex, mTempData);
                mCurEgoWordBook = mEgoWordBooks.get(mLatestChoosenIndex);
            }

            if (mAdapter == null) {
                getJiaoCaiDialogContentView();
            }
            mAdapter.setNewData(mJiaocaiDatas);
            mRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
        }

    }

    /**
     * 保存教材成功 处理
     */
    @Override
    public void saveWordBookSuccess(ServiceResult<Boolean> result) {
        // Hides the progress dialog shown by saveWordBook, then closes the picker and confirms the
        // save.
        ProcessDialogUtil.hide();
        if (mDialog != null) {
            mDialog.dismiss();
            showMsg("保存教材成功");
        }
    }

    /*入口处*/
    @Override
    public void getUserWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // These requests skip the progress dialog. Together with the *Success methods below they
        // form a chain: stage, then publisher, then book.
        mPresenter.getUserWordStageList(queryWordStageDTO);
    }
    @Override
    public void getUserWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        mPresenter.getUserWordPublisherList(queryWordPublisherDTO);
    }
    @Override
    public void getUserWordBookList(QueryWordBookDTO queryWordBookDTO) {
        mPresenter.getUserWordBookList(queryWordBookDTO);
    }

    @Override
    public void getUserWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {
        
        // Finds the stage matching mOWordBookDTO.stageId without building rows. The publisher
        // request follows whenever a stage id is set, even if no stage matched or the list was
        // empty.
        if (!CollectionUtils.isEmpty(result.data)) {
            mWordStages = result.data;
            for (WordStageDTO wordStageDTO : mWordStages) {
                if (StringUtils.equals(mOWordBookDTO.stageId, wordStageDTO.id)) {
                    mCurWordStage = wordStageDTO;
                    break;
                }
            }
        }
        if (!StringUtils.isEmpty(mOWordBookDTO.stageId)) {
            getUserWordPublisherList(new QueryWordPublisherDTO(mOWordBookDTO.stageId));
        }
    }

    @Override
    public void getUserWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {
        
        // Finds the stored publisher. The book request follows whenever mOWordBookDTO has a
        // publisher id.
        if (!CollectionUtils.isEmpty(result.data)) {
            mPublisherses = result.data;
            for (WordPublisherDTO publisherDTO : mPublisherses) {
                if (StringUtils.equals(publisherDTO.id, mOWordBookDTO.publisherId)) {
                    mCurPublisher = publisherDTO;
                    break;
                }
            }
        }
        if (!StringUtils.isEmpty(mOWordBookDTO.publisherId)) {
            getUserWordBookList(new QueryWordBookDTO(mOWordBookDTO.publisherId));
        }
    }

    @Override
    public void getUserWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {

        // Last link of the chain: matches the book by grade and volume, then hides the loading
        // layout whether or not a book matched.
        if (!CollectionUtils.isEmpty(result.data)) {
            mEgoWordBooks = result.data;
            for (WordBookDTO wordBookDTO : mEgoWordBooks) {
                if (StringUtils.equals(mOWordBookDTO.gradeId, wordBookDTO.gradeId)
                        && StringUtils.equals(mOWordBookDTO.volumeId, wordBookDTO.volumeId)) {
                    mCurEgoWordBook = wordBookDTO;
                    break;
                }
            }
        }
        hideLoadingLayout();
    }

    @Override
    public void logout() {
        // Starts the presenter logout and, without waiting for its result, unregisters push and
        // logs out of IM.
        ProcessDialogUtil.show(this);
        mPresenter.logout();
        ((WenWenApplication) getApplication()).unregisterXinGePush();
        ((WenWenApplication) getApplication()).logoutIM();
    }

    @Override
    public void logoutSuccess() {

        // Broadcasts the logout code through the presenter's RxManager, then opens the login
        // screen.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code,
                OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.describe);
        gotoLoginActivity();
    }

    @Override
    public void onLogUserChange() {
        //退出登录按钮仅在登录时显示
        mLogoutBtn.setVisibility(Api.isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.m_logout_btn, R.id.m_aboutus_btn, R.id.m_user_info_set_btn, R.id.m_feedback_btn})
    public void onViewClicked2(View view) {
        // Logout runs only after the user confirms. Cancelling just closes the alert.
        switch (view.getId()) {
            case R.id.m_logout_btn:
                //退出登录
                AlertDialogUtil.showAlertDialog(this, "提示", "确定要退出当前帐号吗", "确定",
                        "取消", new OnAlertDialogClickListener() {
                            @Override
                            public void onDismiss(AlertDialog mCompatDialog) {

                            }

                            @Override
                            public void onCommit(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                                logout();
                            }

                            @Override
                            public void onCancel(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                            }
                        });
                break;
            case R.id.m_aboutus_btn:
               Routers.open(this, ROUTER_CODE.MINE_ABOUT_US.code);
                break;
            case R.id.m_user_info_set_btn:
                //用户信息管理
                Routers.open(this, ROUTER_CODE.MINE_USER_INFO.code);
                break;
            case R.id.m_feedback_btn:
                Routers.open(this, ROUTER_CODE.MINE_FEEDBACK.code);
                break;
        }
    }

    @Override
    public void onRetryBtnClick() {
        // Only defers to the base class.
        super.onRetryBtnClick();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps an open picker from outliving the activity's
        // window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
