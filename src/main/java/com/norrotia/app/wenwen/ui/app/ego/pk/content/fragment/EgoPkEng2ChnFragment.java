/*
 * Shows one contest question at a time and switches between English-to-Chinese and
 * Chinese-to-English on each changeWord call. changeWord posts a runnable to mHandler that
 * rebuilds the prompt list and four shuffled options. The runnable then sends
 * MSG_WHTA_WORD_DATA_SUCCESS so the adapters take the new lists. A tap on an option colors the
 * choices, stops the activity's countdown and shows the correct answer, and after 500 ms it asks
 * the activity for the next word. initData must run after the views are bound, because it sets up
 * both lists and reads the screen size for the option spacing.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkMultiItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 初级选词 英语->中文
 */

public class EgoPkEng2ChnFragment extends EgoPkBaseFragment {
    @BindView(R.id.m_result_recyclerview)
    RecyclerView mResultRecyclerview;
    @BindView(R.id.m_item_recyclerview)
    RecyclerView mItemRecyclerview;
    @BindView(R.id.m_langdu_btn)
    RelativeLayout mLangduBtn;
    //数据
    EgoPkMultiItemAdapter mResultAdapter;
    EgoPkMultiItemAdapter mItemAdapter;
    /**
     * The prompt list holds one entry, and the option list holds the correct choice plus three
     * distractors. Both lists are emptied and refilled in place for each word.
     */
    List<EgoPkItemEntity> mResultDatas = new ArrayList<>();
    List<EgoPkItemEntity> mItemDatas = new ArrayList<>();
    //布局
    private WindowManager mWindowManager;
    private Point mPoint;
    //判断结果
    boolean isRight = false;
    //是否点击全局
    boolean mCanAddResLetter = true;

    /**
     * Records the time of the last option tap, in milliseconds. A tap within 200 ms of the
     * previous one is dropped but still updates this value, so taps at 1000, 1150 and 1300 ms
     * count as one tap, the first.
     */
    long mClickTimeLength = 0;
    private static final int MSG_WHTA_WORD_DATA_SUCCESS = 1002;

    public static final int PK_TYPE_ENG2CN = 1;
    public static final int PK_TYPE_CN2ENG = 3;
    /**
     * Holds the direction that the next changeWord call will build, and is flipped right after
     * that question is built.
     */
    private int PK_TYPE = PK_TYPE_ENG2CN;
    /**
     * When true, the tap handler leaves the final question's lists on screen instead of clearing
     * them before goToNextWord.
     */
    boolean isLast = false;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_eng2chn, container, false);
    }

    @Override
    public void initData() {
        // mPoint must be filled before initRecyclerViewData runs, because that method divides the
        // screen height to get the option spacing.
        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽高
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        //初始化列表
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        //默认数据
        mResultAdapter = new EgoPkMultiItemAdapter(getActivity(), mResultDatas);
        mResultAdapter.isFirstOnly(false);
        mResultAdapter.openLoadAnimation(1);
        mResultRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mResultRecyclerview.setAdapter(mResultAdapter);
        mItemAdapter = new EgoPkMultiItemAdapter(getActivity(), mItemDatas);
        mItemAdapter.isFirstOnly(false);
        mItemAdapter.openLoadAnimation(1);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        };
        mItemRecyclerview.setLayoutManager(mLinearLayoutManager);
        mItemRecyclerview.setAdapter(mItemAdapter);
        mItemRecyclerview.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //点击过快判断
                long mNowTime = System.currentTimeMillis();
                if (mNowTime - mClickTimeLength > 200) {
                    mClickTimeLength = mNowTime;
                } else {
                    mClickTimeLength = mNowTime;
                    return;
                }
                // Each question accepts only one answer. The first accepted tap sets
                // mCanAddResLetter to false, and only the runnable in changeWord sets it back to
                // true.
                if (!mCanAddResLetter) return;
                //判断结果
                mCanAddResLetter = false;
                EgoPkItemEntity mChoosenItem = mItemDatas.get(position);
                // On a correct tap, the chosen option turns correct and every other option turns
                // disabled.
                if (mChoosenItem.isAnswer) {
                    mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_CORRECT;
                    mItemDatas.set(position, mChoosenItem);
                    mItemAdapter.notifyItemChanged(position);
                    //其他的变灰色
                    for (int i = 0; i < mItemDatas.size(); i++) {
                        if (i != position) {
                            EgoPkItemEntity egoPkItemEntity = mItemDatas.get(i);
                            egoPkItemEntity.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_DISABLE;
                            mItemDatas.set(i, egoPkItemEntity);
                            mItemAdapter.notifyItemChanged(i);
                        }
                    }
                    isRight = true;
                } else {
                    // On a wrong tap, the chosen option shows the error state and the answer
                    // option is marked correct. The rest are disabled, so the user still sees the
                    // right choice.
                    mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_ERROR;
                    mItemDatas.set(position, mChoosenItem);
                    mItemAdapter.notifyItemChanged(position);
                    //其他的变灰色
                    for (int i = 0; i < mItemDatas.size(); i++) {
                        if (i != position) {
                            EgoPkItemEntity egoPkItemEntity = mItemDatas.get(i);
                            if (egoPkItemEntity.isAnswer) {
                                egoPkItemEntity.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_CORRECT;
                            } else {
                                egoPkItemEntity.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_DISABLE;
                            }
                            mItemDatas.set(i, egoPkItemEntity);
                            mItemAdapter.notifyItemChanged(i);
                        }
                    }
                    isRight = false;
                    getVibrator();
                }
                //结果统计
                removeCountDownRunable();
                // After the countdown is removed and the answer view is shown, a runnable runs 500
                // ms later, which keeps the colored options visible before the activity moves on.
                showTolerantView();
                //上移下一组数据
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing if the fragment was detached during the 500 ms delay.
                        if (getActivity() == null) return;
                        // On the last word the lists stay filled, so the final result remains
                        // visible. Otherwise they are emptied before the next word arrives.
                        if (!isLast) {
                            mResultDatas.clear();
                            mItemDatas.clear();
                            mResultAdapter.notifyDataSetChanged();
                            mItemAdapter.notifyDataSetChanged();
                        }
                        // isRight is read when the delayed runnable runs, and it still holds the
                        // outcome of this tap because mCanAddResLetter blocks further taps.
                        goToNextWord(isRight);
                    }
                }, 500);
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
        // The option spacing is one thirty-fifth of the screen height, using integer division: a
        // 1920-pixel screen gives 54-pixel transparent dividers.
        mItemRecyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity()).color(UIUtils.getColor(R.color.transparent)).size(mPoint.y / 35).build());

    }

    /**
     * This Handler is bound to the looper of the thread that creates the fragment. Both the
     * rebuild runnables and the data message go through it, so they run in the order they were
     * posted.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // changeWord has already flipped PK_TYPE by this point. So the listen button shows
                // after an English-to-Chinese question is built and hides after a
                // Chinese-to-English one.
                case MSG_WHTA_WORD_DATA_SUCCESS:
                    mResultAdapter.setNewData(mResultDatas);
                    mItemAdapter.setNewData(mItemDatas);
                    if (PK_TYPE == PK_TYPE_ENG2CN) {
                        mLangduBtn.setVisibility(View.GONE);
                    } else if (PK_TYPE == PK_TYPE_CN2ENG) {
                        mLangduBtn.setVisibility(View.VISIBLE);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void changeWord(WordDTO mEgoWordBean, boolean isLast) {
        // mWordDTO and isLast are stored before posting, so the runnable and the tap handler read
        // the latest word.
        this.mWordDTO = mEgoWordBean;
        this.isLast = isLast;
        // Lists are cleared and rebuilt inside the runnable posted to mHandler. The adapters
        // only receive them with MSG_WHTA_WORD_DATA_SUCCESS.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                mResultDatas.clear();
                mItemDatas.clear();
                // Builds the question for the current direction and then flips PK_TYPE, so
                // successive calls alternate. With the default start, the first word is
                // English-to-Chinese, the second is Chinese-to-English, and so on.
                if (PK_TYPE == PK_TYPE_ENG2CN) {
                    initEng2ChnWordData();
                    PK_TYPE = PK_TYPE_CN2ENG;
                } else if (PK_TYPE == PK_TYPE_CN2ENG) {
                    initChn2EngWordData();
                    PK_TYPE = PK_TYPE_ENG2CN;
                }
                // The correct option is always added first, so this shuffle is what moves it to a
                // random one of the four rows.
                Collections.shuffle(mItemDatas);
                // Taps are enabled again only after the new options exist.
                mCanAddResLetter = true;
                mHandler.sendEmptyMessage(MSG_WHTA_WORD_DATA_SUCCESS);
            }
        });

    }

    /**
     * 中文 ->英文 单词数据初始化
     */
    private void initChn2EngWordData() {
        // The prompt shows the first Chinese paraphrase. The options are the English word, marked
        // as the answer, plus three other English pool words that differ from it.
        EgoPkItemEntity mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_CHN, mWordDTO.getFirstParaphraseString());
        mResultDatas.add(mItemEntity);

        EgoPkItemEntity mItemEntity1 = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, mWordDTO.getName(), true);
        mItemDatas.add(mItemEntity1);

        List<String> assistEngList = get3AssistWordEngList(mWordDTO.getName());
        for (String egoWordBean : assistEngList) {
            EgoPkItemEntity mItemEntity2 = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, egoWordBean, false);
            mItemDatas.add(mItemEntity2);
        }
    }

    /**
     * 英文 -> 中文 单词初始数据
     */
    private void initEng2ChnWordData() {
        // Besides the name, the prompt entry carries the group-word flag, the name length and the
        // number of spelling parts from getSpellArrWithGroup.
        EgoPkItemEntity mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_RES_TEXT_ENG, mWordDTO.getName());
        mItemEntity.isGroupWord = mWordDTO.isGroupWord();
        mItemEntity.nameSize = mWordDTO.getName().length();
        mItemEntity.spellSize = mWordDTO.getSpellArrWithGroup().size();
        mResultDatas.add(mItemEntity);

        // The answer text is the first paraphrase's content, or getFirstParaphraseString when that
        // content is null or empty. The distractors are chosen to differ from this same text.
        String rOption = mWordDTO.getFirstParaphrase().getContent();
        if (rOption == null || rOption.length() == 0) {
            rOption = mWordDTO.getFirstParaphraseString();
        }
        EgoPkItemEntity mItemEntity1 = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, rOption, true);
        mItemDatas.add(mItemEntity1);

        List<String> assistChnList = get3AssistWordChnList(rOption);
        for (String egoWordBean : assistChnList) {
            EgoPkItemEntity mItemEntity2 = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, egoWordBean, false);
            mItemDatas.add(mItemEntity2);
        }
        // The word's audio plays automatically 250 ms after this English prompt is built, through
        // the same method the listen button calls.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onViewClicked();
            }
        }, 250);
    }

    private WordDTO mWordDTO;

    @OnClick(R.id.m_langdu_btn)
    public void onViewClicked() {
        // Ignores taps that come before the first changeWord call sets mWordDTO.
        if (mWordDTO != null) playAudio(mWordDTO.getAudioUser());
    }


    /**
     * Sets the direction that the next changeWord call builds, and later calls still alternate
     * from it.
     */
    public void setPK_TYPE(int PK_TYPE) {
        this.PK_TYPE = PK_TYPE;
    }

    /**
     * 播放语音
     */
    private void playAudio(String audio) {
        PlayerUtil.play(audio);
    }
}
