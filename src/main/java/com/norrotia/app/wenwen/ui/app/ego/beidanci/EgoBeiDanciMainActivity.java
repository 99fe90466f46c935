/*
 * Hosts two word-study fragments, ChuanGuanMainFragment and YueBeiYueBaoFragment, in one container
 * and switches between them with two radio buttons. The tab, title, book name and homework id come
 * from the launch extras, and the chosen tab is saved to SPUtil on each switch. Request methods
 * pass queries straight to the presenter. Each result callback hands the result to the fragment
 * that uses it, and some also post Rx events that other screens react to. A refresh of ChuanGuan
 * data that is requested by event is held in a flag until onResume.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.ChuanGuanMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.YUE_BAO_TYPE;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.YueBeiYueBaoFragment;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.functions.Action1;

/**
 * 背单词
 */
@Router("native.app.ego.beidanci.main")
public class EgoBeiDanciMainActivity extends BaseActivity<EgoBeiDanciMainPresenter, EgoBeiDanciMainModel> implements EgoBeiDanciMainProtocol.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_beidanci_main;
    }

    /**
     * Values for mTab, read from the "mTab" launch extra; initViewData reacts only to these two
     * values.
     */
    public static final int M_TAB_CHUANGUAN = 0;
    public static final int M_TAB_YUEBAO = 1;

    /**
     * Key under which bookName is passed to both fragments in their shared arguments Bundle.
     */
    public static final String EGO_USER_BOOK_NAME = "EGO_USER_BOOK_NAME";
    public static final String EGO_USER_BOOK_ID = "EGO_USER_BOOK_ID";

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_chunguang_btn)
    RadioButton mChunguangBtn;
    @BindView(R.id.m_yuebeiyuebao_btn)
    RadioButton mYuebeiyuebaoBtn;

    private FragmentManager mFragmentManager;

    private ChuanGuanMainFragment mChuanGuanFragment = new ChuanGuanMainFragment();
    private YueBeiYueBaoFragment mYueBeiYueBaoFragment = new YueBeiYueBaoFragment();

    /**
     * True while YueBeiYueBaoFragment is the visible tab. onClick switches only when this flag
     * differs from the tapped tab, and onResume reads it to tell which tab is showing.
     */
    private Boolean mYuebeiyuebaoChecked = true;

    /**
     * Defaults apply when the activity is started without extras: the YueBao tab, with element 1
     * of EgoMainFragment.M_TITLE_ARR as the title.
     */
    private int mTab = M_TAB_YUEBAO;
    private String mTitle = EgoMainFragment.M_TITLE_ARR[1];

    private Handler mHandler = new Handler();

    private String bookName;
    private String mHomeWorkId;

    private final static String M_BEIDANCI_TAB_SP_KEY = "M_BEIDANCI_TAB_SP_KEY";
    private final static String M_IS_FIRST_USE_BEIDANCI_SP_KEY = "M_IS_FIRST_USE_BEIDANCI_SP_KEY";

    private boolean mIsFirstUseBeidanci = true;
    /**
     * Set by the REFRESH_EGO_CHUAN_GUAN_DATA event and cleared in onResume once the statistics are
     * reloaded.
     */
    private boolean mNeedReFreshChuanGuan = false;

    private String mYueBaoType = YUE_BAO_TYPE.NORMAL.code;

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIsFirstUseBeidanci = (boolean) SPUtil.get(M_IS_FIRST_USE_BEIDANCI_SP_KEY, mIsFirstUseBeidanci);
        // Every extra is read as a String. "mTab" is parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException; when the extra is missing, the current
        // tab ("1") is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookName = bundle.getString("bookName");
            mTitle = bundle.getString("mTitle", mTitle);
            mTab = Integer.parseInt(bundle.getString("mTab", "" + mTab));
            mYueBaoType = bundle.getString("M_YUE_BAO_TYPE", mYueBaoType);
            mHomeWorkId = bundle.getString(PARCELABLE_KEY.HOME_WORK_ID.code, mHomeWorkId);
        }
        mToolbarTitle.setText(mTitle);
        initData();
    }

    private void initData() {
        initViewData();
    }

    /**
     * Adds both fragments hidden under m_content_root, using class-name tags, and gives both the
     * same arguments Bundle. After 500 ms it simulates a click on the starting tab. If mTab is
     * neither 0 nor 1, no fragment is ever shown.
     */
    private void initViewData() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putString(EGO_USER_BOOK_NAME, bookName);
        arguments.putString("M_YUE_BAO_TYPE", mYueBaoType);
        arguments.putString(PARCELABLE_KEY.HOME_WORK_ID.code, mHomeWorkId);
        mChuanGuanFragment.setArguments(arguments);
        mYueBeiYueBaoFragment.setArguments(arguments);
        mFragmentTransaction.add(R.id.m_content_root, mYueBeiYueBaoFragment, YueBeiYueBaoFragment.class.getSimpleName());
        mFragmentTransaction.add(R.id.m_content_root, mChuanGuanFragment, ChuanGuanMainFragment.class.getSimpleName());
        mFragmentTransaction.hide(mYueBeiYueBaoFragment);
        mFragmentTransaction.hide(mChuanGuanFragment);
        mFragmentTransaction.commit();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set to the opposite of the target tab so that onClick's guard
                // passes. For example, mTab 0 sets it to true, so the ChuanGuan branch runs and
                // flips it back to false.
                if (mTab == M_TAB_CHUANGUAN) {
                    mYuebeiyuebaoChecked = true;
                    onClick(mChunguangBtn);
                } else if (mTab == M_TAB_YUEBAO) {
                    mYuebeiyuebaoChecked = false;
                    onClick(mYuebeiyuebaoBtn);
                }
            }
        }, 500);
    }

    /**
     * A tap on the tab that is already showing does nothing. A switch hides the other fragment,
     * fades in the target, starts its first data load, shows its guide view after 500 ms and saves
     * the tab index under M_BEIDANCI_TAB_SP_KEY.
     */
    @OnClick({R.id.m_chunguang_btn, R.id.m_yuebeiyuebao_btn})
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        synchronized (mYuebeiyuebaoChecked) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            switch (view.getId()) {
                case R.id.m_chunguang_btn:
                    if (mYuebeiyuebaoChecked) {
                        mYuebeiyuebaoChecked = false;
                        mChunguangBtn.setChecked(true);
                        mFragmentTransaction
                                .hide(mYueBeiYueBaoFragment)
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                .show(mChuanGuanFragment)
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                .commit();
                        // Runs right after commit, which is asynchronous, so the fragment's load
                        // request starts before the show has taken effect.
                        mChuanGuanFragment.getFirstgetBookStatistics();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mChuanGuanFragment.showGuideView();
                            }
                        }, 500);

                        SPUtil.put(M_BEIDANCI_TAB_SP_KEY, M_TAB_CHUANGUAN);
                    }
                    break;
                case R.id.m_yuebeiyuebao_btn:
                    if (!mYuebeiyuebaoChecked) {
                        mYuebeiyuebaoChecked = true;
                        mYuebeiyuebaoBtn.setChecked(true);
                        mFragmentTransaction
                                .hide(mChuanGuanFragment)
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                .show(mYueBeiYueBaoFragment)
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                                .commit();
                        // 请求背诵单词 列表
                        mYueBeiYueBaoFragment.getFirstMemoryWordList();
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mYueBeiYueBaoFragment.showGuideView();
                            }
                        }, 500);
                        SPUtil.put(M_BEIDANCI_TAB_SP_KEY, M_TAB_YUEBAO);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Passes 20 dp as the edge size of the swipe-back layout inherited from BaseActivity.
        mSwipeBackLayout.setEdgeDp(20);
    }

    @Override
    protected void onStart() {
        // The event only marks the ChuanGuan data as stale. The reload happens in onResume, so an
        // event that arrives while the activity is in the background causes one reload when the
        // activity returns.
        mPresenter.mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.code, new Action1() {
            @Override
            public void call(Object o) {
                mNeedReFreshChuanGuan = true;
            }
        });
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The reload runs only when the ChuanGuan tab is showing. If the event arrives while
        // YueBao is showing, the flag stays set until a later resume with ChuanGuan visible. The
        // query is an empty QueryBookStatisticsDTO.
        if (!mYuebeiyuebaoChecked && mNeedReFreshChuanGuan) {
            getBookStatistics(new QueryBookStatisticsDTO());
            mNeedReFreshChuanGuan = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed runnables (the first tab click and the guide views), so they
        // cannot touch fragments after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Results come back through getBookStatisticsSuccess or getBookStatisticsError, and both go to
     * mChuanGuanFragment.
     */
    @Override
    public void getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO) {
        mPresenter.getBookStatistics(queryBookStatisticsDTO);
    }

    @Override
    public void getBookStatisticsSuccess(ServiceResult<BookStatisticsDTO> result) {
        mChuanGuanFragment.getBookStatisticsSuccess(result);
    }

    @Override
    public void getBookStatisticsError() {
        mChuanGuanFragment.getBookStatisticsError();
    }

    @Override
    public void getSectionList(QuerySectionCardDTO querySectionCardDTO) {
        mPresenter.getSectionList(querySectionCardDTO);
    }

    @Override
    public void getSectionListSuccess(ServiceResult<PageResult<List<SectionCardDTO>>> result) {
        mChuanGuanFragment.getSectionListSuccess(result);
    }

    @Override
    public void getMemoryWordList(QueryWordDTO queryWordDTO) {
        mPresenter.getMemoryWordList(queryWordDTO);
    }

    @Override
    public void getMemoryWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        mYueBeiYueBaoFragment.getMemoryWordListSuccess(result);
    }

    @Override
    public void getMemoryWordListError() {
        mYueBeiYueBaoFragment.getMemoryWordListError();
    }

    /**
     * Shows the progress dialog before the request starts. The result arrives in
     * saveMemoryInfoSuccess.
     */
    @Override
    public void saveMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.saveMemoryInfo(wordMemoryDTO);
    }

    @Override
    public void saveMemoryInfoSuccess(ServiceResult<WordMemoryResultDTO> result) {
        // The fragment receives the result only when it has data. The statistics refresh event is
        // posted in both cases.
        if (result.data != null) {
            mYueBeiYueBaoFragment.saveMemoryInfoSuccess(result);
        }
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    }

    @Override
    public void addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.addWalkmanInfo(wordMemoryDTO);
    }

    @Override
    public void addWalkmanWordBook(WordMemoryDTO wordMemoryDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.addWalkmanWordBook(wordMemoryDTO);
    }

    /**
     * No fragment is called here. The two events let the statistics and the walkman word list
     * reload elsewhere.
     */
    @Override
    public void addWalkmanInfoSuccess(ServiceResult<Boolean> result) {
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.LAZY_RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.LAZY_RELOAD_WALKMAN_WORD_DATA.describe);
    }

    @Override
    public void resetMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        mPresenter.resetMemoryInfo(wordMemoryDTO);
    }

    /**
     * The fragment is updated first, then the refresh of the statistics screens is posted.
     */
    @Override
    public void resetMemoryInfoSuccess(ServiceResult<Boolean> result) {
        mYueBeiYueBaoFragment.resetMemoryInfoSuccess(result);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        mPresenter.getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        mYueBeiYueBaoFragment.getHomeWorkWordListSuccess(result);
    }

    /**
     * Records completion per homework id under a prefixed key, e.g. id "42" gives
     * "SP_KEY_YUEBAO_HOMEWORK_FINISHED-42", and a null id gives a key ending in "-null". It then
     * posts FINISH_YUEBAO_HOMEWORK_SUCCESS with no payload.
     */
    public void yubaoHomeWorkWordFinished(String homeWorkId) {
        SPUtil.put("SP_KEY_YUEBAO_HOMEWORK_FINISHED-" + homeWorkId, true);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.FINISH_YUEBAO_HOMEWORK_SUCCESS.code);
    }
}
