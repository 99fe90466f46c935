/*
 * Shows the user's learned word books in a pull-to-refresh list and lets them switch the book they
 * are studying. A refresh asks the presenter for the list. The success callback builds rows on a
 * worker thread, then swaps them into mLearnedDatas on the handler's thread and drives view
 * visibility through handler messages. Tapping a book saves it as the current one, and a
 * successful save broadcasts refresh events and closes the activity. mLearnedDatas is shared by
 * the adapter and the click listener, so a row position indexes it directly.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookModel;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookPresenter;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookProtocol;

import java.util.ArrayList;
import java.util.List;

public class LearnedBookFragment extends BaseFragment<LearnedBookPresenter, LearnedBookModel> implements LearnedBookProtocol.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LearnedBookFragment";
    @BindView(R.id.m_recycler_view)
    RecyclerView mLearnedRecyclerView;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    private WordBookAdapter mLearnedAdapter;
    /**
     * Backing list handed to the adapter when it is created. It is cleared and refilled in place,
     * so the adapter and the click listener keep seeing the same object.
     */
    private List<WordBookItem> mLearnedDatas = new ArrayList();
    /**
     * Index of the last clicked book row, which removeLearnedBookSuccess removes from the list and
     * from the adapter.
     */
    private int mLatestPosition = 0;
    private boolean isChangeWordBook = true;
    /**
     * Book picked by the latest tap or reported by getBookDetailInfoSuccess. It becomes
     * mCurWordBookDTO once a save succeeds.
     */
    private WordBookDTO mWordBookDTO;
    /**
     * Book currently being studied, set from the loaded list or after a save. Taps on it are
     * ignored, and sendCurrentWordBookData sends it out.
     */
    private WordBookDTO mCurWordBookDTO;
    /**
     * Reused by every pull-to-refresh query.
     */
    private QueryLearnedBookDTO mQueryLearnedBookDTO = new QueryLearnedBookDTO();
    private int mTab = 0;

    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    private static final int MSG_WHTA_DATA_EMPTY_SUCCESS = 1002;
    private static final int MSG_WHTA_DATA_CUR_EMPTY_SUCCESS = 1003;

    /**
     * Runs list updates on the thread that created the handler. INIT_DATA shows the list with the
     * new rows and, when there are none, chains an EMPTY message so the placeholder title replaces
     * the list. Both cases stop the refresh spinner.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    mLearnedRecyclerView.setVisibility(View.VISIBLE);
                    mNoContentTitle.setVisibility(View.GONE);
                    mLearnedAdapter.setNewData(mLearnedDatas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    LogUtil.e(TAG, "MSG_WHAT_INIT_DATA_SUCCESS, " + mLearnedDatas.size());
                    if (CollectionUtils.isEmpty(mLearnedDatas)) {
                        mHandler.sendEmptyMessage(MSG_WHTA_DATA_EMPTY_SUCCESS);
                    }
                    break;
                case MSG_WHTA_DATA_EMPTY_SUCCESS:
                    mLearnedRecyclerView.setVisibility(View.GONE);
                    mNoContentTitle.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Must run after the views are bound, because it uses the bound RecyclerView and
     * SwipeRefreshLayout. initData calls it before the first refresh.
     */
    private void initRecyclerViewData() {
        mLearnedAdapter = new WordBookAdapter(mLearnedDatas);
        mLearnedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLearnedRecyclerView.setAdapter(mLearnedAdapter);
        mLearnedRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header (1) and footer (4) items are not selectable; the current book is not saved again
                if (mLearnedDatas.get(position).getItemType()
                        != WordBookItem.TYPE_HEADER &&
                        mLearnedDatas.get(position).getItemType()
                                != WordBookItem.TYPE_BOOK_FOOTER &&
                        ((mWordBookDTO == null ||
                                mWordBookDTO.id !=
                                        ((WordBookDTO) mLearnedDatas.get(position).mData).id)) &&
                        (mCurWordBookDTO == null ||
                                mCurWordBookDTO.id !=
                                        ((WordBookDTO) mLearnedDatas.get(position).mData).id)) {
                    // Remembers the row and the book so that saveWordBookSuccess can promote the
                    // book to current.
                    mWordBookDTO = (WordBookDTO) mLearnedDatas.get(position).mData;
                    mLatestPosition = position;
                    saveWordBook(new SaveWordBookDTO(mWordBookDTO.id));
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    @Override
    public void getBookDetailInfoSuccess(WordBookDTO mBookDTO, BOOK_STATUS_ENUM mStatusEnum) {
        // A null detail keeps the previous selection.
        if (mBookDTO != null) {
            mWordBookDTO = mBookDTO;
        }
    }

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        ProcessDialogUtil.show(getActivity());
        mPresenter.saveWordBook(saveWordBookDTO);
    }

    @Override
    public void saveWordBookSuccess(ServiceResult<Boolean> result) {
        // The tapped book counts as current only after the server confirms the save. The two posts
        // tell other screens to reload book and statistics data before this screen closes.
        mCurWordBookDTO = mWordBookDTO;
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        getActivity().finish();
    }

    @Override
    public void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        mPresenter.getLearnedWordBookList(queryLearnedBookDTO);
    }

    @Override
    public void getLearnedWordBookListSuccess(ServiceResult<LearnedWordBookResult> result) {

        // Rows are built off the main thread. For a current book plus two other books, the list is
        // header, studying row, header, two book rows and footer, six items in all. The footer is
        // added only when at least one other row exists.
        ThreadUtil.getInstance().execute(() -> {
            if (result.data != null) {
                final List<WordBookItem> items = new ArrayList<>();
                if (result.data.currentBook != null) {
                    items.add(new WordBookItem(WordBookItem.TYPE_HEADER, "正在学习"));
                    items.add(new WordBookItem(WordBookItem.TYPE_BOOK_UESR_STUDYING, result.data.currentBook));
                    mCurWordBookDTO = result.data.currentBook;
                } else {
                    mHandler.sendEmptyMessage(MSG_WHTA_DATA_CUR_EMPTY_SUCCESS);
                }
                if (!CollectionUtils.isEmpty(result.data.otherBookList)) {
                    items.add(new WordBookItem(WordBookItem.TYPE_HEADER, "我学习过的"));
                    for (WordBookDTO wordBookDTO : result.data.otherBookList) {
                        items.add(new WordBookItem(WordBookItem.TYPE_BOOK_UESR, wordBookDTO));
                    }
                }

                if (!CollectionUtils.isEmpty(items)) {
                    items.add(new WordBookItem(WordBookItem.TYPE_BOOK_FOOTER));
                }

                // The swap into the shared list and the INIT_DATA handling run together in one
                // posted task, so the adapter never sees a half-filled list.
                mHandler.post(() -> {
                    mLearnedDatas.clear();
                    mLearnedDatas.addAll(items);
                    mHandler.handleMessage(mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS));
                });

            } else {
                // With no data at all, the screen goes straight to the empty placeholder.
                mHandler.sendEmptyMessage(MSG_WHTA_DATA_EMPTY_SUCCESS);
            }


        });
    }

    @Override
    public void sendCurrentWordBookData() {
        // Posts null when no current book has been loaded or saved yet.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.GET_STUDYING_BOOK_DATA_SUCCESS.code, mCurWordBookDTO);
    }

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_setting_learned_book, container, false);
    }

    @Override
    public void initData() {
        // Reads the stored tab, falling back to the field's current value of 0.
        mTab = (int) SPUtil.get("M_BEIDANCI_TAB_SP_KEY", mTab);
        initRecyclerViewData();
        onRefresh();
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Retries with a fresh empty query rather than the shared refresh query.
        getLearnedWordBookList(new QueryLearnedBookDTO());
    }

    @Override
    public void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        ProcessDialogUtil.show(getActivity());
        mPresenter.removeLearnedBook(queryLearnedBookDTO);
    }

    @Override
    public void removeLearnedBookSuccess(ServiceResult<Boolean> result) {
        showMsg("删除教材成功");
        // Only a true result removes the row at mLatestPosition. The single-item removal notice
        // lets the adapter animate that row without rebinding the whole list.
        if (result.data) {
            mLearnedDatas.remove(mLatestPosition);
            mLearnedAdapter.notifyItemRemoved(mLatestPosition);
        }
    }

    @Override
    public void buyWordBookSuccess() {
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until a handler message turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        getLearnedWordBookList(mQueryLearnedBookDTO);
    }
}
