/*
 * Drives a flashcard screen for reviewing words, fetched from the hosting activity in pages of ten
 * and shown one card at a time. When a card appears, a worker thread builds coloured letter views
 * and `mHandler` then attaches them on its own thread, plays the audio and starts a chain of
 * per-letter fade-ins. The chain ends with a shake of the stressed letter, and later the meaning
 * is revealed. The buttons mark the word known, unknown or vague and slide the card out. Known
 * words are saved and counted, and that count shifts the next page offset. In homework mode, words
 * marked unknown are replayed as a new round after the last card.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.AnimationUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.guideview.Guide;
import com.norrotia.app.wenwen.library.view.widget.guideview.GuideBuilder;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.EgoBeiDanciMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.EgoBeiDanciMainPresenter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.adapter.YueBeiYueBaoBaseAdapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component.BuRenshiSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component.RenshiSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component.ResetSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.listener.WordSpellAnimationListener;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;
import com.norrotia.library.tts.sdk.TTSCommon;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Data requests go through `EgoBeiDanciMainActivity`, and results come back through the public
 * `...Success`/`...Error` methods, so the fragment must be hosted by that activity.
 */
public class YueBeiYueBaoFragment extends BaseFragment {

    /**
     * Event name posted through the presenter's `mRxManager` when the word animation ends and when
     * the stress shake ends.
     */
    public static final String EVENT_EGO_WORLD_RONUD1_NEXT = "EVENT_EGO_WORLD_RONUD1_NEXT";
    /**
     * `SPUtil` key for whether the three-step button guide is still to be shown; it is written as
     * false only when the last guide step is dismissed.
     */
    private static final String M_IS_FIRST_USE_YUEBAO_SP_KEY = "M_IS_FIRST_USE_YUEBAO_SP_KEY";
    /**
     * `SPUtil` key for whether the "guess the meaning" tip is still shown; it is cleared the first
     * time the guess icon is tapped.
     */
    private static final String M_IS_FIRST_USE_GUESS_SP_KEY = "M_IS_FIRST_USE_GUESS_SP_KEY";
    /**
     * Sent after a new page is copied into `mDatas`, so the card stack is rebuilt.
     */
    protected static final int MSG_WHTA_INIT_WORD_DATA_SUCCESS = 10001;
    /**
     * Sent from the worker thread in `onShow` once the letter views for the top card exist.
     */
    protected static final int MSG_WHTA_ON_SHOW_CARD_SUCCESS = 10002;
    /**
     * Sent before the letter views are built, so the old letters are removed on the handler's
     * thread first; both messages go to the same queue and keep their order.
     */
    protected static final int MSG_WHTA_REMOVE_VIEWS_SUCCESS = 10003;
    /**
     * Argument key whose value is compared with `YUE_BAO_TYPE.HOMEWORK.code` to choose homework
     * mode; any other value follows the normal paged flow.
     */
    public static final String M_YUE_BAO_TYPE = "M_YUE_BAO_TYPE";
    private static final int mDefaultPageBegin = 0;
    @BindView(R.id.m_shengyu_danci_shu)
    TextView mShengyuDanciShu;
    @BindView(R.id.m_blur_view)
    ImageView mBlurView;
    @BindView(R.id.m_swip_cards_view)
    SwipeCardView mSwipeCardsView;
    /**
     * Word on the top card. It is set on the worker thread in `onShow` and by `changeWord`, and
     * the buttons act on it.
     */
    WordDTO mWordDTO;
    /**
     * Current page of words and the list the adapter reads; it is replaced as a whole in
     * `getMemoryWordListSuccess`.
     */
    List<WordDTO> mDatas = new ArrayList<>();

    // 不认识的单词列表
    List<WordDTO> mBuRenShiDatas = new ArrayList<>();

    int curIndex = 0;
    private YueBeiYueBaoBaseAdapter mAdapter;
    // 字母布局
    LinearLayout mLetterLayout;
    // 字母动画
    Animation animation;
    // 字母控件列表
    List<TextView> mTextViews = new ArrayList<>();
    AutofitTextView letterView;
    // 是否字母动画播放完毕
    private boolean mAnimationFinish = false;
    /**
     * Set to true when the stress shake ends and only used as text in the posted event.
     */
    private Boolean mStressAnimationFinish = false;
    // 剩余单词数量
    private int mShengYuDanCiShu = 0;
    // 单词总数量
    private int mTotalWordNum = 0;
    // 认识单词数量
    private int mKnowWordNum = 0;

    // 列表起始位置
    private int mPageBegin = mDefaultPageBegin;
    // 当前页码
    private int mCurPage = 1;

    /**
     * Guard so that `getFirstMemoryWordList` sends its request only once.
     */
    private boolean hadDataRequest = false;

    // 屏幕点击事件处理
    HandleClick2 mHandleClick2;
    //当前字母动画播放完毕回调
    private EgoAnimationListener egoAnimationListener;
    // 猜中文
    View mGuessLayout;
    // 解释布局
    View mJieShiLayout;
    // 初始化卡片视图
    InitCardViewRunnable mInitCardViewRunnable = new InitCardViewRunnable();
    // 单词拼写动画监听
    private WordSpellAnimationListener mSpellAnimationListener;
    // HandleParapharase
    HandleParapharase mHandleParapharase;
    // HandleParapharase2
    HandleParapharase2 mHandleParapharase2;
    // 当前按钮按下的时间
    private long mClickTimeLength = 0;
    //判断是否第一次进入界面
    private boolean M_IS_FIRST_USE_YUEBAO = true;
    /**
     * While true, the guess tip is shown and the meaning is not revealed automatically after the
     * letter animation.
     */
    private boolean M_IS_FIRST_USE_GUSEE = true;
    /**
     * Guide currently on screen; each step of the guide chain replaces it.
     */
    private Guide mGuide;
    // 判断是否有蒙版显示
    private boolean isMaskShow = false;
    /**
     * Default mode. `initData` overwrites it with the fragment argument.
     */
    private String mYueBaoType = YUE_BAO_TYPE.NORMAL.code;
    // 作业ID
    private String mHomeWorkId;
    // 查询作业信息
    private QueryHomeWorkSimpleDTO mQueryHomeWorkDTO = new QueryHomeWorkSimpleDTO();
    // 是否有获取到新的奖励
    private boolean mHadNewReward = false;
    // 获取到的奖励信息
    private MessagePopupDTO mReWardDataDTO;
    // 获取奖励动画启动线程
    private ReWardRunnable mReWardRunnable = new ReWardRunnable();

    /**
     * Inflates without a parent, so the root's layout params come from the fragment container, not
     * from `container`.
     */
    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_yuebeiyuebao_main, null);
    }

    /**
     * Requires `getArguments()` to be non-null, since it reads the mode and the homework id from
     * it. The query DTO built at the end is reused by every homework list request, including the
     * "reset all" action.
     */
    @Override
    public void initData() {
        TTSCommon.getInstance(getActivity()).initialTts(getActivity());
        hideLoadingLayout();
        Glide.with(this)
                .load(R.mipmap.chuanguang_blur_bg)
                .bitmapTransform(new BlurTransformation(getActivity(), 20, 40))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade(300)
                .into(mBlurView);
        initCardViewData();
        // 初始化第一次使用悦背悦抱
        M_IS_FIRST_USE_YUEBAO = (boolean) SPUtil.get(M_IS_FIRST_USE_YUEBAO_SP_KEY, M_IS_FIRST_USE_YUEBAO);
        M_IS_FIRST_USE_GUSEE = (boolean) SPUtil.get(M_IS_FIRST_USE_GUESS_SP_KEY, M_IS_FIRST_USE_GUSEE);
        // 获得 YUE_BAO_TYPE
        mYueBaoType = getArguments().getString(M_YUE_BAO_TYPE);
        mHomeWorkId = getArguments().getString(PARCELABLE_KEY.HOME_WORK_ID.code);
        mQueryHomeWorkDTO.homeworkId = mHomeWorkId;
        mQueryHomeWorkDTO.needDetail = true;
    }

    /**
     * Sets up the swipe card view and its slide listener. Swipe is disabled, so in this code cards
     * leave only through `slideCardOut` from the buttons.
     */
    private void initCardViewData() {
        mSwipeCardsView.retainLastCard(true);
        mSwipeCardsView.enableSwipe(false);
        mAdapter = new YueBeiYueBaoBaseAdapter(getActivity(), mDatas);
        mSwipeCardsView.setAdapter(mAdapter);
        mSwipeCardsView.setCardsSlideListener(new SwipeCardView.CardsSlideListener() {
            @Override
            public void onShow(final int index) {

                if (index < mDatas.size()) {
                    // Cancels the previous card's animations and pending messages, so its letters
                    // and audio don't land on this card.
                    AnimationUtil.clear();
                    // 清除所有未处理的
                    clearHandlerMsg();
                    ThreadUtil.getInstance().execute(() -> {
                        curIndex = index;
                        mWordDTO = mDatas.get(curIndex);
                        List<TextView> textViews = new ArrayList<>();
                        List<View> mViewList = mSwipeCardsView.getViewList();
                        if (!CollectionUtils.isEmpty(mViewList)) {
                            // Only the first view in the list is treated as the top card.
                            View view = mViewList.get(0);
                            mJieShiLayout = view.findViewById(R.id.m_jieshi_layout);
                            mGuessLayout = view.findViewById(R.id.m_guess_layout);
                            mLetterLayout = getLetterLayout(view);
                            /** 点击显示文本信息 */
                            if (mHandleClick2 != null) {
                                // Removes the previous card's delayed meaning reveal, which could
                                // otherwise fire on this card with up to 4.5 s of delay.
                                mHandler.removeCallbacks(mHandleClick2);
                            }
                            if (mHandleParapharase != null) {
                                mHandler.removeCallbacks(mHandleParapharase);
                            }
                            mHandleClick2 = new HandleClick2();
                            mHandler.post(mHandleClick2);
                            mHandleParapharase2 = new HandleParapharase2();
                            mHandler.post(mHandleParapharase2);

                            if (mLetterLayout != null) {
                                mHandler.sendEmptyMessage(MSG_WHTA_REMOVE_VIEWS_SUCCESS);
                                // 单词拼写及释义
                                List<String> letters = mWordDTO.getSpellArr();
                                // Stress is 1-based. For example, with stress 2 the second letter,
                                // at index 1, gets the stress colour.
                                int stressIndex = mWordDTO.getStress();
                                int letterIndex = 0;
                                for (String letter : letters) {
                                    letterView = mWordDTO.getAutofitTextView();
                                    letterView.setText(StringUtils.trim(letter));
                                    int colorId;
                                    if (!mWordDTO.isGroupWord()) {
                                        if (letterIndex + 1 != stressIndex) {
                                            // Colours follow the palette by position while the
                                            // word fits in it. For example, with a 5-colour
                                            // palette a 4-letter word uses colours 0 to 3, while a
                                            // 7-letter word picks a random colour for each letter.
                                            if (letters.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                                                colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                                            } else {
                                                colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[letterIndex];
                                            }
                                        } else {
                                            colorId = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                                        }
                                    } else {
                                        // Group words always get random colours and no stress
                                        // colour.
                                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                                    }
                                    letterView.setTextColor(colorId);
                                    // Letters of a normal word start invisible and are revealed by
                                    // the fade-in chain; group words show all letters at once.
                                    letterView.setVisibility(mWordDTO.isGroupWord() ? View.VISIBLE : View.INVISIBLE);
                                    textViews.add(letterView);
                                    letterIndex++;
                                }
                                // An empty spelling array sends nothing, so no audio and no
                                // animation happen for that card.
                                if (textViews.size() > 0) {
                                    mTextViews = textViews;
                                    mHandler.sendEmptyMessage(MSG_WHTA_ON_SHOW_CARD_SUCCESS);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onCardVanish(int index, SwipeCardView.SlideType type) {
                // Stops audio and animation, then empties the letter rows of every card in the
                // view list, so a card that is reused or kept does not show stale letters. The
                // guess and meaning views are also reset.
                stopPlayAudio();
                AnimationUtil.clear();
                List<View> mViewList = mSwipeCardsView.getViewList();
                if (!CollectionUtils.isEmpty(mViewList)) {
                    for (View view : mViewList) {
                        LinearLayout mLetterLayout = getLetterLayout(view);
                        if (mLetterLayout != null) {
                            mLetterLayout.removeAllViews();
                        }
                    }
                }
                mHandleParapharase2 = new HandleParapharase2();
                mHandler.post(mHandleParapharase2);
            }

            @Override
            public void onItemClick(View cardImageView, int index) {

            }
        });
    }

    /**
     * Clicks within 200 ms of the last handled click are ignored. For example, after a click
     * handled at t=1000, a click at 1150 is dropped and one at 1250 is handled. The timestamp is
     * updated only when a case reaches `break`; early returns leave it unchanged.
     */
    @OnClick({R.id.m_mohu_btn, R.id.m_yijian_btn, R.id.m_renshi_btn, R.id.m_burenshi_btn})
    public void onViewClicked(View view) {
        long mNowTime = System.currentTimeMillis();
        if (mNowTime - mClickTimeLength >= 200L) {
            switch (view.getId()) {
                case R.id.m_renshi_btn:
                    // Needs a current word and a remaining count above zero, otherwise nothing
                    // happens. Saving also increments `mKnowWordNum`, which feeds the next page
                    // offset.
                    if (mWordDTO != null && mShengYuDanCiShu > 0) {
                        //  保存认识单词信息
                        saveMemoryInfo(new WordMemoryDTO(null, mWordDTO.getId()));
                        mShengYuDanCiShu--;
                        mShengyuDanciShu.setText((mShengYuDanCiShu < 10 ? "" + mShengYuDanCiShu : "" + mShengYuDanCiShu));
                        showMsg("单词已从越背越薄中去掉");
                        playViewAnimation(mShengyuDanciShu, Techniques.Swing, 300);
                    } else { // 单词全部认识完毕
                        return;
                    }
                    doLeftOut();
                    break;
                case R.id.m_yijian_btn:
                    // 显示弹窗
                    AlertDialogUtil.showAlertDialog(getContext(), "提示", "确认要全部重新背一次吗", "确定", "取消", new OnAlertDialogClickListener() {
                        @Override
                        public void onDismiss(AlertDialog mCompatDialog) {

                        }

                        @Override
                        public void onCommit(AlertDialog mCompatDialog) {
                            clearHandlerMsg();
                            mCompatDialog.dismiss();
                            if (StringUtils.equals(mYueBaoType, YUE_BAO_TYPE.HOMEWORK.code)) {
                                getHomeWorkWordList();
                            } else {
                                resetMemoryInfo(new WordMemoryDTO());
                            }
                        }

                        @Override
                        public void onCancel(AlertDialog mCompatDialog) {
                            mCompatDialog.dismiss();
                        }
                    });
                    break;
                // The "vague" choice only slides the card out; nothing is saved and the remaining
                // count is unchanged.
                case R.id.m_mohu_btn:
                    if (mWordDTO != null && mShengYuDanCiShu > 0) {
                        doRightOut();
                    } else {
                        return;
                    }
                    break;
                case R.id.m_burenshi_btn:
                    if (mWordDTO != null && mShengYuDanCiShu > 0) {
                        //  保存不认识单词信息
                        WordMemoryDTO wordMemoryDTO = new WordMemoryDTO(mWordDTO.wordBookId, null);
                        addWalkmanInfo(wordMemoryDTO);
                        showMsg("单词已添加到随身听中");
                        // 不认识的单词列表
                        if (StringUtils.equals(mYueBaoType, YUE_BAO_TYPE.HOMEWORK.code)) {
                            // Kept only in homework mode; `doOut` replays these words as the next
                            // round.
                            mBuRenShiDatas.add(mWordDTO);
                        }
                    } else {
                        return;
                    }
                    doRightOut();
                    break;
            }
            mClickTimeLength = mNowTime;
        }
    }

    public void changeWord(WordDTO egoWordBean) {
        mWordDTO = egoWordBean;
    }

    /**
     * @param audio 播发音频
     */
    final void playAudio(String audio) {
        PlayerUtil.play(audio);
    }

    /**
     * 左侧消失
     */
    public void doLeftOut() {
        mSwipeCardsView.slideCardOut(SwipeCardView.SlideType.LEFT);
        doOut();
    }

    /**
     * 右侧消失
     */
    public void doRightOut() {
        mSwipeCardsView.slideCardOut(SwipeCardView.SlideType.RIGHT);
        doOut();
    }

    /**
     * Acts only when `isLastCardView` reports true. In homework mode, unknown words become a new
     * page with total equal to their count, so the remaining counter shows the number of words to
     * replay. With none left, the homework is reported finished and a dialog closes the activity.
     * In normal mode the next page is requested.
     */
    private void doOut() {
        if (mSwipeCardsView.isLastCardView()) {
            // 悦背悦抱作业流程
            if (StringUtils.equals(mYueBaoType, YUE_BAO_TYPE.HOMEWORK.code)) {
                if (!CollectionUtils.isEmpty(mBuRenShiDatas)) {
                    ServiceResult<PageResult<List<WordDTO>>> result = new ServiceResult<>(true, new PageResult<>(mBuRenShiDatas, mBuRenShiDatas.size()));
                    getHomeWorkWordListSuccess(result);
                } else {
                    showMsg("你已经背诵完全部单词了");
                    reciteHomeWorkWordFinished();
                    AlertDialogUtil.showAlertView(getActivity(), "提示", "你已经背诵完全部单词了", "确定", new OnAlertDialogClickListener() {
                        @Override
                        public void onDismiss(AlertDialog mCompatDialog) {

                        }

                        @Override
                        public void onCommit(AlertDialog mCompatDialog) {
                            mCompatDialog.dismiss();
                            getActivity().finish();
                        }

                        @Override
                        public void onCancel(AlertDialog mCompatDialog) {

                        }
                    }, false);
                }
            } else {
                mCurPage++;
                // The offset is moved back by the number of words marked known since the last
                // reset. For example, finishing page 1 with 3 known gives page 2 and begin = 10 -
                // 3 = 7; on page 3 with 5 known in total, begin = 20 - 5 = 15.
                mPageBegin = (mCurPage - 1) * 10 - mKnowWordNum;
                ProcessDialogUtil.show(getActivity());
                // Marks later loads as page changes, so the handler shows the progress dialog
                // while the stack is rebuilt.
                mIsFirstPage = false;
                getMemoryWordList(mPageBegin);
            }
        }
    }

    @Override
    public void onDestroy() {
        stopPlayAudio();
        AnimationUtil.destroy();
        super.onDestroy();
    }

    final void stopPlayAudio() {
        PlayerUtil.stop();
    }

    /**
     * Shared by the normal and homework flows. A null `result.data` is ignored. The total becomes
     * both the total and the remaining count. An empty page either finishes the homework, restarts
     * paging from 0 when the total is still above zero (the offset ran past the end), or shows the
     * "no words" dialog when the total is 0.
     */
    public void getMemoryWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        if (result.data != null) {
            mTotalWordNum = result.data.total;
            mShengYuDanCiShu = mTotalWordNum;
            mShengyuDanciShu.setText((mShengYuDanCiShu < 10 ? "" + mShengYuDanCiShu : "" + mShengYuDanCiShu));
            if (CollectionUtils.isEmpty(result.data.data)) {
                if (StringUtils.equals(mYueBaoType, YUE_BAO_TYPE.HOMEWORK.code)) {
                    showMsg("你已经背诵完全部单词了");
                    reciteHomeWorkWordFinished();
                    AlertDialogUtil.showAlertView(getActivity(), "提示", "你已经背诵完全部单词了", "确定", new OnAlertDialogClickListener() {
                        @Override
                        public void onDismiss(AlertDialog mCompatDialog) {

                        }

                        @Override
                        public void onCommit(AlertDialog mCompatDialog) {
                            mCompatDialog.dismiss();
                            getActivity().finish();
                        }

                        @Override
                        public void onCancel(AlertDialog mCompatDialog) {

                        }
                    }, false);
                } else {
                    if (mShengYuDanCiShu > 0) {
                        // This branch returns before `hideLoadingLayout`, so the loading view
                        // stays up until the retried request completes.
                        mPageBegin = 0;
                        mKnowWordNum = 0;
                        mCurPage = 1;
                        getMemoryWordList(mPageBegin);
                        return;
                    }
                    onNoWordEvent();
                }
                hideLoadingLayout();
            } else {
                // The list is refilled on the main thread; the card view is rebuilt from the
                // handler.
                mHandler.post(() -> {
                    // `addAll` copies the elements before `mBuRenShiDatas` is cleared. A homework
                    // replay passes `mBuRenShiDatas` itself as the page data, and its words
                    // survive the clear.
                    mDatas.clear();
                    mDatas.addAll(result.data.data);
                    changeWord(mDatas.get(0));
                    // 不认识的单词列表
                    mBuRenShiDatas.clear();
                    mHandler.sendEmptyMessage(MSG_WHTA_INIT_WORD_DATA_SUCCESS);
                });
            }
        }
    }

    private void reciteHomeWorkWordFinished() {
        ((EgoBeiDanciMainActivity) getActivity()).yubaoHomeWorkWordFinished(mHomeWorkId);
    }

    /**
     * 没有单词了
     */
    private void onNoWordEvent() {
        // The commit button opens the word-book settings route and closes this screen. The cancel
        // button resets progress, which reloads from the start.
        AlertDialogUtil.showAlertDialog(getActivity(), "提示", "已经没有单词了", "设置新教材", "重新背一次", new OnAlertDialogClickListener() {
            @Override
            public void onDismiss(AlertDialog mCompatDialog) {

            }

            @Override
            public void onCommit(AlertDialog mCompatDialog) {
                mCompatDialog.dismiss();
                Routers.open(getActivity(), ROUTER_CODE.EGO_CIKU_SET.code);
                getActivity().finish();
            }

            @Override
            public void onCancel(AlertDialog mCompatDialog) {
                mCompatDialog.dismiss();
                resetMemoryInfo(new WordMemoryDTO());
            }
        }, false, false);

    }

    /**
     * First of three chained guide overlays: "known", then "unknown", then "reset all". Each step
     * opens the next from its dismiss callback. `isMaskShow` stops a second overlay from opening
     * while one is visible. Only this step checks the first-use flag, and the flag is persisted
     * only at the end of the third step, so leaving early brings the guide back next time.
     */
    public void showGuideView() {
        if (M_IS_FIRST_USE_YUEBAO && !isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_renshi_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    YueBeiYueBaoFragment.this.isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    YueBeiYueBaoFragment.this.isMaskShow = false;
                    showGuideView2();
                }
            });
            builder.addComponent(new RenshiSimpleComponent(getActivity()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivity());
        }
    }

    public void showGuideView2() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_burenshi_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    YueBeiYueBaoFragment.this.isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    YueBeiYueBaoFragment.this.isMaskShow = false;
                    showGuideView3();
                }
            });
            builder.addComponent(new BuRenshiSimpleComponent(getActivity()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivity());
        }
    }

    public void showGuideView3() {
        if (!isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_yijian_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    YueBeiYueBaoFragment.this.isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    // Persisting false here is what stops the guide from showing on later
                    // launches.
                    YueBeiYueBaoFragment.this.isMaskShow = false;
                    YueBeiYueBaoFragment.this.M_IS_FIRST_USE_YUEBAO = false;
                    SPUtil.put(M_IS_FIRST_USE_YUEBAO_SP_KEY, M_IS_FIRST_USE_YUEBAO);
                }
            });
            builder.addComponent(new ResetSimpleComponent(getActivity()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivity());
        }
    }

    public void getMemoryWordListError() {
        showErrorLayout();
    }

    /**
     * Clears the paging state and the current list, then reloads offset 0. Setting first-page mode
     * means the rebuild shows the loading layout, not the progress dialog.
     */
    public void resetMemoryInfoSuccess(ServiceResult<Boolean> result) {
        if (result.data != null) {
            mPageBegin = 0;
            mKnowWordNum = 0;
            mCurPage = 1;
            mDatas.clear();
            mIsFirstPage = true;
            showLoadingLayout();
            getMemoryWordList(mPageBegin);
        }
    }

    /**
     * The reward is stored, not shown. `ReWardRunnable` shows it 1.2 s after the stress shake of a
     * later card.
     */
    public void saveMemoryInfoSuccess(ServiceResult<WordMemoryResultDTO> result) {
        if (result.data != null) {
            mHadNewReward = true;
            mReWardDataDTO = result.data.reward;
        }
    }

    public void resetMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        showLoadingLayout();
        ((EgoBeiDanciMainActivity) getActivity()).resetMemoryInfo(wordMemoryDTO);
    }

    /**
     * A null adapter means `initData` has not run yet, so it is called here before any request.
     * Later calls do nothing because of `hadDataRequest`.
     */
    public void getFirstMemoryWordList() {
        if (mAdapter == null) {
            initData();
        }
        if (!hadDataRequest) {
            showLoadingLayout();
            hadDataRequest = !hadDataRequest;
            if (StringUtils.equals(mYueBaoType, YUE_BAO_TYPE.HOMEWORK.code)) {
                getHomeWorkWordList();
            } else {
                getMemoryWordList(0);
            }
        }
    }

    /**
     * Homework results go through the same pipeline as memory pages, including the empty-list
     * handling.
     */
    public void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        getMemoryWordListSuccess(result);
    }

    /**
     * Controls whether the rebuild shows the progress dialog; it is false after a page change and
     * true after a reset.
     */
    Boolean mIsFirstPage = true;

    /**
     * Runs the view work for the card flow on the looper of the thread that created the fragment.
     * Posted runnables share this queue, which is why `clearHandlerCbs` removes them by reference.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_WORD_DATA_SUCCESS:
                    if (!mIsFirstPage) {
                        ProcessDialogUtil.show(getActivity());
                    }
                    // Removes the old cards, then rebuilds the adapter one second later through
                    // `mInitCardViewRunnable`.
                    mSwipeCardsView.removeAllViews();
                    mHandler.postDelayed(mInitCardViewRunnable, 1000L);
                    break;
                case MSG_WHTA_ON_SHOW_CARD_SUCCESS:
                    // `mTextViews` is non-empty here, because the message is only sent when at
                    // least one letter view was built.
                    playAudio(mWordDTO.getAudioUser());
                    for (TextView mTextView : mTextViews) {
                        mLetterLayout.addView(mTextView);
                    }

                    if (!mWordDTO.isGroupWord()) {
                        animation = AnimationUtil.slowIn(mTextViews.get(0), 600L);
                        // Passes stress minus one to turn the 1-based stress into a list index.
                        // The listener clamps a result of -1 to 0.
                        animation.setAnimationListener(new EgoAnimationListener(0, mWordDTO.getStress() - 1, mTextViews, 600L));
                        animation.startNow();
                    } else {
                        mHandleParapharase = new HandleParapharase();
                        // Group words skip the letter chain and reveal the meaning after 4.5 s.
                        mHandler.postDelayed(mHandleParapharase, 4500L);
                    }
                    break;
                case MSG_WHTA_REMOVE_VIEWS_SUCCESS:
                    if (mLetterLayout != null) {
                        mLetterLayout.removeAllViews();
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Builds a fresh adapter over `mDatas` and attaches it. It then hides both the loading layout
     * and the progress dialog, whichever of the two was shown.
     */
    class InitCardViewRunnable implements Runnable {
        private InitCardViewRunnable() {
        }

        @Override
        public void run() {
            mAdapter = new YueBeiYueBaoBaseAdapter(getActivity(), mDatas);
            mSwipeCardsView.setAdapter(mAdapter);
            hideLoadingLayout();
            ProcessDialogUtil.hide();
        }
    }

    private void getHomeWorkWordList() {
        getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        ((EgoBeiDanciMainActivity) getActivity()).getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    /**
     * The page size of 10 must match the factor 10 in the offset formula in `doOut`.
     */
    public void getMemoryWordList(int mPageBegin) {
        // 查询数量
        int mPageSize = 10;
        QueryWordDTO queryWordDTO = new QueryWordDTO(mPageBegin, mPageSize);
        getMemoryWordList(queryWordDTO);
    }

    public void getMemoryWordList(QueryWordDTO queryWordDTO) {
        ((EgoBeiDanciMainActivity) getActivity()).getMemoryWordList(queryWordDTO);
    }

    /**
     * The known count is raised right away, whatever the server result, and the next page offset
     * depends on it.
     */
    public void saveMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        ((EgoBeiDanciMainActivity) getActivity()).saveMemoryInfo(wordMemoryDTO);
        mKnowWordNum++;
    }

    public void addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        ((EgoBeiDanciMainActivity) getActivity()).addWalkmanWordBook(wordMemoryDTO);
    }

    /**
     * 清理Handler 未处理消息
     */
    final void clearHandlerMsg() {
        mHandler.removeMessages(MSG_WHTA_ON_SHOW_CARD_SUCCESS);
        mHandler.removeMessages(MSG_WHTA_REMOVE_VIEWS_SUCCESS);
        mHandler.removeMessages(MSG_WHTA_INIT_WORD_DATA_SUCCESS);
    }

    private void clearHandlerCallbacks() {
        // 移除所有未处理任务
        clearHandlerMsg();
        clearHandlerCbs();
    }

    private void clearHandlerCbs() {
        mHandler.removeCallbacks(mHandleClick2);
        mHandler.removeCallbacks(mHandleParapharase);
        mHandler.removeCallbacks(mHandleParapharase2);
        // Called from `onDestroyView`, so no delayed reveal, rebuild or reward dialog runs against
        // views that are gone.
        mHandler.removeCallbacks(mInitCardViewRunnable);
        mHandler.removeCallbacks(mReWardRunnable);
    }

    @Override
    public void onDestroyView() {
        clearHandlerCallbacks();
        super.onDestroyView();
    }

    /**
     * Each card has two alternative content layouts. The default one is used unless it is `GONE`,
     * in which case the photo layout is used. The letter row is looked up inside whichever is
     * chosen.
     */
    final LinearLayout getLetterLayout(View view) {
        View parent = view.findViewById(R.id.default_view_layout);
        if (parent.getVisibility() == View.GONE) {
            parent = view.findViewById(R.id.photo_view_layout);
        }
        return (LinearLayout) parent.findViewById(R.id.m_letter_layout);
    }

    /**
     * Prepares the guess area of the new top card: it shows the first-use tip and wires the guess
     * icon. Tapping the icon swaps the guess area for the meaning, clears the tip flag for good
     * and plays a bounce on the meaning text.
     */
    class HandleClick2 implements Runnable {
        @Override
        public void run() {
            if (mGuessLayout != null) {
                if (M_IS_FIRST_USE_GUSEE) {
                    mGuessLayout.findViewById(R.id.m_guess_tip).setVisibility(View.VISIBLE);
                }
                /** 猜意思处理事件 */
                mGuessLayout.findViewById(R.id.m_guess_icon).setOnClickListener((View view) -> {
                    mGuessLayout.setVisibility(View.INVISIBLE);
                    mJieShiLayout.setVisibility(View.VISIBLE);
                    M_IS_FIRST_USE_GUSEE = false;
                    SPUtil.put(M_IS_FIRST_USE_GUESS_SP_KEY, M_IS_FIRST_USE_GUSEE);
                    playViewAnimation(mJieShiLayout.findViewById(R.id.m_paraphrase_text), Techniques.RubberBand, 500);
                });
            }
        }
    }

    /**
     * Reset state for a fresh card: meaning hidden and guess area visible.
     */
    class HandleParapharase2 implements Runnable {
        @Override
        public void run() {
            if (mJieShiLayout != null) {
                mJieShiLayout.setVisibility(View.INVISIBLE);
            }
            if (mGuessLayout != null) {
                mGuessLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reveals the meaning automatically. The bounce plays only if the meaning was still hidden, so
     * a user who already tapped "guess" does not see it twice.
     */
    class HandleParapharase implements Runnable {
        @Override
        public void run() {
            if (mJieShiLayout != null) {
                if (!(mJieShiLayout.getVisibility() == View.VISIBLE)) {
                    mJieShiLayout.setVisibility(View.VISIBLE);
                    playViewAnimation(mJieShiLayout.findViewById(R.id.m_paraphrase_text), Techniques.RubberBand, 500);
                }
            }
            if (mGuessLayout != null) {
                mGuessLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reveals letters one after another. Each fade-in's end starts the next letter with a new
     * listener at `index+1`. Negative index and stress are clamped to 0; for example, a word with
     * stress 0 arrives as -1 and shakes the first letter.
     */
    class EgoAnimationListener implements Animation.AnimationListener {

        /**
         * The default is always overwritten by the constructor's `speed` argument.
         */
        private long speed = 4000L;
        private int index = 0;
        private int stress = 0;
        private List<TextView> views;

        public EgoAnimationListener(int index, int stress, List<TextView> vs, long speed) {
            if (index < 0) {
                this.index = 0;
            } else {
                this.index = index;
            }
            this.views = vs;
            this.speed = speed;
            if (stress < 0) {
                this.stress = 0;
            } else {
                this.stress = stress;
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!CollectionUtils.isEmpty(views)) {
                if (index + 1 < views.size()) {
                    TextView view = views.get(index + 1);
                    Animation animation1 = AnimationUtil.slowIn(view, speed);
                    egoAnimationListener = new EgoAnimationListener(index + 1, stress, views, speed);
                    animation1.setAnimationListener(egoAnimationListener);
                    animation1.startNow();
                }
                // The final step fires in the listener of the second-to-last letter, together with
                // the start of the last letter's fade-in, or after the only letter of a one-letter
                // word. For example, with 4 letters it fires when the letter at index 2 ends.
                if (1 == views.size() || index == views.size() - 2) {
                    // 字母动画结束,播放摇晃动画
                    if (stress >= views.size()) {
                        // A stress past the end shakes the last letter. For example, stress index
                        // 5 on a 3-letter word becomes 2.
                        stress = views.size() - 1;
                    }
                    final TextView stressView = views.get(stress);
                    AnimationUtil.leftAndRight(stressView, 300L, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // 摇晃动画播放结束
                            mStressAnimationFinish = true;
                            stressView.clearAnimation();
                            ((EgoBeiDanciMainPresenter) ((EgoBeiDanciMainActivity) getActivity()).mPresenter).mRxManager.post(EVENT_EGO_WORLD_RONUD1_NEXT, "摇晃动画结束" + String.valueOf(mStressAnimationFinish));
                            // The pending reward, if any, is shown 1.2 s after the shake ends.
                            mHandler.postDelayed(mReWardRunnable, 1200L);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // 单词显示动画播放完毕
                    mAnimationFinish = true;
                    ((EgoBeiDanciMainPresenter) ((EgoBeiDanciMainActivity) getActivity()).mPresenter).mRxManager.post(EVENT_EGO_WORLD_RONUD1_NEXT, "单词显示动画播放结束" + mAnimationFinish);
                    // Users who have not yet tapped the guess icon must reveal the meaning
                    // themselves; after that it appears 4.5 s after the animation.
                    if (!M_IS_FIRST_USE_GUSEE) {
                        mHandleParapharase = new HandleParapharase();
                        mHandler.postDelayed(mHandleParapharase, 4500L);
                    }
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }

    /**
     * Shows the stored reward at most once per successful save, because the flag is turned off
     * before the dialog opens.
     */
    private class ReWardRunnable implements Runnable {
        @Override
        public void run() {
            if (mHadNewReward) {
                mHadNewReward = !mHadNewReward;
                ReWardDialogUtil.showReWardDialog(getActivity(), mReWardDataDTO);
            }
        }
    }
}
