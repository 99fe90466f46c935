/*
 * Runs a spelling round in which each word's spelling pieces appear shuffled in a three-column
 * grid, padded with filler pieces up to nine, and the player taps them in order into a horizontal
 * row of empty slots. getEgoWordListSuccess stores the word list and calls changeWord, which
 * builds the slot and grid lists on a worker thread and hands them to mHandler to refresh both
 * adapters. Each tap in the grid fills the next slot and is checked against getSpellArr at that
 * position. A wrong piece shows the error icon, vibrates, records the word and clears the round
 * after 500 ms; a fully correct word moves to the next word after 800 ms, or to the host's
 * gotoGuanQia3 after the last one. The click handler, onDeleteBtnClick and changeWord share
 * mLatestResDataIndex (last filled slot, -1 when none), mCanAddResLetter and isRight.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.VerticalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan2.Guan2Adapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan2.Guan2ItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mWordDTO, the word being played, is not declared here; the handler, the tap checks and
 * setToolbarContent all read it, so changeWord must set it before any of them run.
 */
public class GuanQia2Fragment extends GuanQiaBaseFragment {
    /**
     * With at least nine grid items, three columns give at least three rows.
     */
    public static final int GRID_SPAN_COUNT = 3;
    /**
     * Message code meaning the new slot and grid lists are in place, so the adapters and the
     * meaning text can be refreshed.
     */
    private static final int MSG_WHTA_WORD_DATA_SUCCESS = 1005;
    @BindView(R.id.m_result_view)
    ImageView mResultView;
    @BindView(R.id.m_result_recyclerview)
    RecyclerView mResultRecyclerview;
    @BindView(R.id.m_item_recyclerview)
    RecyclerView mItemRecyclerview;
    @BindView(R.id.m_result_tips_layout)
    RelativeLayout resultTipsLayout;
    //朗读按钮区域
    @BindView(R.id.m_langdu_btn)
    PercentRelativeLayout landuBtnContainer;
    //结果填充recyclerview adapter
    Guan2Adapter mResultAdapter;
    //词语字母填充
    Guan2Adapter mItemAdapter;
    //填充结果recyclerview数据
    List<Guan2ItemEntity> mResultDatas = new ArrayList<>();
    //词语填充recyclerview数据
    List<Guan2ItemEntity> mItemDatas = new ArrayList<>();
    //最近的结果data index
    int mLatestResDataIndex = -1;
    //是否可以增加选中字母到结果列表
    boolean mCanAddResLetter = true;
    //猜的单词是否正确
    boolean isRight = false;
    //当前单词个数
    private int mWordSize = 0;
    public int totalWordCount = 0;
    @BindView(R.id.m_paraphrase_text)
    TextView mParaphraseText;
    //词列表
    List<WordDTO> mDatas = new ArrayList<>();
    /**
     * Time of the last grid tap in milliseconds; starting at 0 lets the first tap pass the 200 ms
     * check.
     */
    long mClickTimeLength = 0;
    //当前词的index
    int curWordIndex = 0;

    /**
     * The no-argument Handler runs its messages and posted runnables on the looper of the thread
     * that creates the fragment, which is where changeWord's worker sends its results.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_WORD_DATA_SUCCESS:
                    mResultAdapter.setNewData(mResultDatas);
                    mItemAdapter.setNewData(mItemDatas);
                    // The meaning text changes only here, so it switches at the same moment as the
                    // grid and slots.
                    mParaphraseText.setText(mWordDTO.getFirstParaphraseString());
                    playViewAnimation(mParaphraseText, Techniques.RubberBand, 500);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.word_image_container)
    RelativeLayout wordImageContainer;
    @BindView(R.id.word_image)
    WImageView wordImage;
    private RelativeLayout.LayoutParams layoutParams = null;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_chuangguan_2, null);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
    }


    /**
     * 初始化RecyclerView数据
     */
    private void initRecyclerViewData() {
        //initial result adatper
        mResultAdapter = new Guan2Adapter(getActivity(), mResultDatas);
        // With isFirstOnly(false) the alpha-in animation plays again whenever items are re-bound,
        // for example after notifyItemChanged on a tapped cell.
        mResultAdapter.isFirstOnly(false);
        mResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // One slot per spelling piece, laid out in a single horizontal row.
        mResultRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mResultRecyclerview.setAdapter(mResultAdapter);
        //initial item adapter
        mItemAdapter = new Guan2Adapter(getActivity(), mItemDatas);
        mItemAdapter.isFirstOnly(false);
        mItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mItemRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        mItemRecyclerview.setAdapter(mItemAdapter);
        // Transparent dividers add text_input_padding of space between rows; the vertical divider
        // below does the same between columns.
        mItemRecyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(UIUtils.getColor(R.color.transparent))
                        .sizeResId(R.dimen.text_input_padding)
                        .build());
        mItemRecyclerview.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(getActivity())
                        .color(UIUtils.getColor(R.color.transparent))
                        .sizeResId(R.dimen.text_input_padding)
                        .build());
        mItemRecyclerview.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long mNowTime = System.currentTimeMillis();
                // A click is handled only when more than 200 ms have passed since
                // mClickTimeLength. Every click refreshes that time, so a burst of taps
                // keeps pushing the window forward.
                if ((mNowTime - mClickTimeLength) > 200L) {
                    mClickTimeLength = mNowTime;
                    // position indexes mItemDatas directly, because the grid shows that list in
                    // the same order.
                    Guan2ItemEntity mChoosenItem = mItemDatas.get(position);
                    // A delete-type cell removes the last filled slot, and a disabled cell has
                    // already been used, so both end the tap here.
                    switch (mChoosenItem.getItemType()) {
                        case Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_DELETE:
                            onDeleteBtnClick();
                            return;
                        case Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_DISABLE:
                            return;
                        default:
                            break;
                    }
                    if (mCanAddResLetter) {
                        //增加已选字符到结果Recycler 可以多次点击
                        if (mLatestResDataIndex == -1) {
                            // The first accepted tap moves the index from -1 to slot 0; each later
                            // one moves it by one, so it names the slot just filled.
                            mLatestResDataIndex = 0;
                        } else {
                            mLatestResDataIndex++;
                        }
                        //改变item data 改为“blank”型 ，notify adapter设置为不可点击
                        mChoosenItem.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_DISABLE;
                        // Disabling the cell stops the same piece from being used twice until a
                        // delete re-enables it.
                        mItemDatas.set(position, mChoosenItem);
                        mItemAdapter.notifyItemChanged(position);
                        //派送最后一个结果字符到Result Adapter
                        Guan2ItemEntity egoPkItemEntity = mResultDatas.get(mLatestResDataIndex);
                        // originalIndex keeps the grid position so onDeleteBtnClick can re-enable
                        // exactly this cell.
                        egoPkItemEntity.originalIndex = position;
                        egoPkItemEntity.title = mChoosenItem.title;
                        egoPkItemEntity.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_NO_BORDER;
                        mResultDatas.set(mLatestResDataIndex, egoPkItemEntity);
                        mResultAdapter.notifyItemChanged(mLatestResDataIndex);
                        //判断结果字符是否正确
                        if (!StringUtils.equals(mChoosenItem.title, mWordDTO.getSpellArr().get(mLatestResDataIndex))) {
                            //1.不对：禁止继续输入，振动手机，显示错误，延迟500ms后删除
                            mCanAddResLetter = false;
                            // Example: for spelling pieces c, a, t, tapping a first compares a
                            // with piece 0, c, and lands here.
                            isRight = false;
                            showResultAnim(isRight, Techniques.ZoomInUp);
                            //振动手机
                            getVibrator();
                            addErrorWord(mWordDTO);
                            // When this runs, mCanAddResLetter and isRight are both false, so
                            // onDeleteBtnClick takes its full-reset branch: every slot is cleared
                            // and the grid is re-enabled and reshuffled before input opens again.
                            mHandler.postDelayed(() -> {
                                onDeleteBtnClick();
                                mCanAddResLetter = true;
                            }, 500);
                        } else {
                            //2.如果对，当已选字符数量等于实际字符数量，禁止继续输入；
                            // 如果不等，什么都不干等待继续选字符。
                            if ((mLatestResDataIndex + 1) == mResultDatas.size()) {
                                //3.然后判断结果是否正确
                                mCanAddResLetter = false;
                                // Every piece has matched its position, so the joined slot titles
                                // are checked against the word's name without blanks; for example,
                                // slots ap and ple join to apple.
                                String mResult = "";
                                for (Guan2ItemEntity mResultData : mResultDatas) {
                                    mResult += mResultData.title;
                                }
                                if (StringUtils.equals(mResult, mWordDTO.getNameNoBlank())) {
                                    //正确，延迟800ms切换下一个词
                                    isRight = true;
                                    // curWordIndex moves forward now, and the delayed runnable
                                    // reads the new value 800 ms later.
                                    curWordIndex++;
                                    mHandler.postDelayed(() -> {
                                        // The fragment may be detached by the time the delay ends;
                                        // then nothing happens.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // Example: with three words, finishing the third makes
                                        // curWordIndex 3, equal to the list size, so the round
                                        // ends instead of loading a fourth word.
                                        if (curWordIndex == mDatas.size()) {
                                            //切到关卡3
                                            if (getActivity() instanceof ChuanGuanContentActivity) {
                                                ((ChuanGuanContentActivity) getActivity()).gotoGuanQia3();
                                            }
                                        } else {
                                            changeWord(mDatas.get(curWordIndex));
                                        }
                                    }, 800);

                                    showResultAnim(isRight, Techniques.ZoomInUp);
                                } else {
                                    //4.不正确：禁止继续输入，振动手机，显示错误
                                    isRight = false;
                                    // Input stays blocked and no reset is posted here; a later
                                    // delete tap finds isRight false and takes the full-reset
                                    // branch.
                                    showResultAnim(isRight, Techniques.ZoomInUp);
                                    //振动手机
                                    getVibrator();
                                    addErrorWord(mWordDTO);
                                }
                            }
                        }
                    }

                } else {
                    // A tap rejected by the 200 ms check still updates the time, so rapid taps
                    // keep being ignored until there is a 200 ms pause.
                    mClickTimeLength = mNowTime;
                }
            }


            // Long clicks and clicks on child views are not handled.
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
    }

    /**
     * 展示动画
     *
     * @param isRight   是否正确
     * @param technique 效果
     */
    final void showResultAnim(boolean isRight, Techniques technique) {
        //取消另外的动画
        stopViewAnimation();
        // The same view shows either the correct or the error icon; changeWord hides it again with
        // GONE.
        mResultView.setImageResource(isRight ? R.mipmap.ego_correct_icon : R.mipmap.ego_error_icon);
        mResultView.setVisibility(View.VISIBLE);
        playViewAnimation(mResultView, technique, 500);
    }

    @OnClick({R.id.m_langdu_btn, R.id.m_detail_for_image_btn, R.id.m_detail_btn, R.id.m_pronunciation_btn, R.id.m_pronunciation_for_image_btn})
    public void onViewClicked(View view) {
        // All five buttons go to the base handler first; only the two detail buttons also record
        // the word as looked up.
        viewClickHandler(view);
        if ((view.getId() == R.id.m_detail_btn) || (view.getId() == R.id.m_detail_for_image_btn)) {
            addUsedDetailMap(mWordDTO);
        }
    }

    /**
     * Casts the host activity without checking it, so it needs a ChuanGuanContentActivity.
     */
    public void addUsedDetailMap(WordDTO mWordDTO) {
        ((ChuanGuanContentActivity) getActivity()).addUsedDetailMap(mWordDTO);
    }

    /**
     * 删除按钮事件
     */
    final void onDeleteBtnClick() {
        // -1 means no slot is filled, so a delete has nothing to remove.
        if (mLatestResDataIndex != -1) {
            // While typing, or after a correct word, delete steps back one slot. After a wrong
            // result (both flags false) it clears the whole round instead. Example: slots c, a
            // filled and index 1; delete empties slot 1, re-enables the grid cell at its
            // originalIndex and sets the index to 0.
            if (isRight || mCanAddResLetter) {
                //判断正确或者正在输入状态则：获取result data最后的字符，和字符在item data的index
                Guan2ItemEntity mChoosenItem = mResultDatas.get(mLatestResDataIndex);
                //设置对应index的item data为可点击状态
                Guan2ItemEntity egoPkItemEntity = mItemDatas.get(mChoosenItem.originalIndex);
                egoPkItemEntity.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE;
                mItemDatas.set(mChoosenItem.originalIndex, egoPkItemEntity);
                mItemAdapter.notifyItemChanged(mChoosenItem.originalIndex);
                //重置被删除的result data
                mChoosenItem.title = "";
                mChoosenItem.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_HANS_BORDER;
                mResultDatas.set(mLatestResDataIndex, mChoosenItem);
                // notify adapter
                mResultAdapter.notifyItemChanged(mLatestResDataIndex);
                //latest result index--
                mLatestResDataIndex--;
                mCanAddResLetter = true;
            } else {
                //判断错误结束时：
                //1.result data 设为空，不可点击
                for (Guan2ItemEntity mResultData : mResultDatas) {
                    // Every slot goes back to the empty bordered state, so none still points at a
                    // grid position through originalIndex.
                    mResultData.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_HANS_BORDER;
                    mResultData.title = "";
                }
                //2.item data设为可点击，并re sort，更新adapter
                for (Guan2ItemEntity mItemData : mItemDatas) {
                    mItemData.itemType = Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE;
                }
                //re sort
                Collections.shuffle(mItemDatas);
                mItemAdapter.notifyDataSetChanged();
                mResultAdapter.notifyDataSetChanged();
                //恢复状态
                mLatestResDataIndex = -1;
                mCanAddResLetter = true;
                // Hides the error icon shown by showResultAnim.
                mResultView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * progress is the number of words already done before this list and offsets the progress bar.
     * Example: progress 10 and the first word gives a bar value of 11.
     */
    public void getEgoWordListSuccess(int progress, List<WordDTO> mDatas) {
        curWordIndex = 0;
        this.mDatas = mDatas;
        mWordSize = progress;
        //取第1个词
        mWordDTO = mDatas.get(curWordIndex);
        changeWord(mWordDTO);
    }

    /**
     * 切换词
     *
     * @param mEgoWordBean 词
     */
    public void changeWord(WordDTO mEgoWordBean) {
        // mWordDTO is set first because setToolbarContent reads it.
        this.mWordDTO = mEgoWordBean;
        setToolbarContent();
        // Bar value = words done before this list + index of this word + 1.
        setProgressBarData(mWordSize + curWordIndex + 1);
        mResultView.setVisibility(View.GONE);
        // The lists are built on a worker thread and swapped in on the mHandler thread, where
        // MSG_WHTA_WORD_DATA_SUCCESS refreshes the adapters.
        ThreadUtil.getInstance().execute(() -> {
            //reset variable
            mLatestResDataIndex = -1;
            // The flags are reset on the worker thread, before the new lists reach the adapters.
            mCanAddResLetter = true;
            List<Guan2ItemEntity> resultDatas = new ArrayList<>();
            List<Guan2ItemEntity> itemDatas = new ArrayList<>();
            List<String> letters = mEgoWordBean.getSpellArr();
            // Stress is compared with letterIndex + 1, so it counts from 1. Example: stress 2
            // gives the second piece the stress color.
            int stressIndex = mEgoWordBean.getStress();
            int letterIndex = 0;
            for (String letter : letters) {
                int colorId;
                if (letterIndex + 1 != stressIndex) {
                    // When there are more pieces than colors, each non-stressed piece gets a
                    // random color; otherwise colors are taken by position.
                    if (letters.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                    } else {
                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[letterIndex];
                    }
                } else {
                    colorId = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                }
                //result data
                Guan2ItemEntity mItemEntity = new Guan2ItemEntity(Guan2ItemEntity.ITEM_TYPE_GUAN2_RES_HANS_BORDER, "", colorId);
                // A slot starts with an empty title and only carries the color; a grid cell
                // carries the piece text.
                resultDatas.add(mItemEntity);
                //item data
                Guan2ItemEntity mItemEntity1 = new Guan2ItemEntity(Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE, letter);
                itemDatas.add(mItemEntity1);
                letterIndex++;
            }
            // Filler pieces from the host are added until there are nine cells. Each round asks
            // for a new list and drops the rest of that list at the first piece that is also in
            // the word.
            while (itemDatas.size() < 9) {
                List<String> assistWordList = get3AssistWordList();
                //混淆的字符串数量不够9个时补充，遇到和实际的词重复的则停止本轮
                for (String mSpell : assistWordList) {
                    if (letters.contains(mSpell)) {
                        break;
                    }
                    // Stops at exactly nine cells even if the filler list has more pieces.
                    if (itemDatas.size() < 9) {
                        Guan2ItemEntity mItemEntity = new Guan2ItemEntity(Guan2ItemEntity.ITEM_TYPE_GUAN2_ITEM_WORD_ENABLE, mSpell);
                        itemDatas.add(mItemEntity);
                    } else {
                        break;
                    }
                }
            }
            // The word's audio starts about 250 ms later on the handler thread, not on the worker.
            mHandler.postDelayed(() -> {
                //单词音频
                playAudio(mEgoWordBean.getAudioUser());
            }, 250);
            //shuffle item data
            Collections.shuffle(itemDatas);
            // The shared lists are replaced on the handler thread, and the refresh runs right
            // after in the same runnable, so the adapters never see a half-filled list.
            mHandler.post(() -> {
                mResultDatas.clear();
                mResultDatas.addAll(resultDatas);
                mItemDatas.clear();
                mItemDatas.addAll(itemDatas);
                mHandler.handleMessage(mHandler.obtainMessage(MSG_WHTA_WORD_DATA_SUCCESS));
            });
        });
    }


    /**
     * 获取需要替换的字母
     */
    public List<String> get3AssistWordList() {
        // The filler pieces come from the host activity, which must be a ChuanGuanContentActivity.
        return ((ChuanGuanContentActivity) getActivity()).getAssistSpellList();
    }

    /**
     * 记录错误的词数据
     *
     * @param mEgoWordBean 词
     */
    final void addErrorWord(WordDTO mEgoWordBean) {
        // If the host is some other activity, the error is not recorded.
        if (getActivity() instanceof ChuanGuanContentActivity) {
            ((ChuanGuanContentActivity) getActivity()).addErrorWord(mEgoWordBean);
        }
    }

    private void setProgressBarData(int progress) {
        ((ChuanGuanContentActivity) getActivity()).setProgressBarData(progress);
    }

    /**
     * Without a photo, the tips layout sits below the result layout and the read-aloud button
     * shows. With a photo, it sits to the right, the button hides and the image loads from a
     * remote address built from the photo code.
     */
    @Override
    public void setToolbarContent() {
        super.setToolbarContent();
        if (mWordDTO != null) {
            // The params object is read once and then edited in place on each word change, so each
            // branch first removes the other branch's rule.
            if (layoutParams == null) {
                layoutParams = (RelativeLayout.LayoutParams) resultTipsLayout.getLayoutParams();
            }
            if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
                //隐藏图片container
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.m_result_layout);
                landuBtnContainer.setVisibility(View.VISIBLE);
                wordImageContainer.setVisibility(View.GONE);
            } else {
                //显示图片container
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.m_result_layout);
                landuBtnContainer.setVisibility(View.GONE);
                wordImageContainer.setVisibility(View.VISIBLE);
                wordImage.setImageUrl("https://attach.example/consumer-attachment/action/attachment/downLoad?code="
                        + mWordDTO.getPhoto());
            }
        }
    }
}
