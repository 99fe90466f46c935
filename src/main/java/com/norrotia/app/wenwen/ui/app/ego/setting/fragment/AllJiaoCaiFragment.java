/*
 * Shows the textbooks a user can pick, narrowed first by stage and then by publisher, and lets the
 * user buy a book they do not own yet. Each request is passed to the hosting EgoSettingActivity,
 * and its results arrive in the public ...Success methods. A stage result requests publishers, a
 * publisher result requests books, and a book result rebuilds the list on mHandler. At each level
 * the entry matching mOWordBookDTO is preselected, with the first entry as fallback. Tapping a
 * book checks whether it is owned, then either hands it to the activity or opens the exchange
 * dialog that leads to buyWordBook.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.fragment;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.payment.UserWenDouDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.setting.EgoSettingActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookBottomsheetAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookBottomsheetItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookStageAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookStageItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeJiaoCaiDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeJiaoCaiDialogSuccessClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeWenDouDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.WenDouDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the swipe layout's refresh listener, so a pull-to-refresh calls onRefresh.
 */
public class AllJiaoCaiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * What codes for mHandler: the first publishes a rebuilt book list, the second only stops the
     * refresh spinner after an empty result.
     */
    private static final int MSG_WHTA_INIT_BOOK_DATA_SUCCESS = 1001;
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = 1002;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_pub_set_btn)
    Button mPubSetBtn;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_no_content_layout)
    LinearLayout mNoContentLayout;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_data_recycler_view)
    RecyclerView mDataRecyclerView;
    @BindView(R.id.m_stage_recycler_view)
    RecyclerView mStageRecyclerView;
    @BindView(R.id.m_data_layout)
    View mBottomSheetLayout;
    private WordBookAdapter mAdapter;
    /**
     * Rows for the book adapter: one TYPE_BOOK_ALL row per entry of mWordBookDTOs in the same
     * order, then one footer row, so any row before the footer indexes mWordBookDTOs directly.
     */
    private List<WordBookItem> mDatas = new ArrayList<>();
    /**
     * Target selection: its stageId, publisherId, gradeId and volumeId choose the default entry
     * when each list arrives. A non-empty publisherId makes onRefresh skip the stage and publisher
     * steps. It is replaced by getBookInfoSuccess and updated by list results and publisher taps.
     */
    private WordBookDTO mOWordBookDTO = new WordBookDTO();
    private List<WordStageDTO> mWordStageDTOs = new ArrayList<>();
    private List<WordPublisherDTO> mWordPublisherDTOs = new ArrayList<>();
    private List<WordBookDTO> mWordBookDTOs = new ArrayList<>();
    /**
     * The book that the ownership query, purchase and dialogs act on; set by a book list rebuild
     * or a row tap.
     */
    private WordBookDTO mCurEgoWordBook;
    private WordPublisherDTO mCurPublisher;
    private WordStageDTO mCurWordStage;
    /**
     * Scratch index shared by the three list handlers. Each resets it to 0, and the stage and
     * publisher handlers copy it into their own fields. The book rebuild runs later on mHandler,
     * so the value left here is from whichever handler ran last.
     */
    private int mLatestChoosenIndex = 0;
    private int mStageLatestChoosenIndex = 0;
    private int mPubLatestChoosenIndex = 0;
    //底部列表
    private List<BookBottomsheetItem> mPubDatas = new ArrayList<>();
    private List<BookStageItem> mStageDatas = new ArrayList<>();
    private BookBottomsheetAdapter mBottomsheetAdapter;
    /**
     * Holds at most one item, the chosen publisher's name; it is cleared and refilled when the
     * publisher list arrives or the sheet opens.
     */
    private List<BookBottomsheetItem> mPubChoosenDatas = new ArrayList<>();
    /**
     * Holds at most one item, the chosen stage's name, cleared and refilled on each stage result
     * or stage tap.
     */
    private List<BookStageItem> mStageChoosenDatas = new ArrayList<>();
    private BookStageAdapter mStageAdapter;
    private boolean hadDataRequest = false; //是否有请求数据

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_ego_all_jiaocai, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        // The adapter is built on the same mDatas list that later rebuilds clear and refill before
        // setNewData hands it over again.
        mAdapter = new WordBookAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows and the trailing footer have no book behind them. The footer check
                // matters because its position equals mWordBookDTOs.size(): with 3 books the
                // footer is row 3, and get(3) would throw.
                if (mDatas.get(position).getItemType() != WordBookItem.TYPE_HEADER) {
                    if (mDatas.get(position).getItemType() != WordBookItem.TYPE_BOOK_FOOTER) {
                        mCurEgoWordBook = mWordBookDTOs.get(position);
                        queryHasBuyWordBook(new QueryLearnedBookDTO(mCurEgoWordBook.id,mCurEgoWordBook.buyed));
                        // Remembered so buyWordBookSuccess can redraw this exact row once the
                        // purchase completes.
                        mLatestPosition = position;
                    }
                }
            }
        });

        //初始化顶部筛选类别
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner shows before any data arrives and stays until the book list handler messages
        // or an empty stage or publisher list stop it.
        mSwipeRefreshLayout.setRefreshing(true);

        mStageAdapter = new BookStageAdapter(mStageDatas, mStageChoosenDatas);
        mStageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mStageRecyclerView.setAdapter(mStageAdapter);
        mStageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the chosen list is emptied and refilled with the tapped stage's
                // name before the adapter is told, so only one stage shows as chosen.
                mStageChoosenDatas.clear();
                mStageChoosenDatas.add(new BookStageItem(mWordStageDTOs.get(position).name));
                mStageLatestChoosenIndex = position;
                mStageAdapter.setChoosens(mStageChoosenDatas);
                //根据学段批量获取出版社
                getWordPublisherList(new QueryWordPublisherDTO(mWordStageDTOs.get(position).id));
            }
        });

        //初始化底部弹窗筛选类别
        mBottomsheetAdapter = new BookBottomsheetAdapter(mPubDatas, mPubChoosenDatas);
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataRecyclerView.setAdapter(mBottomsheetAdapter);
        mDataRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.grayBorderColor))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mDataRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sheet positions match mWordPublisherDTOs because mPubDatas is always built from
                // that list in the same order.
                WordPublisherDTO wordPublisherDTO = mWordPublisherDTOs.get(position);
                getWordBookList(new QueryWordBookDTO(wordPublisherDTO.id));
                Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
                // setCompoundDrawables draws a drawable within its own bounds, so they are set to
                // its minimum size first; without this the arrow would have zero size. The same
                // step recurs wherever the arrow flips.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
                // The sheet slides out and is set to GONE only when that animation ends.
                dismissBottomSheet();
                // Storing the publisher in the target makes the next pull-to-refresh reload this
                // publisher's books directly instead of starting again from stages.
                mOWordBookDTO.publisherId = wordPublisherDTO.id;
                mOWordBookDTO.publisherName = wordPublisherDTO.name;
                mCurPublisher = wordPublisherDTO;
                mPubSetBtn.setText(wordPublisherDTO.name);
            }
        });
    }

    /**
     * Wraps the book in a successful ServiceResult tagged with code and passes it to the activity.
     * Like every delegate here it casts getActivity(), so the host must be an EgoSettingActivity.
     */
    public void getBookDetailInfoSuccess(WordBookDTO mWordBookDTO,String code){
        ((EgoSettingActivity) getActivity()).getBookDetailInfoSuccess(new ServiceResult<WordBookDTO>(true,code,mWordBookDTO));
    }

    @OnClick({R.id.m_pub_set_btn, R.id.m_data_layout,R.id.m_no_content_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_pub_set_btn:
                // Toggles the publisher sheet. A visible sheet is hidden at once, without
                // animation. A hidden sheet slides in, is refilled and has its arrow flipped up.
                if (mBottomSheetLayout.getVisibility() == View.VISIBLE) {
                    Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
                    mBottomSheetLayout.setVisibility(View.GONE);
                } else {
                    mBottomSheetLayout.setVisibility(View.VISIBLE);
                    playViewAnimation(mBottomSheetLayout, Techniques.SlideInUp, 150);
                    // The sheet's rows are rebuilt from the latest publisher list each time it
                    // opens. The current publisher, if any, is marked by a new item carrying its
                    // name.
                    mPubDatas.clear();
                    mPubChoosenDatas.clear();
                    for (WordPublisherDTO mWordPublisherDTO : mWordPublisherDTOs) {
                        mPubDatas.add(new BookBottomsheetItem(mWordPublisherDTO.name));
                    }
                    if (mCurPublisher != null) {
                        mPubChoosenDatas.add(new BookBottomsheetItem(mCurPublisher.name));
                    }
                    mBottomsheetAdapter.setChoosens(mPubChoosenDatas);

                    Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
                    //选中
                    mStageRecyclerView.smoothScrollToPosition(mStageLatestChoosenIndex);
                    mDataRecyclerView.smoothScrollToPosition(mPubLatestChoosenIndex);
                }
                break;
            case R.id.m_data_layout:
                // A tap on the sheet's own layout closes it immediately, without animation, and
                // resets the arrow.
                Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
                mBottomSheetLayout.setVisibility(View.GONE);
                break;
        }
    }

    private int mLatestPosition = 0;
    @Override
    public void onRefresh() {
        // When a publisher is known, only its book list is reloaded. Otherwise hadDataRequest is
        // cleared so getWordStageList may run again, and the chain restarts with stages, then
        // publishers, then books.
        if(!StringUtils.isEmpty(mOWordBookDTO.publisherId)){
            getWordBookList(new QueryWordBookDTO(mOWordBookDTO.publisherId));
        }else{
            hadDataRequest = false;
            getWordStageList(new QueryWordStageDTO());
        }
    }

    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // The stage list is requested at most once until onRefresh clears hadDataRequest. Later calls do nothing.
        if (!hadDataRequest) {
            hadDataRequest = true;
            mSwipeRefreshLayout.setRefreshing(true);
            ((EgoSettingActivity) getActivity()).getWordStageList(queryWordStageDTO);
        }
    }

    /**
     * The spinner is left alone here. The publisher result either calls getWordBookList, which
     * turns it on, or stops it when the list is empty.
     */
    public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        ((EgoSettingActivity) getActivity()).getWordPublisherList(queryWordPublisherDTO);
    }

    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        // The spinner is stopped only by mHandler's messages, which getWordBookListSuccess sends
        // for both empty and non-empty results.
        mSwipeRefreshLayout.setRefreshing(true);
        ((EgoSettingActivity) getActivity()).getWordBookList(queryWordBookDTO);
    }

    public void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {
        if (!CollectionUtils.isEmpty(result.data)) {
            // The list is rebuilt on the main thread through mHandler, so the adapter's list is
            // never changed while it is being drawn.
            mHandler.post(() -> {
                mDatas.clear();
                // Replaces the book list reference with the result's list, which keeps it parallel
                // to mDatas as the loop below rebuilds the rows.
                mWordBookDTOs = result.data;
                int index = 0; //当前索引
                mLatestChoosenIndex = 0; //最近选择的索引
                WordBookItem mTempData = null; //临时保存的第一条数据
                //判断是否可以默认选中之前选择的数据
                boolean mFlag = false;
                for (WordBookDTO egoWordBook : mWordBookDTOs) {
                    // The first book's row is kept so it can be put back at row 0 when no later
                    // book is chosen.
                    if(index == 0){ //第一条
                        mTempData = new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook);
                    }
                    // The first book whose gradeId and volumeId both equal the target's becomes
                    // current; later matches are added as ordinary rows. Example: target (G2, V1)
                    // with books (G1, V1), (G2, V1), (G2, V1) chooses index 1.
                    if (StringUtils.equals(mOWordBookDTO.gradeId, egoWordBook.gradeId)
                            && StringUtils.equals(mOWordBookDTO.volumeId, egoWordBook.volumeId)
                            && !mFlag) {
                        mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook));
                        mLatestChoosenIndex = index;
                        mCurEgoWordBook = mWordBookDTOs.get(mLatestChoosenIndex);
                        if (!mFlag) {
                            mFlag = true;
                        } else {
                            mFlag = false; //不会再触发，设置为false
                        }
                    }else{
                        mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook));
                    }
                    index++;
                }
                // Index 0 means either no book matched or the first book did. Both cases make the
                // first book current, so a list with no match defaults to its first entry. Row 0
                // is replaced by an equal TYPE_BOOK_ALL item.
                if(mLatestChoosenIndex == 0){
                    mDatas.set(mLatestChoosenIndex,mTempData);
                    mCurEgoWordBook = mWordBookDTOs.get(mLatestChoosenIndex);
                }
                // The chosen book's stage and publisher ids become the target, so a later
                // onRefresh goes straight to this publisher's books.
                mOWordBookDTO.stageId = mCurEgoWordBook.stageId;
                mOWordBookDTO.publisherId = mCurEgoWordBook.publisherId;
                mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_FOOTER)); //底部占位数据
                // Sent from inside the posted runnable, so the message is handled only after the
                // rebuild has finished.
                mHandler.sendEmptyMessage(MSG_WHTA_INIT_BOOK_DATA_SUCCESS);
            });
        } else {
            // An empty result keeps the previous rows in mDatas and in the adapter; only the
            // spinner is stopped and a notice shown.
            mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_DATA_SUCCESS);
            showMsg("教材列表为空");
        }
    }

    public void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {
        if (!CollectionUtils.isEmpty(result.data)) {
            // Uses the same preselection as the book list, matching each publisher's id against
            // the target publisherId. With target "p3" and publishers p1, p3, index 1 is chosen;
            // with no match, the first publisher is.
            mWordPublisherDTOs = result.data;
            mPubDatas.clear();
            mPubChoosenDatas.clear();
            int index = 0; //当前索引
            mLatestChoosenIndex = 0; //最近选择的索引
            BookBottomsheetItem mTempData = null; //保存的第一个数据
            //判断是否可以默认选中之前选择的数据
            boolean mFlag = false;
            for (WordPublisherDTO wordPublisherDTO : mWordPublisherDTOs) {
                if(index == 0){
                    mTempData = new BookBottomsheetItem(wordPublisherDTO.name);
                }
                if (StringUtils.equals(wordPublisherDTO.id, mOWordBookDTO.publisherId) && !mFlag) {
                    mPubDatas.add(new BookBottomsheetItem(wordPublisherDTO.name));
                    mLatestChoosenIndex = index;
                    mCurPublisher = mWordPublisherDTOs.get(mLatestChoosenIndex);
                    if (!mFlag) {
                        mFlag = true;
                    } else {
                        mFlag = false; //不会再触发，设置为false
                    }
                }else{
                    mPubDatas.add(new BookBottomsheetItem(wordPublisherDTO.name));
                }
                index++;
            }
            if(mLatestChoosenIndex == 0){
                mPubDatas.set(mLatestChoosenIndex,mTempData);
                mCurPublisher = mWordPublisherDTOs.get(mLatestChoosenIndex);
            }
            // Copied out because mLatestChoosenIndex is overwritten by the other list handlers.
            mPubLatestChoosenIndex = mLatestChoosenIndex;
            //根据出版社获取教材列表
            getWordBookList(new QueryWordBookDTO(mCurPublisher.id));
            mPubChoosenDatas.add(new BookBottomsheetItem(mCurPublisher.name));
            mBottomsheetAdapter.setChoosens(mPubChoosenDatas);
            mDataRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
        } else {
            // With no publishers the chain ends here, so no book request follows and the spinner
            // has to be stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
            showMsg("出版社列表为空");
        }
    }

    public void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {
        if (!CollectionUtils.isEmpty(result.data)) {
            // Matches each stage's id against the target stageId. With target "s2" and stages s1,
            // s2, s3, index 1 is chosen; with no match, the first stage is.
            mWordStageDTOs = result.data;
            int index = 0; //当前索引
            mLatestChoosenIndex = 0; //最近选择的索引
            mStageDatas.clear();
            mStageChoosenDatas.clear();
            //保存的第一个数据
            BookStageItem mTempData = null; //临时变量
            //判断是否可以默认选中之前选择的数据
            boolean mFlag = false;
            for (WordStageDTO wordStageDTO : mWordStageDTOs) {
                if(index == 0){
                    mTempData = new BookStageItem(wordStageDTO.name);
                }
                if (StringUtils.equals(mOWordBookDTO.stageId, wordStageDTO.id) && !mFlag) {
                    mStageDatas.add(new BookStageItem(wordStageDTO.name));
                    mLatestChoosenIndex = index;
                    mCurWordStage = mWordStageDTOs.get(mLatestChoosenIndex);
                    if (!mFlag) {
                        mFlag = true;
                    } else {
                        mFlag = false; //不会再触发，设置为false
                    }
                }else{
                    mStageDatas.add(new BookStageItem(wordStageDTO.name));
                }
                index++;
            }
            if(mLatestChoosenIndex == 0){
                mStageDatas.set(mLatestChoosenIndex,mTempData);
                mCurWordStage = mWordStageDTOs.get(mLatestChoosenIndex);
            }
            // Copied out before the shared index is reused by the publisher and book handlers.
            mStageLatestChoosenIndex = mLatestChoosenIndex;
            //根据学段获取出版社
            getWordPublisherList(new QueryWordPublisherDTO(mCurWordStage.id));
            mStageChoosenDatas.add(new BookStageItem(mCurWordStage.name));
            mStageAdapter.setChoosens(mStageChoosenDatas);
            mStageRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
        } else {
            // With no stages the chain ends here, so the spinner is stopped directly.
            mSwipeRefreshLayout.setRefreshing(false);
            showMsg("阶段列表为空");
        }
    }

    public void getBookInfoSuccess(ServiceResult<WordBookDTO> result) {
        // A null result keeps the current target. Only lists that arrive after this call use the
        // new ids; lists already shown are not reselected.
        if(result.data != null){
            mOWordBookDTO = result.data;
        }
    }

    /**
     * Returns false when it had to close a visible sheet and true when none was open, so a caller
     * can tell whether closing the sheet used up the action.
     */
    public boolean dissmissBottomSheet() {
        boolean isDismiss = true;
        if (mBottomSheetLayout.getVisibility() == View.VISIBLE) {
            dismissBottomSheet();
            isDismiss = false;
        }
        return isDismiss;
    }

    private void dismissBottomSheet() {
        // Visibility stays VISIBLE until the slide-out ends, so dissmissBottomSheet called again
        // during the animation still sees an open sheet.
        playViewAnimation(mBottomSheetLayout, Techniques.SlideOutDown, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBottomSheetLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, 100);
    }

    public void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        ((EgoSettingActivity) getActivity()).queryHasBuyWordBook(queryLearnedBookDTO);
    }

    public void queryHasBuyWordBookSuccess(ServiceResult<Boolean> result) {
        // result.data is unboxed, so it must not be null. True means the book is owned, and it is
        // handed to the activity with code "BOOK_ALL". False opens the exchange dialog with the
        // book's beanNum and photo.
        if (result.data) {
            getBookDetailInfoSuccess(mCurEgoWordBook,"BOOK_ALL");
        } else {
            WenDouDialogUtil.showExchangeJiaoCaiDialog(getActivity(), mCurEgoWordBook,
                    new UserWenDouDTO(mCurEgoWordBook.beanNum, mCurEgoWordBook.photo),
                    new OnExchangeJiaoCaiDialogClickListener() {
                        @Override
                        public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                            // Both the confirm button and the other exchange button buy the same
                            // book, mCurEgoWordBook, by its id.
                            buyWordBook(new QueryLearnedBookDTO(mCurEgoWordBook.id));
                        }

                        @Override
                        public void onCancelClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                            mExchangeJiaoCaiDialog.dismiss();
                        }

                        @Override
                        public void onDuihuanCoilingClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                            buyWordBook(new QueryLearnedBookDTO(mCurEgoWordBook.id));
                        }
                    });
        }
    }

    public void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        ((EgoSettingActivity) getActivity()).buyWordBook(queryLearnedBookDTO);
    }

    public void buyWordBookSuccess(ServiceResult<Integer> result) {
        //关闭兑换弹窗，弹出成功弹窗
        WenDouDialogUtil.dismissExchangeJiaoCaiDialog();
        WenDouDialogUtil.showExchangeJiaoCaiSuccessDialog(getActivity(),
                new UserWenDouDTO(result.data.intValue()), new OnExchangeJiaoCaiDialogSuccessClickListener() {
                    @Override
                    public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                        WenDouDialogUtil.dismissExchangeJiaoCaiSuccessDialog();
                    }

                    @Override
                    public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                        WenDouDialogUtil.dismissExchangeJiaoCaiSuccessDialog();
                        showShareBottomSheet();
                    }
                });
        // Marks the book bought and replaces only the row at mLatestPosition, so a later tap sends
        // buyed true with its ownership query. That row still holds this book only if the list has
        // not been rebuilt since the tap.
        if (mCurEgoWordBook != null) {
            mCurEgoWordBook.buyed = true;
            mDatas.set(mLatestPosition, new WordBookItem(WordBookItem.TYPE_BOOK_ALL, mCurEgoWordBook));
            mAdapter.notifyItemChanged(mLatestPosition);
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. The rebuild posted
     * from getWordBookListSuccess and its messages run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_BOOK_DATA_SUCCESS:
                    // Publishes the rebuilt rows, shows the current book's publisher name on the
                    // button, then stops the spinner.
                    mAdapter.setNewData(mDatas);
                    // Requires mCurEgoWordBook, which the rebuild always sets before sending this
                    // message.
                    mPubSetBtn.setText(mCurEgoWordBook.publisherName);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void showExchangeWenDouDialog(Integer mWenDou) {
        // Replaces the exchange dialog with a top-up offer for the given amount; mCurEgoWordBook
        // supplies the photo, so it must not be null. Confirm opens the recharge page through the
        // router, and share opens the activity's share sheet.
        WenDouDialogUtil.dismissExchangeJiaoCaiDialog();
        WenDouDialogUtil.showExchangeWenDouDialog(getActivity(),
                new UserWenDouDTO(mWenDou.intValue(), mCurEgoWordBook.photo),
                new OnExchangeWenDouDialogClickListener() {
                    @Override
                    public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                        WenDouDialogUtil.dismissExchangeWenDouDialog();
                        Routers.open(getActivity(), ROUTER_CODE.PAYMENT_RECHARGE_PAGE.code);
                    }

                    @Override
                    public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                        WenDouDialogUtil.dismissExchangeWenDouDialog();
                        showShareBottomSheet();
                    }
                });
    }

    /**
     * The success and top-up dialogs both reach the share sheet through this call to the host
     * activity.
     */
    public void showShareBottomSheet() {
        ((EgoSettingActivity) getActivity()).showShareBottomSheet();
    }

}
