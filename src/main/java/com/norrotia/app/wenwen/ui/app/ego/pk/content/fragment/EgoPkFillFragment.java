/*
 * Runs one multiple-choice round per word. changeWord stores the word, then on mHandler rebuilds
 * the options from the word's name plus the strings from get3AssistWordEngList, shuffles them and
 * sends a message that pushes the list to the adapter and shows the example text. A debounced tap,
 * accepted once per round, recolors every option, then after 500 ms clears the list unless the
 * word is last and calls goToNextWord with the result. mCanAddResLetter is the shared gate: the
 * tap path clears it and changeWord's posted task sets it again.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter.EgoPkMultiItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EgoPkFillFragment extends EgoPkBaseFragment {

    /**
     * Sent once the options are rebuilt; mHandler then rebinds the adapter and sets the example
     * text.
     */
    private static final int MSG_WHTA_WORD_DATA_SUCCESS = 1003;

    @BindView(R.id.m_item_recyclerview)
    RecyclerView mItemRecyclerview;

    @BindView(R.id.m_diglossia_view)
    TextView mDiglossiaView;

    List<EgoPkItemEntity> mItemDatas = new ArrayList<>();

    EgoPkMultiItemAdapter mItemAdapter;

    /**
     * Result of the accepted tap, read by the delayed task when it calls goToNextWord.
     */
    boolean isRight = false;
    /**
     * True only from changeWord's posted task until the first accepted tap, so a second answer in
     * the same round is ignored.
     */
    boolean mCanAddResLetter = true;

    //处理点击多次的辅助参数
    long mClickTimeLength = 0;
    /**
     * Set by changeWord; when true the delayed task leaves the answered options on screen instead
     * of clearing them.
     */
    boolean isLast = false;

    private WordDTO mWordDTO;
    private WindowManager mWindowManager;
    /**
     * Screen size in pixels; only y is used, to size the gaps between options.
     */
    private Point mPoint;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_fill, container, false);
    }

    @Override
    public void initData() {

        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        mPoint = new Point();
        // Must be filled before initRecyclerViewData, which divides mPoint.y for the divider size.
        mWindowManager.getDefaultDisplay().getSize(mPoint);

        initRecyclerViewData();
    }

    private void initRecyclerViewData() {

        mItemAdapter = new EgoPkMultiItemAdapter(getActivity(), mItemDatas);
        // False makes the load animation run each time an item is bound, not only on its first
        // display.
        mItemAdapter.isFirstOnly(false);
        mItemAdapter.openLoadAnimation(1);

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        };

        mItemRecyclerview.setLayoutManager(mLinearLayoutManager);
        mItemRecyclerview.setAdapter(mItemAdapter);
        mItemRecyclerview.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long mNowTime = System.currentTimeMillis();

                // Taps within 200 ms of the last tap are rejected, and the else branch still moves
                // the timestamp. Taps every 150 ms at 1000, 1150 and 1300 give gaps of 150, so
                // once one is rejected the rest are too, until a 200 ms pause.
                if ((mNowTime - mClickTimeLength) > 200) {
                    mClickTimeLength = mNowTime;


                    if (mCanAddResLetter) {
                        mCanAddResLetter = false;

                        // position indexes mItemDatas directly, which is the same list the adapter
                        // displays.
                        EgoPkItemEntity mChoosenItem = mItemDatas.get(position);

                        // item types: 6 = right answer shown, 7 = chosen wrong, 9 = other option
                        if (mChoosenItem.isAnswer) {
                            // Right choice: only the tapped option shows as correct and all others
                            // are disabled.
                            mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_CORRECT;
                            mItemDatas.set(position, mChoosenItem);
                            mItemAdapter.notifyItemChanged(position);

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
                            // Wrong choice: the tapped option shows as an error, the real answer
                            // is revealed as correct, the rest are disabled, and the device
                            // vibrates.
                            mChoosenItem.itemType = EgoPkItemEntity.ITEM_TYPE_PK_OPTION_ERROR;
                            mItemDatas.set(position, mChoosenItem);
                            mItemAdapter.notifyItemChanged(position);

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

                        removeCountDownRunable();

                        showTolerantView();

                        // The 500 ms delay keeps the recolored options visible before moving on;
                        // for the last word the list stays so the final state remains shown.
                        mHandler.postDelayed(() -> {
                            if (!isLast) {
                                mItemDatas.clear();
                                mItemAdapter.notifyDataSetChanged();
                            }
                            goToNextWord(isRight);
                        }, 500);
                    }

                } else {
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
        // Transparent dividers act as spacing of one 35th of screen height, e.g. 1920 / 35 = 54 px
        // with integer division.
        mItemRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.transparent))
                .size(mPoint.y / 35)
                .build());
    }


    @Override
    public void changeWord(final WordDTO mWordDTO, final boolean isLast) {
        this.mWordDTO = mWordDTO;
        this.isLast = isLast;
        // Options are rebuilt and shuffled on mHandler's thread, and the adapter is notified at once.
        mHandler.post(() -> {
            mItemDatas.clear();
            initChn2EngWordData();
            Collections.shuffle(mItemDatas);
            mItemAdapter.notifyDataSetChanged();
            // Taps are re-enabled only after the new options have replaced the old ones.
            mCanAddResLetter = true;
            //发送消息
            mHandler.sendEmptyMessage(MSG_WHTA_WORD_DATA_SUCCESS);
        });
    }

    /**
     * Adds the word's own name as the answer option first, then one option per returned distractor
     * string; the caller shuffles afterwards, so the answer's position varies.
     */
    private void initChn2EngWordData() {
        // item type 8: unchosen answer option
        EgoPkItemEntity mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, mWordDTO.getName(), true);
        mItemDatas.add(mItemEntity);
        List<String> mAssistWordEngs = get3AssistWordEngList(mWordDTO.getName());

        for (String egoWordBean : mAssistWordEngs) {
            mItemEntity = new EgoPkItemEntity(EgoPkItemEntity.ITEM_TYPE_PK_OPTION_NORMAL, egoWordBean, false);
            mItemDatas.add(mItemEntity);
        }
    }

    /**
     * Handles only MSG_WHTA_WORD_DATA_SUCCESS; other message codes fall through to the default
     * handling.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_WORD_DATA_SUCCESS:
                    // Passes the same list the adapter already holds, so this re-renders the
                    // freshly shuffled options.
                    mItemAdapter.setNewData(mItemDatas);
                    mDiglossiaView.setText(mWordDTO.getFirstExamples_diglossiaSpan());
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
