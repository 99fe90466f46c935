/*
 * Runs one vocabulary homework session, timed or untimed. initView reads the homework from the
 * launching intent, adds two question fragments to one container (both hidden) and asks the
 * presenter for the word list. A worker thread fills the word, status and distractor lists, then
 * signals the UI through the inherited handler. messageInitDataSuccess waits one second before
 * InitFragmentRunable shows the first question and, for a time-limited homework, starts a
 * one-second countdown. Each answer comes back through goToNextWord, which records it and picks
 * the next question type with switchFragment. After the last word, or when the countdown reaches
 * zero, finishHomeWork submits a comma-joined status string.
 */
package com.norrotia.app.wenwen.ui.app.homework.content;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordFragmentDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordMeaningDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordSpellDTO;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.EgoPkContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.EgoPkEng2ChnFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.EgoPkFillFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.PKContentInterface;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;
import com.norrotia.library.homework.entity.im.HomeworkIMCommitDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with the router under native.app.homework.content, so it can be opened by URI; also
 * serves as the PKContentInterface host that both question fragments call back into.
 */
@Router("native.app.homework.content")
public class HomeWorkContentActivity extends BaseActivity<HomeWorkContentPresenter, HomeWorkContentModel> implements HomeWorkContentProtocol.View , PKContentInterface {

    private static final String TAG = "HomeWorkContentActivity";

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_tolerant_view)
    AppCompatImageView mTolerantView;

    //作业剩余时间
    @BindView(R.id.m_count_down_tv)
    TextView mCountDownTv;

    //背诵进度
    @BindView(R.id.m_progress_bar)
    NumberProgressBar mProgressBar;

    private FragmentManager  mFragmentManager;
    /**
     * Number of loaded words; set on the worker thread, then used as the index bound in
     * goToNextWord and as the progress bar maximum.
     */
    private int WORD_SIZE;
    private WordDTO          mCurWordDTO;
    private HomeWorkDTO      mHomeWorkDTO;
    private String           mHomeWorkId;
    /**
     * Reused query; initView fills homeworkId and sets needDetail before the single load request.
     */
    private QueryHomeWorkSimpleDTO mQueryHomeWorkDTO = new QueryHomeWorkSimpleDTO();
    /**
     * Shows question types 1 and 3, while mFillFragment shows types 0 and 2; switchFragment keeps
     * exactly one of them visible.
     */
    private EgoPkEng2ChnFragment mChn2EngFragment = new EgoPkEng2ChnFragment();

    private EgoPkFillFragment mFillFragment       = new EgoPkFillFragment();

    /**
     * Distractor names read from local database tables, at most 40 per list; each getter shuffles
     * its list in place.
     */
    private List<String> mAssistSpellList = new ArrayList<>();

    private List<String> mAssistEngList       = new ArrayList<>();

    private List<String> mAssistChnList       = new ArrayList<>();

    private List<WordDTO> mWordList                      = new ArrayList<>();
    /**
     * Incremented before each lookup, so the first question uses PK_TYPE_ARR index 1, not 0.
     */
    private int           PK_TYPE_INDEX                  = 0;
    private boolean       isLast                         = false;
    /**
     * Holds costMinute at first, then seconds once initView multiplies it by 60 (5 minutes becomes
     * 300); TotalTimeRunable decrements it once per tick.
     */
    private int M_TOTAL_TIME_LENGTH = 0;

    private InitFragmentRunable mInitFragmentRunable = new InitFragmentRunable();
    private TimeDownRunable mTimeDownRunable = new TimeDownRunable();
    private TotalTimeRunable mTotalTimeRunable = new TotalTimeRunable();
    private int mUserCurIndex = 0;
    private boolean isTimeOver = false;
    private FinishHomeWorkDTO mFinishHomeWorkDTO = new FinishHomeWorkDTO();
    /**
     * One "0" or "1" per word, in the same order as mWordList; pre-filled with "0", so words never
     * answered are submitted as "0".
     */
    private List<String> wordStatusList  = new ArrayList<>();

    /**
     * Stays true unless costMinute is above zero; decides whether InitFragmentRunable starts the
     * countdown.
     */
    private Boolean mTimeEndless = true;  //是否为不限时间

    private HomeworkIMCommitDTO mHomeworkIMCommitDTO = new HomeworkIMCommitDTO();  //作业发送IM消息的Dto

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_homework_content;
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

        // Without extras no homework id is set, and the queries carry a null id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHomeWorkDTO = extras.getParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code);
            mHomeWorkId = mHomeWorkDTO.id;
            M_TOTAL_TIME_LENGTH = mHomeWorkDTO.costMinute;
            // Zero or negative minutes means no limit; the fixed label replaces the countdown
            // text.
            if (M_TOTAL_TIME_LENGTH > 0) {
                mTimeEndless = false;
                M_TOTAL_TIME_LENGTH *= 60;
            }else {
                mCountDownTv.setText(getEndLessTimeDesc());
            }
            mQueryHomeWorkDTO.homeworkId = mHomeWorkId;
            mFinishHomeWorkDTO.homeworkId = mHomeWorkId;
        }

        mFragmentManager = getSupportFragmentManager();
        // Both fragments are added once and hidden, so later switches only show or hide them and
        // keep their instances.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.m_pk_fragment_content, mChn2EngFragment, EgoPkEng2ChnFragment.class.getSimpleName());
        mFragmentTransaction.add(R.id.m_pk_fragment_content, mFillFragment, EgoPkFillFragment.class.getSimpleName());
        mFragmentTransaction.hide(mChn2EngFragment).hide(mFillFragment);
        mFragmentTransaction.commit();
        mQueryHomeWorkDTO.needDetail = true;
        getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    public int getCurIndex() {
        return getUserCurIndex();
    }

    public int getUserCurIndex(){
        return mUserCurIndex;
    }

    /**
     * Returns the same list object after shuffling it, so callers see a new order on each call.
     */
    @Override
    public List<String> getAssistSpellList() {
        Collections.shuffle(mAssistSpellList);
        return mAssistSpellList;
    }

    @Override
    public List<String> getAssistEngList() {
        Collections.shuffle(mAssistEngList);
        return mAssistEngList;
    }

    @Override
    public List<String> getAssistChnList() {
        Collections.shuffle(mAssistChnList);
        return mAssistChnList;
    }

    @Override
    public void showTolerantView() {
        mTolerantView.setVisibility(View.VISIBLE);
    }

    public void hideTolerantView() {
        mTolerantView.setVisibility(View.GONE);
    }

    @Override
    public void removeCountDownRunable() {
        mHandler.removeCallbacks(mTimeDownRunable);
    }

    /**
     * Records the current answer before moving on. With WORD_SIZE 3, answers at indices 0 and 1
     * advance, and the answer at index 2 takes the else branch and submits.
     */
    @Override
    public void goToNextWord(boolean isRight) {
        mHandler.removeCallbacks(mTimeDownRunable);
        handleCurResult(mUserCurIndex,isRight);
        if (mUserCurIndex < WORD_SIZE - 1 && !isTimeOver) {  //如果当前索引小于word数组最大索引
            mUserCurIndex ++ ;
            mCurWordDTO = mWordList.get(mUserCurIndex);
            // Set when the new index is the final one, so the fragment receives isLast for the
            // last word.
            if (mUserCurIndex >= WORD_SIZE - 1) {
                isLast = true;
            }
            switchFragment();
            mHandler.postDelayed(mTimeDownRunable, 000L);
            hideTolerantView();
        }else {
            mHandler.removeCallbacks(mTimeDownRunable);
            //做最终保存提交
            finishHomeWork(mFinishHomeWorkDTO);
        }
    }

    /**
     * The parameter shadows the field of the same name; only the status slot at that index
     * changes.
     */
    private void handleCurResult(int mUserCurIndex, boolean isRight) {
        wordStatusList.set(mUserCurIndex,isRight?"1":"0");
    }


    /**
     * Removing itself before reposting keeps only one tick pending. At zero it submits and does
     * not reschedule; from 300 the first tick shows 299.
     */
    private class TotalTimeRunable implements Runnable{
        @Override
        public void run() {
            mHandler.removeCallbacks(mTotalTimeRunable);
            M_TOTAL_TIME_LENGTH --;
            if (M_TOTAL_TIME_LENGTH <= 0) {
                finishHomeWork(mFinishHomeWorkDTO);
                return;
            }
            mCountDownTv.setText(getEndCountTimeDesc(M_TOTAL_TIME_LENGTH));
            mHandler.postDelayed(mTotalTimeRunable,1000L);
        }
    }

    private class TimeDownRunable implements Runnable{
        @Override
        public void run() {
            mHandler.removeCallbacks(mTimeDownRunable);
        }
    }


    /**
     * The toast appears before the presenter call, regardless of the request's outcome.
     */
    @Override
    public void addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        showMsg("单词已添加到随身听中");
        mPresenter.addWalkmanInfo(wordMemoryDTO);
    }

    @Override
    public void addWalkmanInfoSuccess(ServiceResult<Boolean> data) {

    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        mPresenter.getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    /**
     * The lists are filled off the main thread; all view changes wait for the handler message.
     */
    @Override
    public void getHomeWorkWordListSuccess(final ServiceResult<PageResult<List<WordDTO>>> result) {
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // An empty result sends 10002 and resets nothing, so no question fragment is ever
                // shown.
                if (!CollectionUtils.isEmpty(result.data.data)) {
                    mWordList.clear();
                    wordStatusList.clear();
                    mWordList.addAll(result.data.data);
                    WORD_SIZE = mWordList.size();
                    mUserCurIndex = 0;
                    mCurWordDTO = mWordList.get(mUserCurIndex);
                    // With a single word the first question is already marked last.
                    isLast = mUserCurIndex >= WORD_SIZE - 1;
                    initAssistWordList();
                    mHandler.sendEmptyMessage(10001);
                }else {
                    mHandler.sendEmptyMessage(10002);
                }
            }
        });
    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
    }

    /**
     * The one-second delay comes before the first question; the progress maximum equals the word
     * count.
     */
    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        mHandler.postDelayed(mInitFragmentRunable,1000L);
        mProgressBar.setMax(WORD_SIZE);
    }

    /**
     * Reads up to 40 rows from each table and appends to the existing lists without clearing them
     * first.
     */
    private void initAssistWordList() {
        List<WordFragmentDTO> wordFragmentDTOS = GreenDaoUtil.getInstance().getWordFragmentDTODao().queryBuilder().limit(40).list();
        for (WordFragmentDTO mWordFragmentDTO : wordFragmentDTOS) {
            mAssistEngList.add(mWordFragmentDTO.getName());
        }

        List<WordMeaningDTO> wordMeaningDTOS = GreenDaoUtil.getInstance().getWordMeaningDTODao().queryBuilder().limit(40).list();
        for (WordMeaningDTO wordMeaningDTO : wordMeaningDTOS) {
            mAssistChnList.add(wordMeaningDTO.getName());
        }

        List<WordSpellDTO> wordSpellDTOS = GreenDaoUtil.getInstance().getWordSpellDTODao().queryBuilder().limit(40).list();
        for (WordSpellDTO wordSpellDTO : wordSpellDTOS) {
            mAssistSpellList.add(wordSpellDTO.getName());
        }
        // Must run after WORD_SIZE is set, because handleCurResult uses set() and needs every
        // index to exist.
        for (int i = 0 ; i < WORD_SIZE ; i ++ ) {
            wordStatusList.add("0");
        }
        startHomeWork(mFinishHomeWorkDTO);
    }

    /**
     * Only writes the initial all-"0" status string into the passed DTO; no request is made here.
     */
    @Override
    public void startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        mFinishHomeWorkDTO.wordStatus = genWordStatus(wordStatusList);
    }

    @Override
    public void startHomeWorkSuccess(ServiceResult<Boolean> data) {
        LogUtil.e(TAG,"开始任务成功");
    }

    @Override
    public void getGroupDetail(QueryGroupDTO queryGroupDTO) {
        mPresenter.getGroupDetail(queryGroupDTO);
    }

    @Override
    public void getGroupDetailSuccess(ServiceResult<GroupSimpleDTO> data) {
        mHomeworkIMCommitDTO.cardName = data.data.nameCard;
    }

    /**
     * Shows a progress dialog and rebuilds the status string from the current answers;
     * finishHomeWorkSuccess handles the response.
     */
    @Override
    public void finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        ProcessDialogUtil.show(this);
        mFinishHomeWorkDTO.wordStatus = genWordStatus(wordStatusList);
        mPresenter.finishHomeWork(mFinishHomeWorkDTO);
    }

    /**
     * Joins with commas and adds no trailing comma: ["1","0","1"] gives "1,0,1", and an empty or
     * null list gives "".
     */
    private String genWordStatus(List<String> wordStatusList) {
        String wordStatus = "";
        if (!CollectionUtils.isEmpty(wordStatusList)) {
            for (int i = 0 ; i < wordStatusList.size() ; i ++ ) {
                if (i == wordStatusList.size() - 1) {
                    wordStatus += wordStatusList.get(i);
                }else {
                    wordStatus += wordStatusList.get(i) + ",";
                }
            }
        }
        return wordStatus;
    }

    /**
     * Both outcomes post FINISH_HOMEWORK_SUCCESS and close the activity. A failure shows the
     * server message or the fallback text; a success opens the word summary route with the
     * homework id.
     */
    @Override
    public void finishHomeWorkSuccess(ServiceResult<Boolean> data) {
        if (data == null || data.data == null || !data.data) {
            showMsg(data == null || StringUtils.isEmpty(data.msg)?"提交作业失败":data.msg);
            mPresenter.mRxManager.post(OBSERVABLE_CODE.FINISH_HOMEWORK_SUCCESS.code);
            finish();
        }else {
            mPresenter.mRxManager.post(OBSERVABLE_CODE.FINISH_HOMEWORK_SUCCESS.code);
            Routers.open(this, ROUTER_CODE.APP_HOMEWORK_DETAIL_SUMMARY_WORD.code + "?id=" + this.mHomeWorkId +"&msg=提交作业成功");
            finish();
        }
    }

    private void switchFragment() {
        switchFragment(null);
    }

    /**
     * Steps cyclically through PK_TYPE_ARR and recurses with a fresh transaction when the current
     * word does not fit a type. Group words skip types 3, 0 and 2, and type 2 also needs fill
     * mode; type 1 accepts any word.
     */
    private void switchFragment(FragmentTransaction ft) {
        if (ft == null) {
            ft = mFragmentManager.beginTransaction();
        }
        PK_TYPE_INDEX ++ ;
        // The modulo wraps the index: with a 4-entry array, index 5 reads entry 1.
        int PK_TYPE = EgoPkContentActivity.PK_TYPE_ARR[PK_TYPE_INDEX % EgoPkContentActivity.PK_TYPE_ARR.length];
        if (PK_TYPE == 3 ||
                PK_TYPE == 1){
            if (mCurWordDTO.isGroupWord() && PK_TYPE == 3) {  //如果当前单词为组合词则跳到下一个环节
                switchFragment(null);
                return;
            }
            ft.show(mChn2EngFragment).hide(mFillFragment).commit();
            mChn2EngFragment.setPK_TYPE(PK_TYPE);
            mChn2EngFragment.changeWord(mCurWordDTO,isLast);
        }else if (PK_TYPE == 0){
            if (mCurWordDTO.isGroupWord()) {  //如果当前单词为组合词则跳到下一个环节
                switchFragment(null);
                return;
            }
            ft.show(mFillFragment).hide(mChn2EngFragment).commit();
            mFillFragment.changeWord(mCurWordDTO,isLast);
        }else if (PK_TYPE == 2){
            if (mCurWordDTO.isFillMode() && !mCurWordDTO.isGroupWord()) {
                ft.show(mFillFragment).hide(mChn2EngFragment).commit();
                mFillFragment.changeWord(mCurWordDTO,isLast);
            }else {
                switchFragment(null);
                return;
            }
        }
        // Progress is one-based, so index 0 shows 1. A recursive call sets the same value again
        // after the nested call returns.
        mProgressBar.setProgress(mUserCurIndex + 1);
    }

    /**
     * Back press and the toolbar arrow both ask for confirmation; only the commit button closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialogUtil.showAlertDialog(this, "确定要退出吗", "中途退出将重新开始作业", "确定", "取消", new OnAlertDialogClickListener() {
            @Override
            public void onDismiss(AlertDialog alertDialog) {

            }

            @Override
            public void onCommit(AlertDialog alertDialog) {
                alertDialog.dismiss();
                finishActivity();
            }

            @Override
            public void onCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Pending runnables are removed so no tick or fragment switch touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTotalTimeRunable);
        mHandler.removeCallbacks(mInitFragmentRunable);
        mHandler.removeCallbacks(mTimeDownRunable);
        super.onDestroy();
    }

    /**
     * Appends the seconds after the base label. The time text gets one color above 60 seconds and
     * the other at 60 or below; 75 takes the first color and 60 the second.
     */
    public SpannableStringBuilder getEndCountTimeDesc(int lastTime) {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("剩余时间: \t");
        String mTimeStr = lastTime + "秒";
        ForegroundColorSpan mColorSpan;
        if (lastTime > 60) {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
        } else {
            mColorSpan = new ForegroundColorSpan(Color.parseColor("#d3322f"));
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mTimeStr);
        mStringBuilder.setSpan(mColorSpan, 0, mTimeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilderBase.append(mStringBuilder);
    }

    public SpannableStringBuilder getEndLessTimeDesc() {
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder("不限时间");
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor("#22a434"));
        mStringBuilderBase.setSpan(mColorSpan,0,mStringBuilderBase.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilderBase;
    }

    //初始化fragment
    private class InitFragmentRunable implements Runnable {
        /**
         * Posted once after the data loads: shows the first question, hides the loading layout
         * and, for a time limit, starts the countdown with no delay.
         */
        @Override
        public void run() {
            switchFragment();
            mHandler.removeCallbacks(mInitFragmentRunable);
            hideLoadingLayout();
            if (!mTimeEndless) {
                mHandler.postDelayed(mTotalTimeRunable, 0L);
            }
        }
    }
}
