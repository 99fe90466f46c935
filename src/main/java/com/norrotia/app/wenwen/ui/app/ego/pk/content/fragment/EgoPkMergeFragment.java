/*
 * Runs a spelling round: one word is broken into letter groups, and the player rebuilds it by
 * tapping groups in order. Tapped groups fill a horizontal row of answer slots above a grid of
 * shuffled choices. changeWord builds both lists on a worker thread, then swaps them in through
 * mHandler on the handler's thread. The tap listener and onDeleteBtnClick move mLatestResDataIndex
 * forward and back over the slots. Once every slot is filled, the joined text is checked against
 * the word name, a correct or wrong icon is animated, and the base class is asked for the next
 * word after a delay.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.VerticalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkMultiItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EgoPkMergeFragment extends EgoPkBaseFragment {

    /**
     * Sent by the worker in changeWord once the new lists have been queued for swapping in, so the
     * meaning text and adapter rebinding follow the swap.
     */
    private static final int MSG_WHTA_WORD_DATA_SUCCESS = 1003;

    @BindView(R.id.m_result_recyclerview)
    RecyclerView mResultRecyclerview;
    @BindView(R.id.m_item_recyclerview)
    RecyclerView mItemRecyclerview;
    @BindView(R.id.m_paraphrase_text)
    TextView mParaphraseText;

    EgoPkMultiItemAdapter mItemAdapter;
    EgoPkMultiItemAdapter mResultAdapter;

    List<EgoPkItemEntity> mResultDatas = new ArrayList<>();
    List<EgoPkItemEntity> mItemDatas = new ArrayList<>();

    /**
     * Word currently on screen; null until the first changeWord call, which onLanduBtnClicked
     * guards against.
     */
    WordDTO mWordDTO;

    @BindView(R.id.m_result_view)
    ImageView mResultView;

    private Point mPoint;
    private WindowManager mWindowManager;

    /**
     * Index of the last filled answer slot; -1 means no slot is filled, so the next tap goes into
     * slot 0 and delete does nothing.
     */
    int mLatestResDataIndex = -1;
    /**
     * Cleared once the last slot is filled, so further taps add nothing until changeWord resets it
     * to true.
     */
    boolean mCanAddResLetter = true;

    /**
     * Read by the delayed runnable when it runs, not when it is posted, so it carries the result
     * of the most recent completed attempt.
     */
    boolean isRight = false;

    /**
     * Time of the last tap in milliseconds, used to drop taps that come within 200 ms of the one
     * before.
     */
    long mClickTimeLength = 0L;

    /**
     * When true, the delayed runnable skips clearing the lists before goToNextWord.
     */
    boolean isLast = false;

    @Override
    public void initData() {
        mWindowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        // Writes the display size in pixels into mPoint.
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        // Both adapters wrap the field lists themselves, so later clear/addAll calls on those
        // lists change what the views show once they are notified.
        mResultAdapter = new EgoPkMultiItemAdapter(getActivity(), mResultDatas);
        // With isFirstOnly(false), the load animation plays every time a cell is bound, not only
        // the first time.
        mResultAdapter.isFirstOnly(false);
        mResultAdapter.openLoadAnimation(1);
        mResultRecyclerview.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mResultRecyclerview.setAdapter(mResultAdapter);

        mItemAdapter = new EgoPkMultiItemAdapter(getActivity(), mItemDatas);
        mItemAdapter.isFirstOnly(false);
        mItemAdapter.openLoadAnimation(1);
        mItemRecyclerview.setLayoutManager(
                new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        mItemRecyclerview.setAdapter(mItemAdapter);

        mItemRecyclerview.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                long mNowTime = System.currentTimeMillis();
                if (mNowTime - mClickTimeLength > 200) {
                    mClickTimeLength = mNowTime;

                    EgoPkItemEntity mChoosenItem = mItemDatas.get(position);

                    // Delete cells and already used (disabled) cells never fill a slot; only the
                    // delete type does anything here, and taps on disabled cells are ignored.
                    if (mChoosenItem.getItemType() == EgoPkItemEntity.ITEM_TYPE_PK_ITEM_DELETE || mChoosenItem.getItemType() == EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_DISABLE) {

                        switch (mChoosenItem.getItemType()) {
                            case EgoPkItemEntity.ITEM_TYPE_PK_ITEM_DELETE:
                                onDeleteBtnClick();
                                break;
                        }

                    } else if (mCanAddResLetter) {

                        if (mLatestResDataIndex == -1) {
                            mLatestResDataIndex = 0;
                        } else {
                            mLatestResDataIndex++;
                        }

                        //原有的 空letter item -> 无底线
                        mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_DISABLE;
                        mItemDatas.set(position, mChoosenItem);
                        mItemAdapter.notifyItemChanged(position);

                        //更新res data index
                        EgoPkItemEntity egoPkItemEntity = mResultDatas.get(mLatestResDataIndex);
                        // Storing the grid position lets onDeleteBtnClick find and re-enable this
                        // exact choice later.
                        egoPkItemEntity.originalIndex = position;
                        egoPkItemEntity.title = mChoosenItem.title;
                        egoPkItemEntity.itemType = EgoPkItemEntity.ITEM_TYPE_PK_RES_NO_BORDER;
                        mResultDatas.set(mLatestResDataIndex, egoPkItemEntity);
                        mResultAdapter.notifyItemChanged(mLatestResDataIndex);

                        mResultView.setVisibility(View.GONE);

                        // The answer is complete when the filled index reaches the last slot, e.g.
                        // index 2 in a list of 3 slots.
                        if (mLatestResDataIndex + 1 == mResultDatas.size()) {
                            //单词输入完成
                            mCanAddResLetter = false;

                            String mResult = "";
                            for (EgoPkItemEntity mResultData : mResultDatas) {
                                // Titles are joined in slot order, e.g. "ca" + "t" gives "cat",
                                // which must equal the word name exactly to count as right.
                                mResult += mResultData.title;
                            }

                            if (StringUtils.equals(mResult, mWordDTO.getName())) {
                                isRight = true;
                            } else {
                                isRight = false;
                                getVibrator();
                            }

                            // After 800 ms the finished round is cleared, unless this was the last
                            // word, and the base class moves on with the result.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isLast) {
                                        mResultView.setVisibility(View.GONE);
                                        mResultDatas.clear();
                                        mItemDatas.clear();
                                        mResultAdapter.notifyDataSetChanged();
                                        mItemAdapter.notifyDataSetChanged();
                                    }
                                    goToNextWord(isRight);
                                }
                            }, 800);


                            // Runs at once while the 800 ms delay is pending: the countdown is
                            // stopped and the tolerant view and result icon are shown.
                            removeCountDownRunable();
                            showTolerantView();
                            showResultAnim(isRight, Techniques.ZoomInUp);
                        }

                    }

                } else {
                    // A tap that comes too soon is dropped but still resets the timestamp, so a
                    // run of quick taps keeps being ignored until a 200 ms gap.
                    mClickTimeLength = mNowTime;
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

        // The transparent dividers only add text_input_padding of space between grid cells, both
        // across and down.
        mItemRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding)
                .build());
        mItemRecyclerview.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding)
                .build());

    }


    final void showResultAnim(boolean isRight, Techniques technique) {
        // Any running animation is stopped first, so the new icon does not inherit a half-finished
        // animation.
        stopViewAnimation();
        mResultView.setImageResource(isRight ? R.mipmap.ego_correct_icon : R.mipmap.ego_error_icon);
        mResultView.setVisibility(View.VISIBLE);
        playViewAnimation(mResultView, technique, 500);
    }

    @Override
    public void changeWord(final WordDTO mEgoWordBean, boolean isLast) {

        // Set on the calling thread before the worker starts, so the handler can read mWordDTO
        // when the success message arrives.
        mWordDTO = mEgoWordBean;
        this.isLast = isLast;

        mResultView.setVisibility(View.GONE);

        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The lists are built privately off the main thread; the shared field lists are
                // only changed in the runnable posted to mHandler.
                final List<EgoPkItemEntity> resultDatas = new ArrayList<>();
                final List<EgoPkItemEntity> itemDatas = new ArrayList<>();

                List<String> letters = mEgoWordBean.getSpellArr();

                // Stress is 1-based: with stress 2 and spellings ["a","b","c"], index 1 ("b") gets
                // the stress colour.
                int stressIndex = mEgoWordBean.getStress();
                int letterIndex = 0;
                for (String letter : letters) {

                    int colorId;

                    if (!mEgoWordBean.isGroupWord()) {
                        if (letterIndex + 1 != stressIndex) {
                            // With more letters than M_EGO_WALKMAN_COLORS_ARR has entries, a
                            // random colour from M_EGO_LETTER_COLORS_ARR is used; otherwise the
                            // letter's index picks the colour.
                            if (letters.size() > WenWenConst.M_EGO_WALKMAN_COLORS_ARR.length) {
                                colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                            } else {
                                colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[letterIndex];
                            }
                        } else {
                            colorId = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                        }
                    } else {
                        // Group words get a random colour for every slot and have no stressed
                        // letter.
                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                    }

                    // Each letter adds one empty bordered answer slot, so there are exactly as
                    // many slots as correct choices.
                    EgoPkItemEntity mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_RES_HANS_BORDER, "", colorId);
                    resultDatas.add(mItemEntity);

                    mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE, letter);
                    itemDatas.add(mItemEntity);

                    letterIndex++;
                }

                // fill up to 8 choices with assist spellings
                while (itemDatas.size() < 8) {
                    // Each pass asks for a fresh assist list and adds its entries in order. A pass
                    // stops at the first entry that is one of the word's letters, or once there
                    // are 8 choices. For example, a 3-letter word takes 5 assist entries; a word
                    // of 8 or more letters takes none.
                    List<String> assistWordList = getAssistWordList();
                    for (String mSpell : assistWordList) {
                        if (letters.contains(mSpell) || itemDatas.size() >= 8) {
                            break;
                        }
                        EgoPkItemEntity mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE, mSpell);
                        itemDatas.add(mItemEntity);
                    }
                }

                // The list is shuffled before the delete cell is added, so delete is always the
                // last cell in the grid.
                Collections.shuffle(itemDatas);

                itemDatas.add(new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_ITEM_DELETE));

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The word's audio plays 250 ms after the data is ready.
                        playAudio(mEgoWordBean.getAudioUser());
                    }
                }, 250);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tap state is reset in the same main-thread step that swaps the
                        // lists, so a tap can never see new slots with old indexes.
                        mLatestResDataIndex = -1;
                        mCanAddResLetter = true;

                        mResultDatas.clear();
                        mResultDatas.addAll(resultDatas);
                        mItemDatas.clear();
                        mItemDatas.addAll(itemDatas);
                        mResultAdapter.notifyDataSetChanged();
                        mItemAdapter.notifyDataSetChanged();
                    }
                });

                // Handler messages run in the order they were queued, so this runs after the swap
                // runnable posted just above.
                mHandler.sendEmptyMessage(MSG_WHTA_WORD_DATA_SUCCESS);
            }
        });

    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, which is
     * where all posted list updates run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_WORD_DATA_SUCCESS:

                    mParaphraseText.setText(mWordDTO.getFirstParaphraseString());

                    // The adapters are bound to the lists again here, after both lists have been
                    // swapped in on this thread.
                    mResultAdapter.setNewData(mResultDatas);
                    // Rebinding to the same list objects makes the adapters refresh against the
                    // lists already filled by the swap runnable.
                    mItemAdapter.setNewData(mItemDatas);

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_merge, container, false);
    }

    final void onDeleteBtnClick() {
        // Nothing has been placed yet, so there is nothing to undo.
        if (mLatestResDataIndex == -1) {
            return;
        }
        EgoPkItemEntity mChoosenItem = mResultDatas.get(mLatestResDataIndex);

        //还原下面letter图标
        EgoPkItemEntity egoPkItemEntity = mItemDatas.get(mChoosenItem.originalIndex);
        egoPkItemEntity.itemType = EgoPkItemEntity.ITEM_TYPE_PK_ITEM_WORD_ENABLE;
        mItemDatas.set(mChoosenItem.originalIndex, egoPkItemEntity);
        mItemAdapter.notifyItemChanged(mChoosenItem.originalIndex);

        mChoosenItem.title = "";
        // The slot goes back to an empty bordered cell, so the next tap fills this same index
        // again.
        mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_RES_HANS_BORDER;
        mResultDatas.set(mLatestResDataIndex, mChoosenItem);
        mResultAdapter.notifyItemChanged(mLatestResDataIndex);

        // Moving the index back one lets the next tap reuse the slot just cleared.
        mLatestResDataIndex--;//回删一位

        mResultView.setVisibility(View.GONE);
        if (mLatestResDataIndex == -1) {
            mResultView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.m_langdu_btn)
    public void onLanduBtnClicked() {
        if (mWordDTO != null) {
            // Replays the current word's audio on request; does nothing before the first word is
            // loaded.
            playAudio(mWordDTO.getAudioUser());
        }
    }

    private void playAudio(String audio) {
        PlayerUtil.play(audio);
    }

}
