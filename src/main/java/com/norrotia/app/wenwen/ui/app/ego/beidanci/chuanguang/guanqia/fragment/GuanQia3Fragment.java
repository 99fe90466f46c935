/*
 * Runs one spelling level. For each word in a list, the player rebuilds the word character by
 * character, either by tapping shuffled tiles in a five-column grid or by typing on an
 * IMEKeyBoard, and the chosen mode is stored with SPUtil. getEgoWordListSuccess supplies the
 * words, and changeWord resets the views and posts a task to mHandler. That task rebuilds
 * mResultDatas (one empty slot per character) and mItemDatas (the word's characters plus random
 * distractors, shuffled, then a case toggle and a delete entry), then binds them through
 * MSG_WHTA_WORD_DATA_SUCCESS. Input fills slots in order, tracked by mLatestResDataIndex and gated
 * by mCanAddResLetter, and the answer is judged when the last slot fills. A match loads the next
 * word after 800 ms or ends the level; a mismatch vibrates, records the word as an error and,
 * through onDeleteBtnClick, clears the answer.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.VerticalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;
import com.norrotia.app.wenwen.library.view.widget.switchview.SwitchView;
import com.norrotia.app.wenwen.library.view.widget.switchview.SwitchView2;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan3.Guan3Adapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan3.Guan3ItemEntity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.wiget.IMEKeyBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GuanQia3Fragment extends GuanQiaBaseFragment {

    /**
     * Column count of the letter grid. initLetterSet pads with the literal 5, so the letters plus
     * the two control entries fill whole rows.
     */
    public static final int GRID_SPAN_COUNT = 5;

    /**
     * 1006 binds a freshly built word to every view; 1007 only redraws the grid after a case flip.
     */
    private static final int MSG_WHTA_WORD_DATA_SUCCESS = 1006;
    private static final int MSG_WHTA_REFRESH_WORD_DATA_SUCCESS = 1007;

    /**
     * Key under which SPUtil keeps the keyboard-mode flag; initData reads it and each switch
     * toggle writes it.
     */
    private static final String M_IS_JIANPAN_MODE_SP_KEY = "M_IS_JIANPAN_MODE_SP_KEY";

    @BindView(R.id.m_langdu_btn)
    PercentRelativeLayout landuBtnContainer;
    @BindView(R.id.m_ime_keyboard)
    IMEKeyBoard mImeKeyboard;
    /**
     * Shows mItemDatas in the grid; mResultAdapter shows mResultDatas in the horizontal row of
     * answer slots.
     */
    Guan3Adapter mItemAdapter;
    @BindView(R.id.m_item_recyclerview)
    RecyclerView mItemRecyclerview;
    @BindView(R.id.m_jianpan_btn)
    SwitchView2 mJianpanBtn;
    @BindView(R.id.m_orig_word)
    TextView mOrigWord;
    @BindView(R.id.m_paraphrase_text)
    TextView mParaphraseText;
    Guan3Adapter mResultAdapter;
    @BindView(R.id.m_result_recyclerview)
    RecyclerView mResultRecyclerview;
    @BindView(R.id.m_result_view)
    ImageView mResultView;
    @BindView(R.id.m_result_tips_layout)
    RelativeLayout resultTipsLayout;
    @BindView(R.id.word_image)
    WImageView wordImage;
    @BindView(R.id.word_image_container)
    RelativeLayout wordImageContainer;

    /**
     * Both lists are cleared and refilled in place by changeWord, and these same list objects are
     * passed to the adapters at construction and in setNewData.
     */
    List<Guan3ItemEntity> mResultDatas = new ArrayList<>();
    List<Guan3ItemEntity> mItemDatas = new ArrayList<>();

    /**
     * Characters of the current word followed by the distractor letters, rebuilt for each word and
     * turned into grid tiles.
     */
    private List<String> letterSet = new ArrayList<>();

    /**
     * -1 means no slot is filled; otherwise it is the index of the last filled slot. Each added
     * character increments it and each single delete decrements it.
     */
    int mLatestResDataIndex = -1;
    /**
     * Turns false once the last slot is filled or while a mode switch resets, so further taps are
     * ignored until onDeleteBtnClick sets it back.
     */
    boolean mCanAddResLetter = true;
    /**
     * Stays true after a correct answer until the next word loads; onDeleteBtnClick does nothing
     * meanwhile.
     */
    boolean isRight = false;
    List<WordDTO> mDatas = new ArrayList<>();

    /**
     * Written on every grid click; holds the time of the latest one.
     */
    long mClickTimeLength = 0;
    /**
     * Position in mDatas. It is incremented as soon as an answer is correct, so when the delayed
     * step finds it equal to mDatas.size(), the level is finished.
     */
    int curWordIndex = 0;

    /**
     * The progress value given to getEgoWordListSuccess; changeWord adds curWordIndex + 1 to it
     * for the progress bar.
     */
    private int mWordSize = 0;

    public int totalWordCount = 0;

    /**
     * Created without a Looper, so it runs on the thread that builds the fragment; posted list
     * rebuilds, case flips and binding all happen there, one after another.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_WORD_DATA_SUCCESS:
                    // Binding step: refreshes the toolbar, plays the word's audio, fills the
                    // hidden word text from HTML, hands both lists to the adapters and animates
                    // the paraphrase.
                    setToolbarContent();
                    playAudio(mWordDTO.getAudioUser());
                    mOrigWord.setText(Html.fromHtml(mWordDTO.getHtmStr()));
                    mResultAdapter.setNewData(mResultDatas);
                    mItemAdapter.setNewData(mItemDatas);
                    mParaphraseText.setText(mWordDTO.getFirstParaphraseString());
                    playViewAnimation(mParaphraseText, Techniques.RubberBand, 500);
                    break;
                case MSG_WHTA_REFRESH_WORD_DATA_SUCCESS:
                    // A case flip changes only titles, so the grid is redrawn without rebuilding
                    // the lists or touching the answer slots.
                    mItemAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_chuangguan_3, null);
    }

    @Override
    public void initData() {
        // The stored flag falls back to the field's current value, which is false on a first run.
        M_IS_JIANPAN_MODE = (boolean) SPUtil.get(M_IS_JIANPAN_MODE_SP_KEY, M_IS_JIANPAN_MODE);
        changeImeMode();
        initRecyclerViewData();
        // Both directions clear isRight and mCanAddResLetter first. This forces onDeleteBtnClick
        // past its early return and into its full-reset branch whenever a slot is filled; with no
        // slot filled, it only re-enables input. So switching modes discards the current answer,
        // even a correct one.
        mJianpanBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isRight = false;
                mCanAddResLetter = false;
                onDeleteBtnClick();
                M_IS_JIANPAN_MODE = true;
                changeImeMode();
                SPUtil.put(M_IS_JIANPAN_MODE_SP_KEY, M_IS_JIANPAN_MODE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isRight = false;
                mCanAddResLetter = false;
                onDeleteBtnClick();
                M_IS_JIANPAN_MODE = false;
                changeImeMode();
                SPUtil.put(M_IS_JIANPAN_MODE_SP_KEY, M_IS_JIANPAN_MODE);
            }
        });
    }

    private boolean M_IS_JIANPAN_MODE = false;

    private void changeImeMode() {
        // The keyboard and the grid are exclusive: exactly one of them is visible and fades in.
        mImeKeyboard.setVisibility(M_IS_JIANPAN_MODE ? View.VISIBLE : View.GONE);
        mItemRecyclerview.setVisibility(M_IS_JIANPAN_MODE ? View.GONE : View.VISIBLE);
        playViewAnimation(M_IS_JIANPAN_MODE ? mImeKeyboard : mItemRecyclerview, Techniques.FadeIn);
        mJianpanBtn.setOpened(M_IS_JIANPAN_MODE);
        // The listener is attached only when keyboard mode is on. Letter and blank keys both go
        // through onImeItemClick2, and the delete key goes through onDeleteBtnClick.
        if (M_IS_JIANPAN_MODE) {
            mImeKeyboard.setOnImeItemOnClickListener(new IMEKeyBoard.onImeItemOnClickListener() {
                @Override
                public void onImeItemClick(Button view) {
                    onImeItemClick2(view);
                }

                @Override
                public void omImeBlankClick(Button view) {
                    onImeItemClick2(view);
                }

                @Override
                public void omImeDeleteClick(Button view) {
                    onDeleteBtnClick();
                }
            });
        }
    }

    private void initRecyclerViewData() {
        mResultAdapter = new Guan3Adapter(getActivity(), mResultDatas);
        // isFirstOnly(false) replays the alpha-in animation each time an item is bound, not only
        // on its first display.
        mResultAdapter.isFirstOnly(false);
        mResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mResultRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mResultRecyclerview.setAdapter(mResultAdapter);

        mItemAdapter = new Guan3Adapter(getActivity(), mItemDatas);
        mItemAdapter.isFirstOnly(false);
        mItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mItemRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        mItemRecyclerview.setAdapter(mItemAdapter);
        // Two transparent dividers of the same size space the tiles both horizontally and
        // vertically.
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
                // Taps closer than 200 ms to the previous tap are dropped, and a dropped tap still
                // moves the reference time. With taps at 1000, 1150 and 1300 ms, only the first is
                // handled, because each later one is within 200 ms of the one before.
                long mNowTime = System.currentTimeMillis();
                if (mNowTime - mClickTimeLength > 200) {
                    mClickTimeLength = mNowTime;
                final Guan3ItemEntity mChoosenItem = mItemDatas.get(position);
                    // types 5/6: case toggle, 7: delete, 4: letter already used
                    if (mChoosenItem.getItemType() == Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE
                            || mChoosenItem.getItemType() == Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE
                            || mChoosenItem.getItemType() == Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE
                            || mChoosenItem.getItemType() == Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DISABLE) {
                        switch (mChoosenItem.getItemType()) {
                            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE:
                                // The case flip is posted to mHandler's thread. It swaps the toggle's
                                // type and rewrites every title, including the toggle and delete
                                // entries, then posts a refresh.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChoosenItem.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE;
                                        for (Guan3ItemEntity mItemData : mItemDatas) {
                                            mItemData.title = StringUtils.upperCase(mItemData.title);
                                        }
                                        mHandler.sendEmptyMessage(MSG_WHTA_REFRESH_WORD_DATA_SUCCESS);
                                    }
                                });

                                break;
                            // Mirror of the branch above: it lowercases every title and sets the
                            // toggle back to DAXIE. Characters already placed in slots keep
                            // whatever case they had.
                            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mChoosenItem.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE;
                                        for (Guan3ItemEntity mItemData : mItemDatas) {
                                            mItemData.title = StringUtils.lowerCase(mItemData.title);
                                        }
                                        mHandler.sendEmptyMessage(MSG_WHTA_REFRESH_WORD_DATA_SUCCESS);
                                    }
                                });

                                break;
                            case Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE:
                                onDeleteBtnClick();
                                break;
                            default:
                                break;
                        }
                    } else if (mCanAddResLetter) {
                        // Slots fill strictly left to right: the first tap takes slot 0 and each
                        // later tap takes the next one.
                        if (mLatestResDataIndex == -1) {
                            mLatestResDataIndex = 0;
                        } else {
                            mLatestResDataIndex++;
                        }
                        // The tile is disabled so it cannot be placed twice. originalIndex records
                        // its grid position so that a delete can re-enable that exact tile.
                        mChoosenItem.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DISABLE;
                        mItemDatas.set(position, mChoosenItem);
                        mItemAdapter.notifyItemChanged(position);

                        Guan3ItemEntity egoPkItemEntity = mResultDatas.get(mLatestResDataIndex);
                        egoPkItemEntity.originalIndex = position;
                        egoPkItemEntity.title = mChoosenItem.title;
                        egoPkItemEntity.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_NO_BORDER;
                        mResultDatas.set(mLatestResDataIndex, egoPkItemEntity);
                        mResultAdapter.notifyItemChanged(mLatestResDataIndex);

                        // For a three-letter word, the third tap sets the index to 2, and 2 + 1
                        // equals the 3 slots, so input locks and the answer is judged.
                        if (mLatestResDataIndex + 1 == mResultDatas.size()) {
                            mCanAddResLetter = false;
                            //判断显示正确还是错误
                            String mResult = "";
                            for (Guan3ItemEntity mResultData : mResultDatas) {
                                mResult += mResultData.title;
                            }
                            // The filled letters are compared with the whole word, blanks included.
                            // The comparison is exact, so letter case must match.
                            if (StringUtils.equals(mResult, mWordDTO.getName())) {
                                isRight = true;
                                curWordIndex++;
                                // The next word loads 800 ms later so the correct icon and the
                                // revealed word stay on screen. onDestroy removes this runnable if
                                // the fragment goes away first.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (curWordIndex == mDatas.size()) {
                                            if (getActivity() instanceof ChuanGuanContentActivity) {
                                                ((ChuanGuanContentActivity) getActivity()).finishQuanQia();
                                            }
                                        } else {
                                            changeWord(mDatas.get(curWordIndex));
                                        }
                                    }
                                }, 800);
                                showResultAnim(isRight, Techniques.ZoomInUp);
                            } else {
                                isRight = false;
                                // When the error animation ends, mCanAddResLetter is still false,
                                // so onDeleteBtnClick takes its full-reset branch: all slots are
                                // emptied and the grid is reshuffled.
                                showResultAnim(isRight, Techniques.ZoomInUp, new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        onDeleteBtnClick();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                getVibrator();
                                addErrorWord(mWordDTO);
                            }
                        }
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
    }

    /**
     * Used for correct answers: it also reveals mOrigWord and hides the slot row. The
     * three-argument form below leaves the slots visible, so the wrong attempt stays shown until
     * its listener resets it.
     */
    final void showResultAnim(boolean isRight, Techniques technique) {
        mResultView.setImageResource(isRight ? R.mipmap.ego_correct_icon : R.mipmap.ego_error_icon);
        mResultView.setVisibility(View.VISIBLE);
        if (isRight) {
            mOrigWord.setVisibility(View.VISIBLE);
            mResultRecyclerview.setVisibility(View.INVISIBLE);
        }
        playViewAnimation(mResultView, technique, 500);
    }

    final void showResultAnim(boolean isRight, Techniques technique, Animator.AnimatorListener mAnimatorListener) {
        mResultView.setImageResource(isRight ? R.mipmap.ego_correct_icon : R.mipmap.ego_error_icon);
        mResultView.setVisibility(View.VISIBLE);
        playViewAnimation(mResultView, technique, mAnimatorListener, 500);
    }

    @OnClick({R.id.m_detail_btn, R.id.m_jianpan_btn, R.id.m_delete_btn, R.id.m_langdu_btn, R.id.m_detail_for_image_btn})
    public void onViewClicked(View view) {
        // The base class handles every bound button first; the two detail buttons also record the
        // current word with the host.
        viewClickHandler(view);
        if (view.getId() == R.id.m_detail_btn || view.getId() == R.id.m_detail_for_image_btn) {
            addUsedDetailMap(mWordDTO);
        }
    }

    /**
     * Casts without the instanceof check that addErrorWord makes, so the host activity must be a
     * ChuanGuanContentActivity or the cast throws.
     */
    public void addUsedDetailMap(WordDTO mWordDTO) {
        ((ChuanGuanContentActivity) getActivity()).addUsedDetailMap(mWordDTO);
    }

    final void onDeleteBtnClick() {
        // While a correct answer waits for the next word, deletes are ignored so the finished
        // answer stays intact.
        if (isRight) {
            return;
        }
        // No slot is filled, so there is nothing to remove; only input is re-enabled.
        if (mLatestResDataIndex == -1) {
            mCanAddResLetter = true;
        } else if (M_IS_JIANPAN_MODE) {
            // mCanAddResLetter is true only for a partial answer, so only the last character is
            // removed. With "c","a" in slots 0 and 1, slot 1 is emptied and the index drops to 0.
            if (isRight || mCanAddResLetter) {
                Guan3ItemEntity mChoosenItem = mResultDatas.get(mLatestResDataIndex);
                mChoosenItem.title = "";
                mChoosenItem.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER;
                mResultDatas.set(mLatestResDataIndex, mChoosenItem);
                mResultAdapter.notifyItemChanged(mLatestResDataIndex);

                mLatestResDataIndex--;
                mCanAddResLetter = true;
            } else {
                // A locked answer (full, or a mode switch) is wiped entirely and the result icon
                // is hidden.
                for (Guan3ItemEntity mResultData : mResultDatas) {
                    mResultData.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER;
                    mResultData.title = "";
                }
                mResultAdapter.notifyDataSetChanged();
                mLatestResDataIndex = -1;
                mCanAddResLetter = true;
                mResultView.setVisibility(View.GONE);
            }
        } else {
            // Grid mode also re-enables the tile the removed character came from, found through
            // originalIndex.
            if (isRight || mCanAddResLetter) {
                Guan3ItemEntity mChoosenItem = mResultDatas.get(mLatestResDataIndex);
                Guan3ItemEntity egoPkItemEntity = mItemDatas.get(mChoosenItem.originalIndex);
                egoPkItemEntity.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE;
                mItemDatas.set(mChoosenItem.originalIndex, egoPkItemEntity);
                mItemAdapter.notifyItemChanged(mChoosenItem.originalIndex);

                mChoosenItem.title = "";
                mChoosenItem.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER;
                mResultDatas.set(mLatestResDataIndex, mChoosenItem);
                mResultAdapter.notifyItemChanged(mLatestResDataIndex);

                mLatestResDataIndex--;
                mCanAddResLetter = true;
            } else {
                for (Guan3ItemEntity mResultData : mResultDatas) {
                    mResultData.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER;
                    mResultData.title = "";
                }
                // The toggle's state (5 or 6) is kept, so it still matches the case of the tiles.
                int mToggleType = mItemDatas.get(mItemDatas.size() - 2).itemType;
                for (Guan3ItemEntity mItemData : mItemDatas) {
                    // Every entry except one of type DAXIE is set to ENABLE. The toggle and delete
                    // entries are replaced below, so the types they get here do not last.
                    if (mItemData.itemType == Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE && mItemData.itemType != Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE) {
                        continue;
                    }
                    mItemData.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE;
                }
                // The last two entries are always the case toggle and delete. They are removed so
                // that only letters get shuffled, then appended again, the toggle in its kept state.
                mItemDatas.remove(mItemDatas.size() - 1);
                mItemDatas.remove(mItemDatas.size() - 1);
                // Only letter tiles are shuffled here, so the order changes on every full reset.
                // The originalIndex values in the now empty slots no longer apply until new
                // letters are placed.
                Collections.shuffle(mItemDatas);
                mItemDatas.add(new Guan3ItemEntity(mToggleType));
                mItemDatas.add(new Guan3ItemEntity(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE));

                mItemAdapter.notifyDataSetChanged();
                mResultAdapter.notifyDataSetChanged();
                mLatestResDataIndex = -1;
                mCanAddResLetter = true;
                mResultView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Entry point once the word list arrives. progress is the count already done before this list,
     * and an empty list makes get(0) throw.
     */
    public void getEgoWordListSuccess(int progress, List<WordDTO> mDatas) {
        curWordIndex = 0;
        this.mDatas = mDatas;
        mWordSize = progress;
        mWordDTO = mDatas.get(curWordIndex);
        changeWord(mWordDTO);
    }

    /**
     * View state is reset here on the calling thread. The lists are rebuilt in a task posted to
     * mHandler, which then binds the views through MSG_WHTA_WORD_DATA_SUCCESS.
     */
    public void changeWord(final WordDTO mEgoWordBean) {
        mWordDTO = mEgoWordBean;
        setToolbarContent();
        // With progress 10 and the first word, the bar is set to 10 + (0 + 1) = 11.
        setProgressBarData(mWordSize + (curWordIndex + 1));
        mResultView.setVisibility(View.GONE);
        mOrigWord.setVisibility(View.INVISIBLE);
        mResultRecyclerview.setVisibility(View.VISIBLE);
        // isRight is cleared at once, before the posted rebuild, so deletes work again for the new
        // word.
        isRight = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLatestResDataIndex = -1;
                mCanAddResLetter = true;
                mResultDatas.clear();
                mItemDatas.clear();
                letterSet.clear();
                String letterWord = mEgoWordBean.getName();
                // For an empty name, the lists stay cleared and no binding message is sent, so the
                // views keep showing the previous word.
                if (!StringUtils.isEmpty(letterWord)) {
                    int letterWordLength = letterWord.length();
                    for (int i = 0; i < letterWordLength; i++) {
                        // Each character, a blank included, becomes one empty answer slot and one
                        // entry in letterSet.
                        String letter = mEgoWordBean.getName().substring(i, i + 1);
                        letterSet.add(letter);
                        Guan3ItemEntity mItemEntity = new Guan3ItemEntity(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_HANS_BORDER, "");
                        mResultDatas.add(mItemEntity);
                    }
                    initLetterSet();
                    for (String letter : letterSet) {
                        Guan3ItemEntity mItemEntity = new Guan3ItemEntity(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE, letter);
                        mItemDatas.add(mItemEntity);
                    }
                    Collections.shuffle(mItemDatas);
                    mItemDatas.add(new Guan3ItemEntity(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE));
                    mItemDatas.add(new Guan3ItemEntity(Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_WORD_DELETE));

                    // dispatchMessage runs handleMessage directly inside this runnable instead of
                    // queueing it, so binding happens right after the lists are built.
                    mHandler.dispatchMessage(mHandler.obtainMessage(MSG_WHTA_WORD_DATA_SUCCESS));
                }
            }
        });
    }

    private void initLetterSet() {
        if (!CollectionUtils.isEmpty(letterSet)) {
            int size = letterSet.size();
            // The padding makes letters plus the two control entries a multiple of 5. For 4
            // letters: (4 + 2) % 5 = 1, so 4 are added and 8 + 2 = 10 entries fill two rows. For 3
            // letters: 5 - 0 = 5, plus 5 more because size <= 3, giving 13 + 2 = 15.
            int yl = 5 - ((size + 2) % 5);
            if (size <= 3) {
                yl += 5;
            }

            // source starts as the word and grows with each pick, and added holds the picks, so
            // distractors differ from one another and, below 26 characters, from the word's
            // lowercase letters.
            String added = "";
            String source = mWordDTO.getName();
            for (int i = 0; i < yl; i++) {
                char ca = getRandomChar(source, added);
                source += ca;
                letterSet.add(ca + "");
                added += ca;
            }
        }
    }

    private void stopPlayAudio() {
        PlayerUtil.stop();
    }

    @Override
    public void onDestroy() {
        // Removes pending word rebuilds, case flips and the delayed next-word step so none of them
        // runs after destruction, then stops audio.
        mHandler.removeCallbacksAndMessages(null);
        stopPlayAudio();
        super.onDestroy();
    }

    /**
     * Picks a random lowercase letter not in added and, when source is shorter than 26 characters,
     * not in source either.
     */
    private char getRandomChar(String source, String added) {
        Random random;
        if (added.length() == 0) {
            added = " \0";
        }
        char s1;
        random = new Random();
        // nextInt(25) yields 0 to 24, so the pick ranges over 'a' to 'y'.
        int s = random.nextInt(25);
        s1 = (char) ('a' + s);
        // Rerolls until the letter is not among those already excluded.
        while (added.indexOf(s1) > -1) {
            s = random.nextInt(25);
            s1 = (char) ('a' + s);
        }
        // An empty source returns the NUL character instead of a letter.
        if (source.length() <= 0) {
            return '\0';
        }
        // A letter found in source is excluded by recursing with it appended to added. The check
        // is case-sensitive, so only lowercase letters of the word are excluded; at 26 or more
        // characters, only added is avoided.
        if (source.length() < 26) {
            if (source.indexOf(s1) > -1) {
                s1 = getRandomChar(source, added + s1);
            }
        }
        return s1;
    }


    /**
     * Does nothing when the host is not a ChuanGuanContentActivity.
     */
    final void addErrorWord(WordDTO mEgoWordBean) {
        if (getActivity() instanceof ChuanGuanContentActivity) {
            ((ChuanGuanContentActivity) getActivity()).addErrorWord(mEgoWordBean);
        }
    }

    private void setProgressBarData(int progress) {
        ((ChuanGuanContentActivity) getActivity()).setProgressBarData(progress);
    }

    /**
     * Keyboard-mode counterpart of a grid tap. Views that are not Buttons are ignored, and no
     * originalIndex is stored because there are no tiles to re-enable.
     */
    public void onImeItemClick2(View view) {
        if (view instanceof Button) {
            Button mImeBtn = (Button) view;
            if (mCanAddResLetter) {
                if (mLatestResDataIndex == -1) {
                    mLatestResDataIndex = 0;
                } else {
                    mLatestResDataIndex++;
                }

                Guan3ItemEntity egoPkItemEntity = mResultDatas.get(mLatestResDataIndex);
                // The key whose text equals "空格", ignoring case, enters a space; any other key
                // enters its own text.
                if (StringUtils.equalsIgnoreCase(mImeBtn.getText(), "空格")) {
                    egoPkItemEntity.title = " ";
                } else {
                    egoPkItemEntity.title = mImeBtn.getText().toString();
                }
                egoPkItemEntity.itemType = Guan3ItemEntity.ITEM_TYPE_GUAN3_ITEM_NO_BORDER;
                mResultDatas.set(mLatestResDataIndex, egoPkItemEntity);
                mResultAdapter.notifyItemChanged(mLatestResDataIndex);

                // Same completion check, correct path and wrong path as the grid tap, so a wrong
                // typed answer is also wiped after the error animation.
                if (mLatestResDataIndex + 1 == mResultDatas.size()) {
                    mCanAddResLetter = false;
                    //判断显示正确还是错误
                    String mResult = "";
                    for (Guan3ItemEntity mResultData : mResultDatas) {
                        mResult += mResultData.title;
                    }
                    if (StringUtils.equals(mResult, mWordDTO.getName())) {
                        isRight = true;
                        curWordIndex++;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (curWordIndex == mDatas.size()) {
                                    if (getActivity() instanceof ChuanGuanContentActivity) {
                                        ((ChuanGuanContentActivity) getActivity()).finishQuanQia();
                                    }
                                } else {
                                    changeWord(mDatas.get(curWordIndex));
                                }
                            }
                        }, 800);
                        showResultAnim(isRight, Techniques.ZoomInUp);
                    } else {
                        isRight = false;
                        showResultAnim(isRight, Techniques.ZoomInUp, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                onDeleteBtnClick();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        getVibrator();
                        addErrorWord(mWordDTO);
                    }
                }
            }
        }
    }

    @Override
    public void hideLoadingLayout() {
        ((ChuanGuanContentActivity) getActivity()).hideLoadingLayout();
    }

    private RelativeLayout.LayoutParams layoutParams = null;

    @Override
    public void setToolbarContent() {
        super.setToolbarContent();
        if (mWordDTO != null) {
            // The tips layout's params are fetched once and then mutated on each call. Each branch
            // removes the opposing rule before adding its own, so BELOW and RIGHT_OF never both
            // hold.
            if (layoutParams == null) {
                layoutParams = (RelativeLayout.LayoutParams) resultTipsLayout.getLayoutParams();
            }
            // Without a photo, the tips sit below the result layout and the read-aloud container
            // shows. With a photo, they sit to its right and the word image is shown instead.
            if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.m_result_layout);

                landuBtnContainer.setVisibility(View.VISIBLE);
                wordImageContainer.setVisibility(View.GONE);
            } else {
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.m_result_layout);

                landuBtnContainer.setVisibility(View.GONE);
                wordImageContainer.setVisibility(View.VISIBLE);
                // The image is loaded from an attachment download address built by appending the
                // word's photo code.
                wordImage.setImageUrl("https://attach.wordapp.example/consumer-attachment/action/attachment/downLoad?code=" + mWordDTO.getPhoto());
            }
        }
    }
}
