/*
 * Runs one vocabulary duel screen in which the user answers a list of words against either a
 * locally simulated opponent or a real opponent whose results arrive as custom group chat
 * messages. All timers are Runnables posted on one Handler: a per-word countdown, a running
 * total-time counter, an opponent watchdog, the simulated opponent's answer loop and a final
 * waiting countdown. Each answer goes through goToNextWord or handleOppontResult, which update the
 * pointer rows, the right and wrong counters and a shared tug-of-war progress bar. When both sides
 * are done, or a timeout or exit occurs, goToPkResultPage decides the winner once and reports it
 * through the presenter. The presenter callbacks then open the result screen and close this one.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishFakePkDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishPkResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishRealPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordUserSummeDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDataBaseDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.TRANSPORT_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordFragmentDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordMeaningDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordSpellDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.GsonUtil;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkResultPointerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkResultPointerItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.EgoPkEng2ChnFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.EgoPkFillFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.EgoPkMergeFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment.PKContentInterface;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.EgoPkOverActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.dto.MessageFactory;
import com.tencent.qcloud.presentation.presenter.SimpleChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.SimpleChatView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.http.Body;

/**
 * Serves three roles: the presenter's view, the chat presenter's SimpleChatView through the
 * showMessage overrides, and the PKContentInterface host that supplies assist lists, the current
 * index, goToNextWord, showTolerantView and removeCountDownRunable.
 */
@Router("native.app.ego.pk.content")
public class EgoPkContentActivity extends BaseActivity<EgoPkContentPresenter, EgoPkContentModel> implements EgoPkContentProtocol.View, SimpleChatView, PKContentInterface {

	private static final String TAG = "EgoPkContentActivity";

	/**
	 * PK 单词答案选项是否正确模拟
	 */
	private static final boolean[] M_ROBOT_RESULT_ARR = {true,true,true,true,true,false,false,true,true,false,false,false,true,true,true,false,false,false,false,false};
	/**
	 * PK 是否能作弊结果模拟
	 */
	private static final boolean[] M_ROBOT_CHEAT_ARR = {true,false,false,true};

	/**
	 * 倒计时文案
	 */
	private static final String TIMER_TEXT = "s";

	/**
	 * ToolBar
	 */
	@BindView(R.id.m_toolbar)
	Toolbar mToolbar;

	/**
	 * PK 进度条 Progress Bar
	 */
	@BindView(R.id.m_progress_bar)
	NumberProgressBar mProgressBar;

	/**
	 * 当前用户头像
	 */
	@BindView(R.id.m_cur_user_img)
	CircleImageView mProlifeHeader;

	/**
	 * PK 对手用户头像
	 */
	@BindView(R.id.m_pk_user_img)
	CircleImageView mPkProlifeHeader;

	/**
	 * PK User Nick Name
	 */
	@BindView(R.id.m_pk_user_nick_name)
	TextView mPkNickName;

	/**
	 * 单词倒计时
	 */
	@BindView(R.id.m_count_down_tv)
	TextView mCountDownTv;

	/**
	 * 结果指示 RecyclerView
	 */
	@BindView(R.id.m_user_recycler_view)
	RecyclerView mUserRecyclerView;
	/**
	 * Created in initRecyclerViewData over mUserDatas; handleCurResult replaces an item in that
	 * list and notifies this adapter at the same index.
	 */
	private EgoPkResultPointerAdapter mUserPointerAdapter;

	/**
	 * 结果指示 RecyclerView
	 */
	@BindView(R.id.m_opponent_recycler_view)
	RecyclerView mOpponentRecyclerView;
	/**
	 * Backed by mOpponentDatas; handleOppontResult replaces items by the index it receives and
	 * notifies this adapter.
	 */
	private EgoPkResultPointerAdapter mOpponentPointerAdapter;

	/**
	 * 打错惩罚信号
	 */
	@BindView(R.id.m_tolerant_view)
	ImageView mTolerantView;

	/**
	 * 等待结果 Layout
	 */
	@BindView(R.id.m_waiting_opponent_layout)
	PercentRelativeLayout mWaitingOpponentLayout;

	/**
	 * 等待结果倒计时
	 */
	@BindView(R.id.m_waiting_count_down_view)
	TextView mWaitingCountDownView;

	/**
	 * 中英和英中 Fragment
	 */
	private EgoPkEng2ChnFragment mChn2EngFragment = new EgoPkEng2ChnFragment();

	/**
	 * 合并 Fragment
	 */
	private EgoPkMergeFragment mMergeFragment = new EgoPkMergeFragment();

	/**
	 * Fill 填空 Fragment
	 */
	private EgoPkFillFragment mFillFragment = new EgoPkFillFragment();

	/**
	 * Fragment Manager
	 */
	private FragmentManager mFragmentManager;

	/**
	 * ego pk per word time length
	 */
	private int mEgoPkPerWordTimeLength = 21;

	/**
	 * max progress
	 */
	private int mMaxProgress;

	/**
	 * PK 结束
	 */
	private boolean isTimeOver = false;

	/**
	 * PK 单词内容列表
	 */
	private List<WordDTO> mWordList = new ArrayList<>();

	/**
	 * PK 完成单词列表
	 */
	private List<WordDTO> mPkEdWordList = new ArrayList<>();

	/**
	 * word size
	 */
	private int wordSize;

	/**
	 * PK 当前单词
	 */
	private WordDTO mCurWordDTO;

	/**
	 * PK 单词 Spell 助选词组
	 */
	private List<String> mAssistSpellList = new ArrayList<>();

	/**
	 * PK 单词 English 助选词组
	 */
	private List<String> mAssistEngList = new ArrayList<>();

	/**
	 * PK 单词 Chinese 助选词组
	 */
	private List<String> mAssistChnList = new ArrayList<>();


	/**
	 * pk right num
	 */
	private int pkWordRightNum = 0;

	/**
	 * pk wrong num
	 */
	private int pkWordWrongNum = 0;

	/**
	 * robot right num
	 */
	private int mRobotRightNum = 0;

	/**
	 * robot wrong num
	 */
	private int mRobotWrongNum = 0;

	/**
	 * 用户当前单词位置，由其决定是否可以进入下一题
	 */
	private int mUserCurIndex = 0;

	/**
	 * Zero-based index of the word now shown; goToNextWord advances it only while a later word
	 * exists, so it stays within 0..wordSize-1.
	 */
	public int getUserCurIndex() {
		return mUserCurIndex;
	}

	/**
	 * 对手当前回答位置
	 */
	private int mOppontCurIndex = 0;

	/**
	 * pk type index
	 */
	private int pkTypeIndex = 0;

	/**
	 * 是否胜利
	 */
	private boolean isWin = false;

	private EgoPkResultPointerItem mPointerEntity;

	/**
	 * 用户是否完成PK
	 */
	private boolean isCurrentUserFinishPK = false;

	/**
	 * 简单聊天 Presenter
	 */
	private SimpleChatPresenter mChatPresenter;

	/**
	 * goto word time down runable
	 */
	private TimeDownRunable mTimeDownRunable = new TimeDownRunable();

	/**
	 * init fragment runable
	 */
	private InitFragmentRunable mInitFragmentRunable = new InitFragmentRunable();

	/**
	 * robot simulate runable
	 */
	private RobotSimulateRunable mRobotSimulateRunable = new RobotSimulateRunable();

	/**
	 * waiting word count down
	 */
	private WaitingWordIndexRunable mWaitingWordIndexRunable = new WaitingWordIndexRunable();

	/**
	 * total time runable
	 */
	private TotalTimeRunable mTotalTimeRunable = new TotalTimeRunable();

	/**
	 * total time length
	 */
	private int mTotalTimeLength = 0;

	/**
	 * 我方结果收集
	 */
	private List<EgoPkResultPointerItem> mUserDatas = new ArrayList<>();

	/**
	 * 机器方结果收集
	 */
	private List<EgoPkResultPointerItem> mOpponentDatas = new ArrayList<>();

	/**
	 * is Last
	 */
	private boolean isLast = false;

	/** ================================ IM 交互业务逻辑 ================================ */

	public static final int PK_TYPE_MERGE = 0;
	public static final int PK_TYPE_ENG2CN = 1;
	public static final int PK_TYPE_FILL = 2;
	public static final int PK_TYPE_CN2ENG = 3;
	/**
	 * switchFragment picks a type with pkTypeIndex % 4 through this array, so the order cycles
	 * merge, Eng2Chn, fill, Chn2Eng, skipping any type the current word cannot use.
	 */
	public static final int[] PK_TYPE_ARR = {0,1,2,3};

	/**
	 * 是否已经强制退出，强制退出后不再进入结果页面
	 */
	private boolean isForceQuit = false;

	/**
	 * 标识PK结果是否已返回，防止多次触发进入结果页面
	 */
	private boolean isPKLockedOver = false;

	/**
	 * 从哪个页面路由过来的
	 */
	private String mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;

	/**
	 * im data info dto
	 */
	private IMTransportDataBaseDTO mImTransportDataBaseDTO;

	/**
	 * 聊天室的消息内容
	 */
	private List<com.tencent.qcloud.presentation.dto.Message> mChatDatas = new ArrayList<>();

	/**
	 * 自己是否为房主
	 */
	private boolean mIsUserCreateChatRoom = false;

	/**
	 * chat room id
	 */
	private String mChatRoomId;

	/**
	 * gson
	 */
	private Gson mGson = new Gson();

	/**
	 * pk info id
	 */
	private String mPkInfoId;

	/**
	 * pk mode type
	 */
	private String mPkModeType;

	/**
	 * 随机PK还是后台主动配对PK
	 */
	private boolean isRandomPkMode = true;

	/**
	 * 随机PK的机器人信息
	 */
	private WordFakeUserDTO mPkFakeUserDTO;

	/**
	 * 当前用户信息
	 */
	private EgoUserStatisticsDTO mStatisticsDTO;

	/**
	 * 对方是否完成PK
	 */
	private boolean isOpponentFinishPK = false;

	/** ================================ IM 交互业务逻辑 ================================ */

	/**
	 * PK 类型
	 */
	private String mPkType;

	/** ================================ 等待结果倒计时 ================================ */
	/**
	 * 若在等待对方结果期间，进度停止且显示已方结果，等待计时XX秒，超时后本应用自动
	 * 执行 finish_pk
	 */
	private int mWaitingCountDownTimeLength = 210;

	/**
	 * 等待对手回复倒计时
	 */
	private int mWaitingWordCountDownTimeLength = 40;

	/**
	 * Opponent PK Total Time
	 */
	private int mOpponentPKTotalTime = 0;

	/**
	 * User PK Total Time
	 */
	private int mUserPKTotalTime = 0;

	/**
	 * waitiing count down runale
	 */
	private WaitingCountDownRunale mWaitingCountDownRunale = new WaitingCountDownRunale();

	/** ================================ 等待结果倒计时 ================================ */

	private Handler mHandler = new Handler() {
		// Every timer Runnable is posted on this one Handler and removed from it, so
		// removeCallbacks here and in onDestroy can cancel any of them.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Per-word countdown. Each tick decrements the remaining seconds and either shows the new
	 * value or, at zero, marks the word wrong. Starting from 21, the first tick shows 20s and the
	 * 21st tick times out.
	 */
	private class TimeDownRunable implements Runnable {
		@Override
		public void run() {
			// Removing any pending copy first keeps a single chain running, even if the runnable
			// was posted twice.
			mHandler.removeCallbacks(mTimeDownRunable);

			mEgoPkPerWordTimeLength--;

			// When the view is null the countdown stops without rescheduling.
			if (mCountDownTv != null) {
				if (mEgoPkPerWordTimeLength <= 0) {
					showTolerantView();
					// A timeout counts as a wrong answer and takes the same path as an answer
					// given in a fragment.
					goToNextWord(false);
				} else {
					mCountDownTv.setText(mEgoPkPerWordTimeLength + TIMER_TEXT);
					mHandler.postDelayed(mTimeDownRunable, 1000);
				}
			}
		}
	}

	/**
	 * Countdown shown after the user has finished and is waiting for the opponent; at zero it
	 * forces the result page with whatever opponent data has arrived by then.
	 */
	private class WaitingCountDownRunale implements Runnable {
		@Override
		public void run() {
			mHandler.removeCallbacks(mWaitingCountDownRunale);

			mWaitingCountDownTimeLength--;

			if (mWaitingCountDownView != null) {
				if (mWaitingCountDownTimeLength <= 0) {
					mHandler.removeCallbacks(mWaitingCountDownRunale);
					goToPkResultPage();
				} else {
					mWaitingCountDownView.setText(mWaitingCountDownTimeLength + TIMER_TEXT);
					mHandler.postDelayed(mWaitingCountDownRunale, 1000);
				}
			}
		}
	}

	/**
	 * Opponent watchdog. handleOppontResult resets it to 40 on every opponent result; if it
	 * reaches zero before the opponent has finished, the opponent is handled as having left.
	 */
	private class WaitingWordIndexRunable implements Runnable {
		@Override
		public void run() {
			mHandler.removeCallbacks(mWaitingWordIndexRunable);

			mWaitingWordCountDownTimeLength--;

			if (mWaitingWordCountDownTimeLength <= 0) {
				mHandler.removeCallbacks(mWaitingWordIndexRunable);
				if (!isOpponentFinishPK) {
					handleOpponentExitEvent();
				}else{
					mHandler.removeCallbacks(mWaitingWordIndexRunable);
				}

			}else{
				mHandler.postDelayed(mWaitingWordIndexRunable, 1000);
			}

		}
	}

	/**
	 * One simulated opponent answer. A base result comes from M_ROBOT_RESULT_ARR (10 of its 20
	 * entries are true) and a cheat flag from M_ROBOT_CHEAT_ARR (2 of 4 true); the result may then
	 * be flipped depending on where the bar stands.
	 */
	private class RobotSimulateRunable implements Runnable {
		@Override
		public void run() {
			mHandler.removeCallbacks(mRobotSimulateRunable);

			boolean isRight = M_ROBOT_RESULT_ARR[new Random().nextInt(M_ROBOT_RESULT_ARR.length)];

			boolean isNeedCheat = M_ROBOT_CHEAT_ARR[new Random().nextInt(M_ROBOT_CHEAT_ARR.length)];

			// Progress above the midpoint means the user is ahead, so with the cheat flag a wrong
			// answer becomes right. Example: 10 words give max 20 and midpoint 10, so progress 11
			// or more qualifies.
			if (mProgressBar.getProgress() > (mProgressBar.getMax() / 2)){
				if(isNeedCheat && !isRight){
					isRight = true;
				}
			}

			// Below a quarter of the max the user is far behind, so with the cheat flag a right
			// answer becomes wrong. With max 20 the threshold is 10 - 5 = 5, so progress 0..4
			// qualifies.
			if (mProgressBar.getProgress() < ((mProgressBar.getMax() / 2) - (mProgressBar.getMax() / 2) / 2)){
				if(isNeedCheat && isRight){
					isRight = false;
				}
			}

			// Scores the index the robot has reached; handleOppontResult then increments
			// mOppontCurIndex.
			handleOppontResult(isRight, mOppontCurIndex);

			// Checked after that increment, so with isTimeOver false the robot answers exactly
			// wordSize words before taking the else branch.
			if (mOppontCurIndex <= wordSize - 1 && !isTimeOver) {

				// from 3 - 19 s
				int mOpponentUseredTime = new Random().nextInt(17) + 3;

				// nextInt(17) yields 0..16, so each answer takes 3..19 seconds.
				mHandler.postDelayed(mRobotSimulateRunable, mOpponentUseredTime * 1000);
			}else{

				/** 机器人完成PK */
				isOpponentFinishPK = true;

				// The robot's total time is the shared elapsed counter at this moment, and it is
				// compared with mUserPKTotalTime when the scores tie.
				mOpponentPKTotalTime = mTotalTimeLength;

				mHandler.removeCallbacks(mWaitingWordIndexRunable);
				/** 用户已经完成PK */
				if(isCurrentUserFinishPK){
					mHandler.removeCallbacks(mWaitingCountDownRunale);
					// If the user finished first and is waiting, cancel the waiting countdown and
					// settle now; otherwise goToNextWord settles the result when the user
					// finishes.
					goToPkResultPage();
				}
			}
		}
	}

	/**
	 * Runs once, one second after initView. It shows the first question, starts the per-word
	 * countdown and the opponent watchdog, and in random mode schedules the robot's first answer.
	 */
	private class InitFragmentRunable implements Runnable {
		@Override
		public void run() {
			switchFragment();

			mHandler.removeCallbacks(mInitFragmentRunable);
			mHandler.postDelayed(mTimeDownRunable, 1000);
			mHandler.postDelayed(mWaitingWordIndexRunable, 1000);

			if (isRandomPkMode) {
				// from 3 - 19 s
				int mOpponentUseredTime = new Random().nextInt(17) + 3;

				mHandler.postDelayed(mRobotSimulateRunable, mOpponentUseredTime * 1000);
			}

			hideLoadingLayout();
		}
	}

	/**
	 * Counts seconds elapsed since initView for both sides; each player's total time is a snapshot
	 * of this counter taken when they finish. It reschedules itself until onDestroy removes it.
	 */
	private class TotalTimeRunable implements Runnable {
		@Override
		public void run() {
			mHandler.removeCallbacks(mTotalTimeRunable);

			mTotalTimeLength += 1;

			mHandler.postDelayed(mTotalTimeRunable, 1000);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_app_ego_pk_content;
	}

	@Override
	public void initView() {
		// Keeping the screen on matters here because onScreenStatusOff leaves the duel.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setSupportActionBar(mToolbar);

		/** ToolBar Event */
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The toolbar arrow uses the same quit confirmation as the hardware back key.
				forceQuit();
			}
		});

		// Random start value in 0..3; switchFragment increments it before use, so the first
		// question type is random as well.
		pkTypeIndex = new Random().nextInt(PK_TYPE_ARR.length);

		initRequireData();

		// All three inputs come from the intent extras. Without any of them the screen cannot be
		// built, so the user is told and the activity finishes before any timer is posted.
		if (CollectionUtils.isEmpty(mWordList) || mStatisticsDTO == null || mPkFakeUserDTO == null) {
			DialogUtil.showAlertView(this, "提示", "获取信息错误, 将退出挑战", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtil.dismissDialog();
					finish();
				}
			}, false);
			return;
		}

		// Runs on a worker thread, so the assist lists stay empty until its main-thread post has
		// run.
		initAssistWordList();

		initRecyclerViewData();

		initHeaderViewData();

		// All three fragments are added hidden in one transaction; switchFragment later only
		// toggles their visibility, so each instance is reused for every word.
		mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.add(R.id.m_pk_fragment_content,mChn2EngFragment,EgoPkEng2ChnFragment.class.getSimpleName());
		mFragmentTransaction.add(R.id.m_pk_fragment_content,mMergeFragment,EgoPkMergeFragment.class.getSimpleName());
		mFragmentTransaction.add(R.id.m_pk_fragment_content,mFillFragment,EgoPkFillFragment.class.getSimpleName());
		mFragmentTransaction.hide(mChn2EngFragment).hide(mMergeFragment).hide(mFillFragment);
		mFragmentTransaction.commit();

		// Only non-random matches start the chat presenter that delivers the opponent's messages.
		if (!isRandomPkMode) {
			initPKIMEvent();
		}

		// The first question appears after one second, through InitFragmentRunable.
		mHandler.postDelayed(mInitFragmentRunable,1000);

		/** 从此刻起就开始计时 */
		mHandler.postDelayed(mTotalTimeRunable, 1000);
	}

	/**
	 * 初始化助选词组列表
	 */
	private void initAssistWordList() {
		// Reads three local database tables off the main thread, each limited to 40 rows, to
		// supply the option words.
		ThreadUtil.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final List<String> mEngList = new ArrayList<>();
				final List<String> mChnList = new ArrayList<>();
				final List<String> mSpellList = new ArrayList<>();

				List<WordFragmentDTO> mWordFragmentDTOList = GreenDaoUtil.getInstance().getWordFragmentDTODao().queryBuilder().limit(40).list();
				for (WordFragmentDTO mWordFragmentDTO : mWordFragmentDTOList) {
					mEngList.add(mWordFragmentDTO.getName());
				}

				List<WordMeaningDTO> mWordMeaningDTOList = GreenDaoUtil.getInstance().getWordMeaningDTODao().queryBuilder().limit(40).list();
				for (WordMeaningDTO mWordMeaningDTO : mWordMeaningDTOList) {
					mChnList.add(mWordMeaningDTO.getName());
				}

				List<WordSpellDTO> mWordSpellDTOList = GreenDaoUtil.getInstance().getWordSpellDTODao().queryBuilder().limit(40).list();
				for (WordSpellDTO mWordSpellDTO : mWordSpellDTOList) {
					mSpellList.add(mWordSpellDTO.getName());
				}

				// The lists are filled on the Handler's thread, where the getters below shuffle
				// them and hand them out.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mAssistEngList.addAll(mEngList);
						mAssistChnList.addAll(mChnList);
						mAssistSpellList.addAll(mSpellList);
					}
				});

				mHandler.sendEmptyMessage(MSG_WHTA_INIT_ASSIST_SUCCESS);
			}
		});
	}

	private static final int MSG_WHTA_INIT_ASSIST_SUCCESS = 1001;

	/**
	 * 初始化RecyclerView结果指示数据
	 */
	private void initRecyclerViewData() {
		// Adds one blank pointer per word on each side, numbered 1..wordSize; the result handlers
		// later replace them by index.
		for (int i = 0; i < wordSize; i++) {
			mUserDatas.add(new EgoPkResultPointerItem(EgoPkResultPointerItem.TYPE_BLANK, i + 1));
			mOpponentDatas.add(new EgoPkResultPointerItem(EgoPkResultPointerItem.TYPE_BLANK, i + 1));
		}

		mUserPointerAdapter = new EgoPkResultPointerAdapter(mUserDatas);
		mUserRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mUserRecyclerView.setAdapter(mUserPointerAdapter);

		mOpponentPointerAdapter = new EgoPkResultPointerAdapter(mOpponentDatas);
		// reverseLayout true makes the opponent's row start from the far end, mirroring the user's
		// row.
		mOpponentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
		mOpponentRecyclerView.setAdapter(mOpponentPointerAdapter);
	}

	/**
	 * 初始化PK聊天Presenter
	 */
	private void initPKIMEvent() {
		// This activity is the SimpleChatView, so the presenter's deliveries reach the showMessage
		// overrides; onDestroy stops the presenter.
		mChatPresenter = new SimpleChatPresenter(this, mChatRoomId, TIMConversationType.Group);
		mChatPresenter.start();
	}

	/**
	 * 初始化头部信息和当前单词
	 */
	private void initHeaderViewData() {
		// The bar spans two steps per word and starts in the middle: a right user answer adds 1
		// and a right opponent answer subtracts 1. Example: 10 words give max 20 and a start of
		// 10; three user hits and one opponent hit leave 12.
		mProgressBar.setMax(mMaxProgress);
		mProgressBar.setProgress(mMaxProgress / 2);

		mPkNickName.setText(mPkFakeUserDTO.name);
		mProlifeHeader.setImageUrl(currentUser().photo);
		mPkProlifeHeader.setImageUrl(mPkFakeUserDTO.photo);

		mUserCurIndex = 0;
		mCurWordDTO = mWordList.get(mUserCurIndex);
	}

	/**
	 * 初始化业务逻辑数据
	 */
	private void initRequireData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Missing extras leave these fields null; initView checks the words, the user info and the
		// opponent info before going on.
		mWordList = bundle.getParcelableArrayList("EGO_PK_WORD_LIST");
		mStatisticsDTO = bundle.getParcelable("EGO_CUR_USER_INFO");
		mPkFakeUserDTO = bundle.getParcelable("EGO_PK_USER_INFO");
		mImTransportDataBaseDTO = bundle.getParcelable("EGO_IM_PK_DATA_INFO");
		mRouterFrom = bundle.getString("mRouterFrom");
		mPkType = bundle.getString("mPkType");

		// On an empty list wordSize and mMaxProgress stay 0, and initView exits in that case.
		if (!CollectionUtils.isEmpty(mWordList)) {
			wordSize = mWordList.size();

			mMaxProgress = wordSize * 2;
		}

		/** for PK */
		if (mImTransportDataBaseDTO != null) {
			mChatRoomId = mImTransportDataBaseDTO.chatRoomId;
			mPkInfoId = mImTransportDataBaseDTO.pkInfoId;
			mPkModeType = mImTransportDataBaseDTO.pkModeType;
			// True when the identifier in the IM data differs from this user's id; finishPKSuccess
			// uses it to choose between posting a dismiss event and sending a DISMISS message.
			mIsUserCreateChatRoom = !StringUtils.equals(mImTransportDataBaseDTO.identifier, IMUserInfo.getInstance().getId());

			// Only the random mode code keeps the robot opponent. Without IM data the field keeps
			// its default of true.
			isRandomPkMode = StringUtils.equals(mImTransportDataBaseDTO.pkModeType, PK_TYPE_ENUM.TYPE_RANDOM.code);
		}
	}

	/**
	 * 进入PK结果页面 方法已重载
	 */
	private void goToPkResultPage() {
		// Used when both sides are done or the wait runs out: it hides the waiting overlay,
		// cancels its countdown and has the winner recomputed.
		hideWaitingPKResultLayout();
		goToPkResultPage(true);
	}

	/**
	 * 进入PK结果页面
	 */
	private void goToPkResultPage(Boolean mResetWin) {

		/** 锁定PK结束 */
		if (!isPKLockedOver) {

			// Locking first turns every later call into a no-op, so a FINISH message and the
			// waiting timeout arriving close together report the result only once.
			isPKLockedOver = true;

			/** 判断胜负 */
			if (mResetWin) {
				// More right answers wins. On a tie the user loses only when slower and the
				// opponent's time is known. Example: both 7 right with the user at 95 s and the
				// opponent at 80 s gives a loss; an opponent time of 0 gives a win.
				if (pkWordRightNum > mRobotRightNum) {
					isWin = true;
				} else if (pkWordRightNum == mRobotRightNum) {
					/** 平手 */
					if (mUserPKTotalTime > mOpponentPKTotalTime && mOpponentPKTotalTime > 0) {
						isWin = false;
					} else {
						isWin = true;
					}
				} else {
					isWin = false;
				}
			}

			egoPkFinishPK();
		}
	}

	/**
	 * PK结束 区分随机匹配和后台匹配
	 */
	private void egoPkFinishPK() {
		// Random matches report against the robot's id with the locally decided result; other
		// matches report the mode, the result and the match id.
		if (isRandomPkMode) {
			FinishFakePkDTO mFinishFakePkDTO = new FinishFakePkDTO(mPkFakeUserDTO.id, isWin);
			finishFakeUserPK(mFinishFakePkDTO);
		}else{
			FinishRealPkDTO mFinishRealPkDTO = new FinishRealPkDTO(mPkModeType, isWin, mPkInfoId);
			finishRealUserPK(mFinishRealPkDTO);
		}
	}

	@Override
	public void finishFakeUserPK(FinishFakePkDTO finishPkDTO) {
		// Clears any open dialog before showing the progress dialog for the request.
		DialogUtil.dismissDialog();

		ProcessDialogUtil.show(this);

		mPresenter.finishFakeUserPK(finishPkDTO);
	}

	@Override
	public void finishRealUserPK(FinishRealPkDTO finishPkDTO) {
		DialogUtil.dismissDialog();

		ProcessDialogUtil.show(this);

		mPresenter.finishRealUserPK(finishPkDTO);
	}

	@Override
	public void finishFakeUserPKSuccess(ServiceResult<FinishPkResultDTO> result) {
		finishPKSuccess(result);
	}

	/**
	 * finish pk success
	 *
	 * @param result
	 */
	private void finishPKSuccess(ServiceResult<FinishPkResultDTO> result) {

		// Posts both refresh codes through the presenter's RxManager, whether or not the result
		// screen opens.
		mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
		mPresenter.mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);

		// A forced quit skips the result screen but still runs the cleanup and finish below.
		if (!isForceQuit) {
			Intent intent = new Intent(EgoPkContentActivity.this, EgoPkOverActivity.class);

			Bundle bundle = new Bundle();
			// Random mode uses the local verdict; real mode takes the win flag from the server's
			// result.data.
			bundle.putBoolean("IS_WIN", isRandomPkMode ? isWin : result.data.win);
			bundle.putParcelable("EGO_USER_INFO", mStatisticsDTO);
			bundle.putParcelable("EGO_PK_USER_INFO", mPkFakeUserDTO);
			bundle.putParcelable("EGO_USER_SUMME", new WordUserSummeDTO(mUserPKTotalTime + "", wordSize + "", pkWordRightNum + "", pkWordWrongNum + ""));
			bundle.putParcelable("EGO_PK_USER_SUMME", new WordUserSummeDTO(mOpponentPKTotalTime + "", wordSize + "", mRobotRightNum + "", mRobotWrongNum + ""));
			bundle.putParcelable("EGO_PK_REWARD", result.data.reward);
			bundle.putParcelableArrayList("EGO_PK_WORD_LIST", (ArrayList<WordDTO>) mPkEdWordList);
			bundle.putString("mRouterFrom", mRouterFrom);
			bundle.putString("mPkType", mPkType);

			intent.putExtras(bundle);

			startActivity(intent);
		}

		// The room owner posts the dismiss event, while the other side sends a DISMISS message
		// into the room.
		if (mIsUserCreateChatRoom) {
			mPresenter.mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
		} else {
			sendDismissImTransportData();
		}

		finish();
	}

	/**
	 * Failure takes the same path as success, so the screen leaves however the request ends.
	 */
	@Override
	public void finishFakeUserPKError(ServiceResult<FinishPkResultDTO> result) {
		finishPKSuccess(result);
	}

	@Override
	public void finishRealUserPKSuccess(ServiceResult<FinishPkResultDTO> result) {
		finishPKSuccess(result);
	}

	@Override
	public void finishRealUserPKError(ServiceResult<FinishPkResultDTO> result) {
		finishPKSuccess(result);
	}

	@Override
	protected Boolean isUserInPK() {
		return true;
	}

	@Override
	public boolean isSwipeBack() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// The back key never leaves directly; it goes through forceQuit's confirmation or waiting
		// notice.
		forceQuit();
	}

	@Override
	public void showPkInviteDialog(MessagePopupDTO messagePopupDTO) {

	}

	/**
	 * 返回
	 */
	private void forceQuit() {
		// Three cases: finished and still waiting shows only a notice; both finished reports the
		// result directly; not finished asks the user to confirm a loss.
		if (isCurrentUserFinishPK) {
			/** 已经完成PK */
			if (!isOpponentFinishPK) {
				AlertDialogUtil.showAlertView(this, "提示", "正在等待对手完成挑战, 请稍候...", new OnAlertDialogClickListener() {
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
			}else{
				// Calls egoPkFinishPK directly with the current isWin, without the isPKLockedOver
				// check that goToPkResultPage makes.
				egoPkFinishPK();
			}
		} else {
			/** 未完成PK 强制断开 */
			AlertDialogUtil.showAlertDialog(this,"确定要退出吗","中途退出该场次将被判负","确定","取消",new OnAlertDialogClickListener() {
				@Override
				public void onDismiss(AlertDialog mCompatDialog) {

				}
				@Override
				public void onCommit(AlertDialog mCompatDialog) {
					mCompatDialog.dismiss();
					// Quitting counts as a loss; isForceQuit stops finishPKSuccess from opening
					// the result screen.
					isWin = false;
					isForceQuit = true;
					if(!isRandomPkMode){
						// Only non-random matches send an EXIT message into the room.
						sendExitImTransportData();
					}
					egoPkFinishPK();
				}

				@Override
				public void onCancel(AlertDialog mCompatDialog) {
					mCompatDialog.dismiss();
				}
			});
		}
	}

	/**
	 * 切换Fragment
	 */
	private void switchFragment() {
		switchFragment(null);
	}

	@Override
	public void goToNextWord(boolean isRight) {
		// Stops this word's countdown first, so a late tick cannot time out the word being left.
		mHandler.removeCallbacks(mTimeDownRunable);

		handleCurResult(isRight);

		if(!isRandomPkMode){
			// Re-reads the word at the current index, which is still the answered word because the
			// index advances further below.
			mCurWordDTO = mWordList.get(mUserCurIndex);

			if(mCurWordDTO == null){
				return;
			}

			// The WORD message carries the answered word's index, taken before it advances.
			sendWordImTransportData(isRight, mCurWordDTO.getId());
		}

		// Resets the budget so the next word gets a fresh 21 seconds.
		mEgoPkPerWordTimeLength = 21;

		/** 游戏未结束才回到下一道题 */
		if (mUserCurIndex < wordSize - 1 && !isTimeOver) {
			mUserCurIndex += 1;

			mCurWordDTO = mWordList.get(mUserCurIndex);

			if(mUserCurIndex >= wordSize - 1){
				isLast = true;
			}

			switchFragment();

			// With zero delay the first tick runs at once, so the display shows 20s right away.
			mHandler.postDelayed(mTimeDownRunable, 0);

			hideTolerantView();
		} else {
			mHandler.removeCallbacks(mTimeDownRunable);

			// The user is done: this total-time snapshot breaks ties and is sent in the FINISH
			// message.
			isCurrentUserFinishPK = true;

			mUserPKTotalTime = mTotalTimeLength;

			if (!isRandomPkMode) {
				sendFinishImTransportData();

				if (isOpponentFinishPK) {
					goToPkResultPage();
				}else{

					mHandler.removeCallbacks(mTimeDownRunable);

					showWaitingPKResultLayout();

					// The waiting budget shrinks by 17 s for each word the opponent has answered.
					// At index 4 it is 210 - 68 = 142 s; from index 13 on it is zero or below, so
					// the first tick goes straight to the result page.
					mWaitingCountDownTimeLength = 210 - mOppontCurIndex * 17;

					mHandler.postDelayed(mWaitingCountDownRunale, 0);
				}
			} else {

				if (isOpponentFinishPK) {
					goToPkResultPage();
				}else{
					showWaitingPKResultLayout();

					mWaitingCountDownTimeLength = 210 - mOppontCurIndex * 17;

					mHandler.postDelayed(mWaitingCountDownRunale, 0);
				}
			}
		}
	}

	/**
	 * 显示等待结果 Layout
	 */
	private void showWaitingPKResultLayout() {
		mWaitingOpponentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏等待结果 Layout
	 */
	private void hideWaitingPKResultLayout() {
		mWaitingOpponentLayout.setVisibility(View.GONE);

		// Cancels the waiting countdown so it cannot fire again once the result is being shown.
		mHandler.removeCallbacks(mWaitingCountDownRunale);
	}

	/**
	 * Records the user's answer at the current index, with pointer type 1 for right and 2 for
	 * wrong.
	 */
	private void handleCurResult(boolean isRight) {
		mPointerEntity = new EgoPkResultPointerItem(isRight ? 1 : 2, mUserCurIndex + 1);
		mUserDatas.set(mUserCurIndex, mPointerEntity);
		mUserPointerAdapter.notifyItemChanged(mUserCurIndex, mPointerEntity);

		if (isRight) {
			pkWordRightNum++;

			// A right answer moves the bar one step toward the user.
			mProgressBar.setProgress(mProgressBar.getProgress() + 1);
		} else {
			/** 如果单词没有WordBookId，则认为是一级框单词 */
			if (StringUtils.isEmpty(mCurWordDTO.wordBookId)) {
				/** 加入一级框单词列表 */
				addWalkmanInfo(new WordMemoryDTO(null, mCurWordDTO.getId()));
			} else {
				/** 加入词本单词列表 */
				addWalkmanAddWordBook(new WordMemoryDTO(mCurWordDTO.wordBookId, null));
			}

			// Wrong answers are saved for later practice: a word without a word book id is sent by
			// its own id, otherwise by its word book id.
			pkWordWrongNum++;
		}

		// The answered word is stored with isRight set on the same object, and the list is passed
		// to the result screen later.
		if(mCurWordDTO != null){
			mCurWordDTO.isRight = isRight;
			mPkEdWordList.add(mCurWordDTO);
		}
	}

	/**
	 * 切换Fragment 业务逻辑处理
	 *
	 * @param mFragmentTransaction
	 */
	private void switchFragment(FragmentTransaction mFragmentTransaction) {
		// Null means open a new transaction; each recursive retry passes null and opens its own.
		if (mFragmentTransaction == null) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
		}

		// Incremented first, so each call moves on to the next type in the cycle.
		pkTypeIndex += 1;

		/**
		 * 分组单词不考虑，继续进入下一个循环
		 */
		int nextInt = PK_TYPE_ARR[pkTypeIndex % PK_TYPE_ARR.length];

		// Group words take only Eng2Chn, and fill needs a fill-mode word that is not a group word;
		// a type that does not fit recurses to the next one. Since Eng2Chn accepts every word, the
		// recursion ends within four calls.
		if (nextInt == PK_TYPE_CN2ENG || nextInt == PK_TYPE_ENG2CN) {
			/** 中英和英中一个Fragment搞定 */
			if (mCurWordDTO.isGroupWord() && nextInt == PK_TYPE_CN2ENG) {
				switchFragment(null);
			} else {
				// One fragment serves both translation directions; setPK_TYPE tells it which one
				// before the word is loaded.
				mFragmentTransaction.show(mChn2EngFragment).hide(mFillFragment).hide(mMergeFragment).commit();

				mChn2EngFragment.setPK_TYPE(nextInt);

				mChn2EngFragment.changeWord(mCurWordDTO, isLast);
			}
		} else if (nextInt == PK_TYPE_MERGE){
			if (mCurWordDTO.isGroupWord()) {
				switchFragment(null);
			}else{
				mFragmentTransaction.show(mMergeFragment).hide(mFillFragment).hide(mChn2EngFragment).commit();

				mMergeFragment.changeWord(mCurWordDTO, isLast);
			}
		}else if (nextInt == PK_TYPE_FILL){
			if (mCurWordDTO.isFillMode() && !mCurWordDTO.isGroupWord()) {
				mFragmentTransaction.show(mFillFragment).hide(mMergeFragment).hide(mChn2EngFragment).commit();

				mFillFragment.changeWord(mCurWordDTO, isLast);
			} else {
				switchFragment(null);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels every timer Runnable so that none of them touches the views after destruction.
		mHandler.removeCallbacks(mTimeDownRunable);
		mHandler.removeCallbacks(mRobotSimulateRunable);
		mHandler.removeCallbacks(mWaitingCountDownRunale);
		mHandler.removeCallbacks(mInitFragmentRunable);
		mHandler.removeCallbacks(mWaitingWordIndexRunable);
		mHandler.removeCallbacks(mTotalTimeRunable);

		if (mChatPresenter != null) {
			mChatPresenter.stop();
		}

		super.onDestroy();
	}

	/*  =========================================== Listener Interface =========================================== */

	@Override
	public List<String> getAssistSpellList() {
		// Shuffles the shared list in place and returns that same instance, so each call reorders
		// the list any caller already holds.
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

	/*  =========================================== IM 交互响应逻辑 =========================================== */

	@Override
	public void showMessage(TIMMessage message) {
		// Only custom messages are parsed, with all their elements joined into one JSON text.
		if (message != null) {
			com.tencent.qcloud.presentation.dto.Message mMessage = MessageFactory.getMessage(message);

			if (mMessage != null && mMessage instanceof CustomMessage) {
				List<TIMElem> elems = new ArrayList<>();
				for (int i = 0; i < message.getElementCount(); ++i) {
					elems.add(message.getElement(i));
				}

				String mJsonStr = CustomMessage.getString(elems).toString();
				if (!StringUtils.isEmpty(mJsonStr)) {
					IMTransportDTO mImTransportDTO;
					try {
						// Malformed JSON is logged and the message is dropped.
						mImTransportDTO = GsonUtil.getBean(mJsonStr, IMTransportDTO.class);
					} catch (JsonParseException e) {
						LogUtil.e(TAG, "parse transport json failed: " + e.getMessage());
						return;
					}
					LogUtil.e(TAG, "mImTransportDTO: " + mImTransportDTO.toString());

					receiveIMTransportData(mImTransportDTO);
				}
			}
		}
	}

	@Override
	public void showMessage(List<TIMMessage> messages) {
		for (int i = 0; i < messages.size(); ++i) {
			com.tencent.qcloud.presentation.dto.Message mMessage = MessageFactory.getMessage(messages.get(i));

			// The batch path skips deleted messages; a malformed one is skipped with continue, so
			// the rest of the batch is still handled.
			if (mMessage != null && messages.get(i).status() != TIMMessageStatus.HasDeleted) {
				if(mMessage instanceof CustomMessage){
					List<TIMElem> elems = new ArrayList<>();
					for (int j = 0; j < mMessage.getMessage().getElementCount(); ++j) {
						elems.add(mMessage.getMessage().getElement(j));
					}

					String mJsonStr = CustomMessage.getString(elems).toString();
					if (!StringUtils.isEmpty(mJsonStr)) {
						IMTransportDTO mImTransportDTO;
						try {
							mImTransportDTO = mGson.fromJson(mJsonStr, IMTransportDTO.class);
						} catch (JsonParseException e) {
							LogUtil.e(TAG, "parse transport json failed: " + e.getMessage());
							continue;
						}
						receiveIMTransportData(mImTransportDTO);
					}
				}
			}
		}
	}

	@Override
	public void clearAllMessage() {
		mChatDatas.clear();
	}

	/**
	 * 接收PK房间的透传消息：对手退出、单词结果、完成PK
	 *
	 * @param mImTransportDTO
	 */
	public void receiveIMTransportData(IMTransportDTO mImTransportDTO) {
		// Messages without a data part are ignored, and types other than EXIT, WORD and FINISH
		// match no branch and are ignored as well.
		if (mImTransportDTO == null || mImTransportDTO.data == null) {
			return;
		}

		if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.EXIT.code)) {
			/** 对手提前退出 你胜利 */
			handleOpponentExitEvent();
		} else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.WORD.code)) {
			/** 单词结果 */
			handleOppontResult(mImTransportDTO.data.isRight, mImTransportDTO.data.index);
		} else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.FINISH.code)) {
			/** 完成PK */
			mHandler.removeCallbacks(mWaitingWordIndexRunable);
			// The opponent has finished: the watchdog is stopped and the reported total time is
			// kept for tie breaks.
			isOpponentFinishPK = true;
			mOpponentPKTotalTime = mImTransportDTO.data.totalTime;
			if (isCurrentUserFinishPK) {
				goToPkResultPage();
			}
		}
	}

	/**
	 * handle opponent exit event
	 */
	private void handleOpponentExitEvent() {
		// Stops the user's countdown and the watchdog, so nothing else is scored while the dialog
		// is open.
		mHandler.removeCallbacks(mTimeDownRunable);
		mHandler.removeCallbacks(mWaitingWordIndexRunable);

		DialogUtil.showAlertView(this, "提示", "对手提前退出挑战, 你将获胜", "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtil.dismissDialog();
				isWin = true;

                // goToPkResultPage(false) keeps isWin true without recomputing it; the opponent's
                // time copies the user's for the result summary.
                mOpponentPKTotalTime = mUserPKTotalTime;

				goToPkResultPage(false);
			}
		},false);
	}

	/**
	 * 发送退出房间消息
	 */
	private void sendExitImTransportData() {
		// Every outgoing message carries the sender id, the match id and the room id; EXIT adds
		// nothing else.
		IMTransportDataBaseDTO mImTransportDataExitDTO = new IMTransportDataBaseDTO();
		mImTransportDataExitDTO.identifier = IMUserInfo.getInstance().getId();
		mImTransportDataExitDTO.pkInfoId = mPkInfoId;
		mImTransportDataExitDTO.chatRoomId = mChatRoomId;

		IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.EXIT.code, mImTransportDataExitDTO);

		sendImTransportData(content);

		LogUtil.e(TAG, "发送退出PK成功: " + content.toString());
	}

	/**
	 * 发送解散PK房间消息
	 */
	private void sendDismissImTransportData() {
		IMTransportDataBaseDTO mImTransportDataExitDTO = new IMTransportDataBaseDTO();
		mImTransportDataExitDTO.identifier = IMUserInfo.getInstance().getId();
		mImTransportDataExitDTO.pkInfoId = mPkInfoId;
		mImTransportDataExitDTO.chatRoomId = mChatRoomId;

		IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.DISMISS.code, mImTransportDataExitDTO);

		sendImTransportData(content);

		LogUtil.e(TAG, "发送退出PK成功: " + content.toString());
	}

	/**
	 * 发送当前单词答题结果
	 *
	 * @param isRight
	 */
	private void sendWordImTransportData(boolean isRight, String wordId) {
		IMTransportDataBaseDTO mImTransportDataWordDTO = new IMTransportDataBaseDTO();
		mImTransportDataWordDTO.identifier = IMUserInfo.getInstance().getId();
		mImTransportDataWordDTO.pkInfoId = mPkInfoId;
		mImTransportDataWordDTO.chatRoomId = mChatRoomId;
		mImTransportDataWordDTO.wordId = wordId;
		mImTransportDataWordDTO.isRight = isRight;
		// index is mUserCurIndex at send time, the same index that the WORD branch of
		// receiveIMTransportData passes to handleOppontResult.
		mImTransportDataWordDTO.index = mUserCurIndex;

		IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.WORD.code, mImTransportDataWordDTO);

		sendImTransportData(content);

		LogUtil.e(TAG, "发送单词成功: " + content.toString());
	}

	/**
	 * 发送完成PK结束标识
	 */
	private void sendFinishImTransportData() {
		IMTransportDataBaseDTO mImTransportDataFinishDTO = new IMTransportDataBaseDTO();
		mImTransportDataFinishDTO.identifier = IMUserInfo.getInstance().getId();
		mImTransportDataFinishDTO.pkInfoId = mPkInfoId;
		mImTransportDataFinishDTO.chatRoomId = mChatRoomId;
		// Matches the FINISH branch of receiveIMTransportData, which reads totalTime into
		// mOpponentPKTotalTime.
		mImTransportDataFinishDTO.totalTime = mUserPKTotalTime;

		IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.FINISH.code, mImTransportDataFinishDTO);

		sendImTransportData(content);

		LogUtil.e(TAG, "发送结束PK标识成功: " + content.toString());
	}

	/**
	 * 发送锁屏待机消息
	 */
	private void sendScreenOffImTransportData() {
		IMTransportDataBaseDTO mTransportDataAcceptDTO = new IMTransportDataBaseDTO();
		mTransportDataAcceptDTO.identifier = IMUserInfo.getInstance().getId();
		mTransportDataAcceptDTO.pkInfoId = mPkInfoId;
		mTransportDataAcceptDTO.chatRoomId = mChatRoomId;

		IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.SCREEN_OFF.code, mTransportDataAcceptDTO);

		sendImTransportData(content);

		LogUtil.e(TAG, "发送锁屏待机成功: " + content.toString());
	}

	@Override
	public void onScreenStatusOff() {
		super.onScreenStatusOff();
		// Turning the screen off sends SCREEN_OFF and leaves the duel without making the finish
		// request.
		sendScreenOffImTransportData();
		finish();
	}

	/**
	 * 发送消息
	 */
	public void sendImTransportData(IMTransportDTO mImTransportDTO) {
		// Looks up the group conversation by room id and sends the DTO as JSON inside a custom
		// message; send failures are only logged.
		TIMConversation mTimConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mChatRoomId);

		if (mTimConversation != null) {
			CustomMessage message = new CustomMessage(mGson.toJson(mImTransportDTO));

			mTimConversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
				@Override
				public void onError(int i, String s) {
					LogUtil.d(TAG, "i=" + i + ", s=" + s);
				}

				@Override
				public void onSuccess(TIMMessage timMessage) {
					LogUtil.e(TAG, "发送消息成功");
				}
			});
		}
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
	 * 处理对手结果
	 *
	 * @param isRight
	 * @param index
	 */
	private void handleOppontResult(boolean isRight, int index) {
		// Each opponent result resets the watchdog to 40 s and restarts it.
		mHandler.removeCallbacks(mWaitingWordIndexRunable);
		mWaitingWordCountDownTimeLength = 40;

		mPointerEntity = new EgoPkResultPointerItem(isRight ? 1 : 2, index + 1);
		// index comes from the caller (the robot or an IM message), while mOppontCurIndex counts
		// the answers received.
		mOpponentDatas.set(index, mPointerEntity);
		mOpponentPointerAdapter.notifyItemChanged(index, mPointerEntity);

		if (isRight) {
			mRobotRightNum++;

			// A right opponent answer moves the bar one step away from the user.
			mProgressBar.setProgress(mProgressBar.getProgress() - 1);
		} else {
			mRobotWrongNum++;
		}

		mOppontCurIndex++;

		// With zero delay the first watchdog tick runs at once, leaving 39 s.
		mHandler.postDelayed(mWaitingWordIndexRunable, 0);
	}

	@Override
	public int getCurIndex() {
		return getUserCurIndex();
	}

	@Override
	public void addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO) {
		// The toast is shown before the request is made, whatever its outcome.
		showMsg("单词已添加到随身听中");
		mPresenter.addWalkmanAddWordBook(wordMemoryDTO);
	}

	@Override
	public void addWalkmanAddWordBookSuccess(ServiceResult<Boolean> result) {

	}

	@Override
	public void addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO) {
		showMsg("单词已添加到随身听中");
		mPresenter.addWalkmanInfo(wordMemoryDTO);
	}

	@Override
	public void handleXGPushMessage(MessagePopupDTO messagePopupDTO) {

	}
}
