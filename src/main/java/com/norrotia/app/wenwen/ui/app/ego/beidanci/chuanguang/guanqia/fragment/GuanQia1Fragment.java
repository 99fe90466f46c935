/*
 * Runs the first word-card level: each word in the list is a swipe card, and its letters are shown
 * one by one on the top card. When a card is shown, a ThreadUtil worker builds and colours the
 * letter views. The result goes back through mHandler, where the views are added, the word's audio
 * plays and a chain of EgoAnimationListener steps animates the letters. At the end of that chain
 * the stress letter is shaken and progress events are posted through the presenter's mRxManager.
 * When the last card vanishes, the host activity is sent to level two.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.AnimationUtil;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.SwipeCardView;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentPresenter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan1.Guan1CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuanQia1Fragment extends GuanQiaBaseFragment {

    /**
     * Event key posted twice per word: once when the letter chain reaches its last letter, and
     * again when the stress-letter shake ends.
     */
    public static final String EVENT_EGO_WORLD_RONUD1_NEXT = "EVENT_EGO_WORLD_RONUD1_NEXT";

    @BindView(R.id.m_swip_cards_view)
    SwipeCardView mSwipeCardsView;

    /**
     * Message codes for mHandler; clearHandlerMsg removes pending ones by these codes.
     */
    protected static final int MSG_WHTA_INIT_WORD_DATA_SUCCESS = 10001;
    protected static final int MSG_WHTA_ON_SHOW_CARD_SUCCESS = 10002;
    protected static final int MSG_WHTA_REMOVE_VIEWS_SUCCESS = 10003;

    /**
     * Replaced as a whole by getEgoWordListSuccess; the card indexes passed to onShow and
     * onCardVanish are positions in this list.
     */
    List<WordDTO> mDatas = new ArrayList<>();
    private Guan1CardAdapter mAdapter;
    /**
     * Index of the card last shown; handleMessage uses it for the 1-based progress and as the
     * refresh position when the data is swapped.
     */
    int curIndex = 0;
    /**
     * Compared with the vanished card's index to detect that the last word is gone.
     */
    int mWordSize = 0;
    public int totalWordCount = 0;

    /**
     * Letter layout and letter views of the current card; only the main-thread runnable in onShow
     * assigns them, and only for the newest show.
     */
    LinearLayout mLetterLayout;
    List<TextView> mTextViews = new ArrayList<>();
    /**
     * Incremented on every onShow; a worker's result is applied only if its captured value still
     * equals this, so a slow worker for an older card is dropped.
     */
    private int mShowSeq = 0;
    private Animation animation;
    private EgoAnimationListener egoAnimationListener;
    /**
     * Set to true by the animation chain and appended to the event text; the shown code never
     * resets them.
     */
    private boolean mAnimationFinish = false;
    private Boolean mStressAnimationFinish = false;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ego_chuangguan_1, null);
        return view;
    }

    @Override
    public void initData() {
        // The loading layout is hidden after 300 ms whether or not data has arrived; the init-data
        // message hides it again later.
        showLoadingLayout();
        initCardViewData();
        mHandler.postDelayed(()->hideLoadingLayout(),300);
    }

    private void initCardViewData() {
        mSwipeCardsView.retainLastCard(false);
        mSwipeCardsView.enableSwipe(true);
        mSwipeCardsView.setCardsSlideListener(new SwipeCardView.CardsSlideListener() {
            @Override
            public void onShow(int index) {
                // Drops pending show/remove messages from the previous card, so they cannot act on
                // the newly shown one.
                AnimationUtil.clear();
                clearHandlerMsg();
                curIndex = index;
                final WordDTO wordDTO = mDatas.get(index);
                mWordDTO = wordDTO;
                final int seq = ++mShowSeq;
                ThreadUtil.getInstance().execute(() -> {
                    List<TextView> textViews = new ArrayList<>();
                    List<View> mViewList = mSwipeCardsView.getViewList();
                    // On an empty view list or a missing letter layout the worker returns without
                    // posting, so this card gets no letters and no audio.
                    if (CollectionUtils.isEmpty(mViewList)) return;
                    View view = mViewList.get(0);
                    LinearLayout letterLayout = getLetterLayout(view);
                    if (letterLayout == null) return;
                    List<String> letterArr = wordDTO.getSpellArr();
                    int stressPosition = wordDTO.getStress();
                    int i = 0;
                    for (String letter : letterArr) {
                        AutofitTextView letterView = wordDTO.getAutofitTextView();
                        letterView.setText(StringUtils.trim(letter));
                        int color = 0;
                        // Non-group word: the letter at the 1-based stress position gets the
                        // stress colour; the others take the palette entry at their own position,
                        // or a random entry when the word has more letters than the palette.
                        // Example: 4 letters with stress 2 gives palette[0], stress colour,
                        // palette[2], palette[3]. Group words always use random entries.
                        if (!wordDTO.isGroupWord()) {
                            if (i + 1 != stressPosition) {
                                if (letterArr.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                                    color = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                                } else {
                                    color = WenWenConst.M_EGO_LETTER_COLORS_ARR[i];
                                }
                            } else {
                                color = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                            }
                        } else {
                            color = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                        }
                        letterView.setTextColor(color);
                        // Group words show all letters at once; other words start invisible and
                        // are revealed by the animation chain.
                        letterView.setVisibility(wordDTO.isGroupWord() ? View.VISIBLE : View.INVISIBLE);
                        textViews.add(letterView);
                        i++;
                    }
                    // Both messages go to the same handler queue in order, so the remove runs on
                    // the new layout before the show adds the fresh views.
                    mHandler.post(() -> {
                        // A newer card was shown meanwhile; its own worker fills the fields.
                        if (seq != mShowSeq) return;
                        mLetterLayout = letterLayout;
                        mTextViews = textViews;
                        mHandler.sendEmptyMessage(MSG_WHTA_REMOVE_VIEWS_SUCCESS);
                        if (mTextViews.size() > 0) {
                            mHandler.sendEmptyMessage(MSG_WHTA_ON_SHOW_CARD_SUCCESS);
                        }
                    });
                });
            }

            @Override
            public void onCardVanish(int index, SwipeCardView.SlideType type) {
                stopPlayAudio();
                AnimationUtil.clear();
                // The 500 ms delay lets the last card leave the screen first; the cast is guarded,
                // so another host activity simply stays put.
                if (index == (mWordSize - 1)) {
                    mHandler.postDelayed(() -> {
                        if (getActivity() instanceof ChuanGuanContentActivity)
                            ((ChuanGuanContentActivity) getActivity()).gotoGuanQia2();
                    }, 500);
                }
                // Empties the letter layout of every card still in the view list, so reused card
                // views do not keep old letters.
                List<View> mViewList = mSwipeCardsView.getViewList();
                if (CollectionUtils.isEmpty(mViewList)) return;
                for (View view : mViewList) {
                    LinearLayout mLetterLayout = getLetterLayout(view);
                    if (mLetterLayout == null) continue;
                    mLetterLayout.removeAllViews();
                }
            }

            @Override
            public void onItemClick(View cardImageView, int index) {

            }
        });
    }

    /**
     * A Handler created without a Looper binds to the looper of the thread that constructs the
     * fragment; all view updates from the workers go through it.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_WORD_DATA_SUCCESS:
                    // First data load creates and attaches the adapter; later loads swap the list
                    // and refresh from the current card.
                    if (mAdapter == null) {
                        mAdapter = new Guan1CardAdapter(mDatas);
                        mSwipeCardsView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDatas(mDatas);
                        mSwipeCardsView.notifyDatasetChanged(curIndex);
                    }
                    hideLoadingLayout();
                    break;
                case MSG_WHTA_ON_SHOW_CARD_SUCCESS:
                    setProgressBarData(curIndex + 1);
                    playAudio(mWordDTO.getAudioUser());
                    for (TextView tv : mTextViews) {
                        mLetterLayout.addView(tv);
                    }
                    //--------字母动画开始
                    if (!mWordDTO.isGroupWord()) {
                        // The chain starts on letter 0 at 600 ms per letter; getStress is 1-based,
                        // so it is converted to 0-based here, and a stress of 0 becomes -1, which
                        // the listener clamps to 0.
                        animation = AnimationUtil.slowIn(mTextViews.get(0), 600);
                        animation.setAnimationListener(new EgoAnimationListener(0, mWordDTO.getStress() - 1, mTextViews, 600));
                        animation.startNow();
                    }
                    //--------字母动画结束
                    setToolbarContent();
                    break;
                case MSG_WHTA_REMOVE_VIEWS_SUCCESS:
                    if (mLetterLayout != null) mLetterLayout.removeAllViews();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * datas must be non-null because size() is read; the fields are written on the worker thread,
     * and the adapter update happens on mHandler.
     */
    public void getEgoWordListSuccess(List<WordDTO> datas) {
        ThreadUtil.getInstance().execute(() -> {
            mDatas = datas;
            mWordSize = datas.size();
            mHandler.sendEmptyMessage(MSG_WHTA_INIT_WORD_DATA_SUCCESS);
        });
    }

    @OnClick({R.id.m_zimu_btn, R.id.m_collect_btn, R.id.m_more_btn, R.id.m_check_btn})
    public void onViewClicked(View view) {
        viewClickHandler(view);
    }

    final void stopPlayAudio() {
        PlayerUtil.stop();
        stopPlayZhCNAudio();
    }

    @Override
    public void onDestroy() {
        // Audio and animations stop, and queued messages are removed before the superclass
        // teardown. Runnables queued by post or postDelayed are not removed by clearHandlerMsg.
        stopPlayAudio();
        AnimationUtil.destroy();
        clearHandlerMsg();
        super.onDestroy();
    }

    /**
     * Removes messages only by code; Runnables queued by post or postDelayed stay in the queue.
     */
    final void clearHandlerMsg() {
        mHandler.removeMessages(MSG_WHTA_ON_SHOW_CARD_SUCCESS);
        mHandler.removeMessages(MSG_WHTA_REMOVE_VIEWS_SUCCESS);
        mHandler.removeMessages(MSG_WHTA_INIT_WORD_DATA_SUCCESS);
    }

    /**
     * The cast is unchecked, so this fragment must be hosted by ChuanGuanContentActivity whenever
     * a card is shown.
     */
    private void setProgressBarData(int i) {
        ((ChuanGuanContentActivity) getActivity()).setProgressBarData(i);
    }

    /**
     * Each instance handles the end of one letter's animation: it starts the next letter with a
     * new listener for index + 1, and near the end it triggers the stress shake.
     */
    private class EgoAnimationListener implements Animation.AnimationListener {

        private long speed = 4000;
        private int index = 0;
        private int stress = 0;
        private List<TextView> vs;

        public EgoAnimationListener(int index, int stress, List<TextView> vs, long speed) {
            // Negative index or stress values are clamped to 0, so vs.get(stress) below never
            // receives a negative position.
            if (index < 0) {
                this.index = 0;
            } else {
                this.index = index;
            }
            this.vs = vs;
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
            if (!CollectionUtils.isEmpty(vs)) {
                // Only the next letter is started here; each letter's listener starts the one
                // after it, so the letters appear in sequence, speed ms apart.
                if ((index + 1) < vs.size()) {
                    TextView v = vs.get(index + 1);
                    Animation animation2 = AnimationUtil.slowIn(v, speed);
                    egoAnimationListener = new EgoAnimationListener(index + 1, stress, vs, speed);
                    animation2.setAnimationListener(egoAnimationListener);
                    animation2.startNow();
                }
                // Fires when the second-to-last letter finishes, which is when the last one
                // starts, or right away for a one-letter word. Example: with 4 letters, the
                // listener with index 2 starts letter 3 and then shakes the stress letter.
                if (1 == vs.size() || index == (vs.size() - 2)) {
                    // A stress position past the end is pulled back to the last letter.
                    if (stress >= vs.size()) {
                        stress = vs.size() - 1;
                    }
                    TextView v = vs.get(stress);
                    AnimationUtil.leftAndRight(v, 300, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mStressAnimationFinish = true;
                            v.clearAnimation();
                            ((ChuanGuanContentPresenter) ((ChuanGuanContentActivity) getActivity()).mPresenter).mRxManager.post(EVENT_EGO_WORLD_RONUD1_NEXT, "摇晃动画结束" + String.valueOf(mStressAnimationFinish));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // This first event is posted as soon as the shake starts; the second one is
                    // posted from the shake's onAnimationEnd above.
                    mAnimationFinish = true;
                    ((ChuanGuanContentPresenter) ((ChuanGuanContentActivity) getActivity()).mPresenter).mRxManager.post(EVENT_EGO_WORLD_RONUD1_NEXT, "单词显示动画播放结束" + mAnimationFinish);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Cards have two layouts; when the default one is GONE, the letters live in the photo layout
     * instead.
     */
    final LinearLayout getLetterLayout(View view) {
        View defaultView = view.findViewById(R.id.default_view_layout);
        if (defaultView.getVisibility() == View.GONE) {
            defaultView = view.findViewById(R.id.photo_view_layout);
        }
        return (LinearLayout) defaultView.findViewById(R.id.m_letter_layout);
    }
}
