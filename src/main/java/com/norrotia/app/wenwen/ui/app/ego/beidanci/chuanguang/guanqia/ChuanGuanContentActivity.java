/*
 * Runs a three-round word challenge for either a normal section or a homework assignment. The word
 * list is fetched through the presenter and split on a worker thread into group words and normal
 * words. The result goes back through mHandler, and then the three stacked fragments are shown in
 * turn: round one gets every word, and rounds two and three get only the normal words. The public
 * methods addErrorWord and addUsedDetailMap record mistakes and reviewed words during the rounds.
 * At the end, a normal section computes a star rating, submits it and opens a result screen, while
 * homework only marks completion locally; a self-reposting runnable counts elapsed minutes
 * throughout.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionDTO;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordSpellDTO;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment.GuanQia1Fragment;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment.GuanQia2Fragment;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment.GuanQia3Fragment;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passbook.EgoPassBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passsection.EgoPassSectionActivity;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

@Router("native.app.ego.chuanguan.content")
public class ChuanGuanContentActivity extends BaseActivity<ChuanGuanContentPresenter, ChuanGuanContentModel>
        implements ChuanGuanContentProtocol.View {

    private static final String TAG = "ChuanGuanContent";

    public static final String M_REWARD_BEAN = "M_REWARD_BEAN";

    /**
     * Bundle keys read in initView and written again in passSectionSuccess for the next screen, so
     * the section number, total word count and cost time travel from screen to screen.
     */
    public static final String M_SECTION_ID = "M_SECTION_ID";
    public static final String M_SECTION_INDEX = "M_SECTION_INDEX";
    public static final String M_SECTION_INDEX_VALUE = "M_SECTION_INDEX_VALUE";

    public static final String M_CUR_SECTION_BEAN = "M_CUR_SECTION_BEAN";
    public static final String M_NEXT_SECTION_BEAN = "M_NEXT_SECTION_BEAN";
    public static final String M_NEXT_SECTION_ID = "M_NEXT_SECTION_ID";
    public static final String M_NEXT_SECTION_INDEX = "M_NEXT_SECTION_INDEX";
    public static final String M_CHUAN_GUAN_TYPE = "M_CHUAN_GUAN_TYPE";

    public static final String M_SECTION_WORD_LIST = "M_SECTION_WORD_LIST";
    public static final String M_SECTION_ERROR_WORD_LIST = "M_SECTION_ERROR_WORD_LIST";

    public static final String M_CIKU_ID = "M_CIKU_ID";
    public static final String M_SECTION_TOTAL_WORD_NUM = "M_SECTION_TOTAL_WORD_NUM";
    public static final String M_SECTION_COST_TIME = "M_SECTION_COST_TIME";


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_blur_view)
    ImageView mBlurView;

    @BindView(R.id.m_progress_bar)
    NumberProgressBar mProgressBar;

    private FragmentManager mFragmentManager;

    private GuanQia1Fragment mGuanQia1Fragment;
    private GuanQia2Fragment mGuanQia2Fragment;
    private GuanQia3Fragment mGuanQia3Fragment;

    /**
     * Counts filled in getSectionWordListSuccess; they set the progress bar maximum and the
     * offsets handed to rounds two and three.
     */
    private int mGroupWordNum;
    private int mNormalWordNum;
    private int mWordNum;

    /**
     * 所有单词
     */
    private List<WordDTO> mWordDatas = new ArrayList<>();
    /**
     * 单词库普通单词
     */
    private List<WordDTO> mNormalWordDatas = new ArrayList<>();
    /**
     * 错误单词
     */
    private List<WordDTO> mPkEdWordList = new ArrayList<>();

    /**
     * 整个闯关流程中有错误的单词
     */
    private ArrayMap<String, String> mErrorWordMap = new ArrayMap<>();
    /**
     * 回顾过的单词
     */
    private ArrayMap<String, String> mDetailWordMap = new ArrayMap<>();

    /**
     * Spelling options loaded from the first 40 rows of the local word-spell table each time a
     * word list arrives; getAssistSpellList shuffles and returns this same list.
     */
    private List<String> mAssistSpellList = new ArrayList<>();

    /**
     * Filled in stages: calcStar sets sectionId and star, passSection sets wordNum, and
     * passSectionSuccess reads star back for the result screen.
     */
    private PassSectionDTO mPassSectionDTO = new PassSectionDTO();

    /**
     * Defaults to the normal mode; getWordList and onRetryBtnClick load nothing if the type
     * matches neither the homework code nor the normal code.
     */
    private String mChuanGuanType = CHUAN_GUAN_TYPE.NORMAL.code;
    private String mSectionId;
    private String mSectionIndex;
    private String mHomeWorkId;
    private QueryHomeWorkSimpleDTO mQueryHomeWorkDTO = new QueryHomeWorkSimpleDTO();

    /**
     * Appended to word names in the error and review maps, so the same word missed in round two
     * ("apple2") and round three ("apple3") counts as two entries; it stays 0 during round one.
     */
    private int curSectionIndex = 0;

    /**
     * Defaults used when the launching bundle lacks these keys; they are forwarded unchanged,
     * except the cost minute, which the timer raises.
     */
    private int mSectionNum = 1;
    private int mCostMinute = 1;
    private int mTotalWordNum = 5;

    /**
     * @return 返回界面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_chuanguang_content;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Fragments are created and the loading layout is shown before the extras are read;
        // getWordList must come after the extras, because the challenge type chosen there decides
        // which request is sent.
        initViewData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSectionId = bundle.getString(M_SECTION_ID);
            mSectionIndex = bundle.getString(M_SECTION_INDEX);

            mChuanGuanType = bundle.getString(M_CHUAN_GUAN_TYPE, mChuanGuanType);

            mSectionNum = bundle.getInt(M_SECTION_INDEX_VALUE, mSectionNum);
            mCostMinute = bundle.getInt(M_SECTION_COST_TIME, mCostMinute);
            mTotalWordNum = bundle.getInt(M_SECTION_TOTAL_WORD_NUM, mTotalWordNum);

            mHomeWorkId = bundle.getString(PARCELABLE_KEY.HOME_WORK_ID.code);
            mQueryHomeWorkDTO.homeworkId = mHomeWorkId;
        }
        getWordList();
        // The runnable reposts itself, so the cost time goes up by one each minute.
        mHandler.postDelayed(mTotalCostTimeRunnable, 60_000);
    }

    /**
     * All three round setups load the same blurred background and differ only in the toolbar
     * title.
     */
    public void initBlurView1() {
        Glide.with(this)
                .load(R.mipmap.chuanguang_blur_bg)
                .bitmapTransform(new BlurTransformation(this, 20, 40))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBlurView);
        mToolbarTitle.setText("第一轮\t\t过目不忘");
    }

    public void initBlurView2() {
        Glide.with(this)
                .load(R.mipmap.chuanguang_blur_bg)
                .bitmapTransform(new BlurTransformation(this, 20, 40))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBlurView);
        mToolbarTitle.setText("第二轮\t\t解密");
    }


    public void initBlurView3() {
        Glide.with(this)
                .load(R.mipmap.chuanguang_blur_bg)
                .bitmapTransform(new BlurTransformation(this, 20, 40))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBlurView);
        mToolbarTitle.setText("第三轮\t\t听写");
    }

    /**
     * The maximum for this progress value is set once in messageInitDataSuccess.
     */
    public void setProgressBarData(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * 初始化Fragment
     */
    private void initViewData() {
        mQueryHomeWorkDTO.needDetail = true;
        showLoadingLayout();

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mGuanQia1Fragment = new GuanQia1Fragment();
        mGuanQia2Fragment = new GuanQia2Fragment();
        mGuanQia3Fragment = new GuanQia3Fragment();

        // Fragment three is added first and fragment one last, so fragment one comes last in the
        // container's child order; only fragment one is left unhidden.
        mFragmentTransaction.add(R.id.m_content_root, mGuanQia3Fragment, GuanQia3Fragment.class.getSimpleName());
        mFragmentTransaction.add(R.id.m_content_root, mGuanQia2Fragment, GuanQia2Fragment.class.getSimpleName());
        mFragmentTransaction.add(R.id.m_content_root, mGuanQia1Fragment, GuanQia1Fragment.class.getSimpleName());

        mFragmentTransaction.hide(mGuanQia2Fragment);
        mFragmentTransaction.hide(mGuanQia3Fragment);

        mFragmentTransaction.commit();
    }

    /**
     * 获取单词
     */
    private void getWordList() {
        // Chooses the request by challenge type; each success path ends in
        // getSectionWordListSuccess.
        if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.HOMEWORK.code)) {
            getHomeWorkWordList();
        } else if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.NORMAL.code)) {
            getSectionWordList();
        }
    }

    //****************************Section ************************************
    private void getSectionWordList() {
        getSectionWordList(new QuerySectionWordDTO(mSectionIndex));
    }

    @Override
    public void getSectionWordList(QuerySectionWordDTO queryWordDTO) {
        mPresenter.getSectionWordList(queryWordDTO);
    }

    @Override
    public void getSectionWordListSuccess(ServiceResult<List<WordDTO>> result) {
        // Runs on a worker thread so the local database query and list rebuilding stay off the UI
        // thread; the outcome is handed back only as a handler message.
        ThreadUtil.getInstance().execute(() -> {
            if (!CollectionUtils.isEmpty(result.data)) {
                mNormalWordDatas.clear();
                mWordDatas.clear();
                mWordDatas.addAll(result.data);

                // Each load adds these names to mAssistSpellList without clearing it first, unlike
                // the two word lists above.
                List<WordSpellDTO> wordSpellDTOs = GreenDaoUtil.getInstance()
                        .getWordSpellDTODao()
                        .queryBuilder()
                        .limit(40)
                        .list();

                for (WordSpellDTO wordSpellDTO : wordSpellDTOs) {
                    mAssistSpellList.add(wordSpellDTO.getName());
                }

                // Example: 10 words with 2 group words give mWordNum 10, mGroupWordNum 2,
                // mNormalWordNum 8, and 8 entries in mNormalWordDatas.
                mWordNum = mWordDatas.size();
                mGroupWordNum = 0;
                mNormalWordNum = 0;
                for (WordDTO mWordData : mWordDatas) {
                    if (mWordData.isGroupWord()) {
                        mGroupWordNum++;
                    } else {
                        mNormalWordDatas.add(mWordData);
                        mNormalWordNum++;
                    }
                }
                // 10001: data loaded, 10002: data empty
                mHandler.sendEmptyMessage(10001);
            } else {
                mHandler.sendEmptyMessage(10002);
            }
        });

    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // "重试" reloads by the same type dispatch; "返回" posts the chuan-guan refresh event before
        // closing, so the listing screen can reload.
        AlertDialogUtil.showAlertDialog(this, "提示", "获取单词列表为空", "重试", "返回", new OnAlertDialogClickListener() {
            @Override
            public void onDismiss(AlertDialog mCompatDialog) {

            }

            @Override
            public void onCommit(AlertDialog mCompatDialog) {
                getWordList();
            }

            @Override
            public void onCancel(AlertDialog mCompatDialog) {
                mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.describe);
                mCompatDialog.dismiss();
                finish();
            }
        }, false, false);
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Round one covers every word once, and rounds two and three cover each normal word once
        // more. Example: 8 normal and 2 group words give a maximum of 26, with rounds two and
        // three starting at 10 and 18.
        mProgressBar.setMax(mNormalWordNum * 3 + mGroupWordNum);
        gotoGuanQia1();
    }

    //****************************Home Work ************************************
    private void getHomeWorkWordList() {
        getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        mPresenter.getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        // Unwraps the paged homework result into a plain list result marked successful, so
        // homework words follow the same splitting path as section words.
        ServiceResult res = new ServiceResult<List<WordDTO>>(true, result.data.data);
        getSectionWordListSuccess(res);
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Repeats the dispatch in getWordList.
        if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.HOMEWORK.code)) {
            getHomeWorkWordList();
        } else if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.NORMAL.code)) {
            getSectionWordList();
        }
    }

    @Override
    public boolean isSwipeBack() {
        // Returns false, so leaving goes through the confirmation in onBackPressed.
        return false;
    }

    public void gotoGuanQia1() {
        initBlurView1();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .show(mGuanQia1Fragment);

        mFragmentTransaction.commit();
        // Round one receives the full list, including group words; the loading layout is hidden
        // only after the fragment has its data.
        mGuanQia1Fragment.getEgoWordListSuccess(mWordDatas);
        hideLoadingLayout();
    }

    public void gotoGuanQia2() {
        // With no normal words, rounds two and three would have nothing to show, so the challenge
        // ends directly.
        if (mNormalWordNum <= 0) {
            finishQuanQia();
        } else {
            curSectionIndex = 2;
            initBlurView2();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            // Round one's fragment is removed rather than hidden, so returning to it would need a
            // new instance.
            mFragmentTransaction.remove(mGuanQia1Fragment);
            mFragmentTransaction.show(mGuanQia2Fragment);
            mFragmentTransaction.commit();
            // The first argument equals the progress already earned in round one (all words), so
            // round two continues counting from there.
            mGuanQia2Fragment.getEgoWordListSuccess(mGroupWordNum + mNormalWordNum, mNormalWordDatas);
        }
    }

    /**
     * Has no empty check of its own; it relies on gotoGuanQia2 having already ended the challenge
     * when there are no normal words.
     */
    public void gotoGuanQia3() {
        curSectionIndex = 3;
        initBlurView3();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        mFragmentTransaction.remove(mGuanQia2Fragment);
        mFragmentTransaction.show(mGuanQia3Fragment);
        mFragmentTransaction.commit();

        // The offset is one pass over all words plus one pass over the normal words, matching the
        // progress done after rounds one and two.
        mGuanQia3Fragment.getEgoWordListSuccess(mGroupWordNum + mNormalWordNum * 2, mNormalWordDatas);

    }

    public void finishQuanQia() {
        // Homework completion is recorded only locally and through an event once the dialog is
        // confirmed; no star is computed and nothing is submitted.
        if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.HOMEWORK.code)) {
            showMsg("你已经完成单词闯关了");
            AlertDialogUtil.showAlertView(this, "提示", "你已经完成单词闯关了", "确定", new OnAlertDialogClickListener() {
                @Override
                public void onDismiss(AlertDialog mCompatDialog) {

                }

                @Override
                public void onCommit(AlertDialog mCompatDialog) {
                    reciteHomeWorkWordFinished();
                    mCompatDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel(AlertDialog mCompatDialog) {

                }
            }, false);
        } else if (StringUtils.equals(mChuanGuanType, CHUAN_GUAN_TYPE.NORMAL.code)) {
            calcStar();
        }
    }

    /**
     * Rates the run from 1 to 3 stars. Errors are counted per word and round, against two graded
     * passes over the normal words. Example: 8 normal words give 16; 3 errors leave 13 right, a
     * ratio of 0.8125, so 2 stars, or 1 if more than 5 words were reviewed. No errors with 3
     * reviews also gives 2.
     */
    private void calcStar() {
        int mWordSize = mNormalWordNum * 2;
        int mErrorCount = mErrorWordMap.size();
        int mDetailWordCount = mDetailWordMap.size();
        int mRightCount = mWordSize - mErrorCount;
        // The cast to double keeps the fraction from truncating and cannot throw when mWordSize is
        // 0. In that case the no-error branch decides the star, or a nonzero error count falls to
        // 1 star.
        double mRightRoat = (double) mRightCount / mWordSize;
        int star;
        if (mErrorCount <= 0) {
            star = 3;
            if (mDetailWordCount > 5) {
                star = 1;
            } else if (mDetailWordCount > 2) {
                star = 2;
            }
        } else if (mErrorCount > 0 && mRightRoat > 0.5) {
            star = 2;
            if (mDetailWordCount > 5) {
                star = 1;
            }
        } else {
            star = 1;
        }
        mPassSectionDTO.sectionId = mSectionId;
        mPassSectionDTO.star = star;
        passSection(mPassSectionDTO);
    }

    public void addUsedDetailMap(WordDTO mWordDTO) {
        // Reviewing the same word twice in one round keeps one entry, since the key is name plus
        // round.
        mDetailWordMap.put(mWordDTO.getName() + curSectionIndex, mWordDTO.getName());
    }

    public void addErrorWord(WordDTO mWordDTO) {
        mErrorWordMap.put(mWordDTO.getName() + curSectionIndex, mWordDTO.getName());
        // The map collapses repeats within a round, but this list keeps every call, so the result
        // screen may receive the same word more than once.
        mPkEdWordList.add(mWordDTO);
    }

    private void reciteHomeWorkWordFinished() {
        // The key includes the homework id, so each assignment has its own finished flag.
        SPUtil.put("SP_KEY_SECTION_HOMEWORK_FINISHED" + "-" + mHomeWorkId, true);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.FINISH_SECTION_HOMEWORK_SUCCESS.code);
    }

    @Override
    public void passSection(PassSectionDTO passSectionDTO) {
        ProcessDialogUtil.show(this);
        // The submitted word count covers all loaded words, group words included, not just the
        // graded normal words.
        passSectionDTO.wordNum = mWordNum;
        mPresenter.passSection(passSectionDTO);
    }

    @Override
    public void passSectionSuccess(ServiceResult<PassSectionResultDTO> result) {
        // Both refresh events are posted before any navigation, so other screens reload whether or
        // not result data came back.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        if (result.data != null) {
            SectionCardDTO sectionCardDTO = result.data.nextSectionInfo;
            Bundle mBundle = new Bundle();
            Intent mIntent;
            // A next-section card in the response leads to the section result screen with current
            // and next section details; without one, the pass-book screen is opened with a reduced
            // bundle.
            if (sectionCardDTO != null) {
                mIntent = new Intent(this,
                        EgoPassSectionActivity.class);
                mBundle.putParcelable(M_CUR_SECTION_BEAN, new SectionCardDTO(mSectionId, mSectionIndex));
                mBundle.putParcelable(M_NEXT_SECTION_BEAN, sectionCardDTO);
                mBundle.putParcelable(M_REWARD_BEAN, result.data.reward);
                mBundle.putString(M_SECTION_ID, mSectionId);
                mBundle.putString(M_SECTION_INDEX, mSectionIndex);
                mBundle.putString(M_NEXT_SECTION_ID, sectionCardDTO.id);
                mBundle.putString(M_NEXT_SECTION_INDEX, sectionCardDTO.section);
                mBundle.putString("star", mPassSectionDTO.star + "");
                // The casts hold because both lists are created as ArrayList and are only cleared
                // or appended to.
                mBundle.putParcelableArrayList(M_SECTION_WORD_LIST, (ArrayList<? extends Parcelable>) mWordDatas);
                mBundle.putParcelableArrayList(M_SECTION_ERROR_WORD_LIST, (ArrayList<? extends Parcelable>) mPkEdWordList);

            } else {
                mIntent = new Intent(this, EgoPassBookActivity.class);
                mBundle.putString("star", mPassSectionDTO.star + "");
                mBundle.putParcelable(M_REWARD_BEAN, result.data.reward);
                mBundle.putParcelableArrayList(M_SECTION_WORD_LIST, (ArrayList<? extends Parcelable>) mWordDatas);
                mBundle.putParcelableArrayList(M_SECTION_ERROR_WORD_LIST, (ArrayList<? extends Parcelable>) mPkEdWordList);
            }
            mBundle.putInt(M_SECTION_INDEX_VALUE, mSectionNum);
            mBundle.putInt(M_SECTION_TOTAL_WORD_NUM, mTotalWordNum);
            mBundle.putInt(M_SECTION_COST_TIME, mCostMinute);

            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
        // The activity closes even when the response carries no data, in which case no result
        // screen is started.
        finish();
    }

    @Override
    public void passSectionError() {
        // On a failed submission the same refresh events are posted and the screen closes without
        // a result screen.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_CHUAN_GUAN_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the only way out through back is the dialog's
        // confirm button.
        AlertDialogUtil.showAlertDialog(this, "提示", "确定要退出吗", "确定", "取消", new OnAlertDialogClickListener() {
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
                mCompatDialog.dismiss();
            }
        });

    }

    public List<String> getAssistSpellList() {
        // Shuffles in place and returns the shared list itself, so each call reorders what earlier
        // callers hold.
        Collections.shuffle(mAssistSpellList);
        return mAssistSpellList;
    }

    private TotalCostTimeRunnable mTotalCostTimeRunnable = new TotalCostTimeRunnable();

    private class TotalCostTimeRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on mHandler's thread every 60 seconds; the count starts from the bundle value
            // or 1, so an unbroken ten-minute run adds 10.
            mCostMinute++;
            mHandler.postDelayed(this, 60_000);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this removal the runnable would keep rescheduling itself after the activity is
        // gone.
        mHandler.removeCallbacks(mTotalCostTimeRunnable);
        super.onDestroy();
    }
}
