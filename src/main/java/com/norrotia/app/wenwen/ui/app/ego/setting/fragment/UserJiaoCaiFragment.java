/*
 * Shows the user's word books in a swipe-to-refresh list and reports taps on a book to the hosting
 * EgoSettingActivity. A load runs as getBookInfo, then the activity, then
 * getLearnedWordBookListSuccess. That method builds the rows on a ThreadUtil worker thread and
 * posts them to mHandler, which swaps them into the adapter-backed list. Removing a book relies on
 * mLatestPosition, which the click handler records. Every call that reaches the activity casts
 * getActivity() to EgoSettingActivity, so the fragment must be hosted by that activity.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.fragment;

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
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.ego.setting.EgoSettingActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookItem;

import java.util.ArrayList;
import java.util.List;

public class UserJiaoCaiFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Message code used to hand a finished row list from the worker thread to mHandler.
     */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    @BindView(R.id.m_learned_recyclerview)
    RecyclerView mLearnedRecyclerView;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    private WordBookAdapter mLearnedAdapter;

    /**
     * Backing list shared with mLearnedAdapter; it is changed only on the handler's thread so the
     * adapter never sees a half-built list.
     */
    private List<WordBookItem> mLearnedDatas = new ArrayList<>();
    /**
     * Index of the last tapped book row; removeLearnedBookSuccess removes the row at this index.
     */
    private int mLatestPosition = 0;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_user_jiaocai, container, false);
    }

    @Override
    public void initData() {
        // The adapter and refresh listener must exist before getBookInfo, because the load
        // callbacks use both.
        initRecyclerViewData();
        getBookInfo();
    }
    
    private void initRecyclerViewData() {
        mLearnedAdapter = new WordBookAdapter(mLearnedDatas);
        mLearnedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLearnedRecyclerView.setAdapter(mLearnedAdapter);
        mLearnedRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击分类不能操作
                if (mLearnedDatas.get(position).getItemType() != WordBookItem.TYPE_HEADER
                        && mLearnedDatas.get(position).getItemType() != WordBookItem.TYPE_BOOK_FOOTER) {
                    //标记当前操作的postion
                    WordBookDTO wordBookDTO = (WordBookDTO) mLearnedDatas.get(position).mData;
                    // The studying row is reported with code BOOK_STUDYING; any other book row is
                    // reported as BOOK_LEARNED.
                    if(mLearnedDatas.get(position).getItemType() == WordBookItem.TYPE_BOOK_UESR_STUDYING){
                        getBookDetailInfoSuccess(wordBookDTO, "BOOK_STUDYING");
                    }else{
                        getBookDetailInfoSuccess(wordBookDTO, "BOOK_LEARNED");
                    }

                    // Recorded after the detail request, so removeLearnedBookSuccess later acts on
                    // this row.
                    mLatestPosition = position;
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    @Override
    public void onRefresh() {
        getBookInfo();
    }

    public void getBookInfo() {
        // Shows the spinner; every branch of getLearnedWordBookListSuccess turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        getLearnedWordBookList(new QueryLearnedBookDTO());
    }


    //获取教材详情
    public void getBookDetailInfoSuccess(WordBookDTO mWordBookDTO, String code){
        ((EgoSettingActivity)getActivity()).getBookDetailInfoSuccess(new ServiceResult<>(Boolean.TRUE, code, mWordBookDTO));
    }

    //跳转所有
    public void gotoAllFragment(){
        ((EgoSettingActivity)getActivity()).gotoAllFragment();
    }

    //移除我学习过的教材
    public void removeLearnedBookSuccess(ServiceResult<Boolean> result) {
        // Only a true result changes the list. Example: rows [header, studying, footer] and
        // position 1; after the removal the list is [header, footer].
        if (result.data) {
            mLearnedDatas.remove(mLatestPosition);
            mLearnedAdapter.notifyItemRemoved(mLatestPosition);
            // Drops a header left directly above the footer with no books under it. Continuing the
            // example, index 0 is a header and index 1 the footer, so index 0 is removed, leaving
            // [footer].
            if (mLatestPosition > 0 && mLatestPosition < mLearnedDatas.size()
                    && mLearnedDatas.get(mLatestPosition - 1).getItemType() == WordBookItem.TYPE_HEADER
                    && mLearnedDatas.get(mLatestPosition).getItemType() == WordBookItem.TYPE_BOOK_FOOTER) {
                mLearnedDatas.remove(mLatestPosition - 1);
                mLearnedAdapter.notifyItemRemoved(mLatestPosition - 1);
            }
            /**
             * 少于2 等于移除“我学习过的”类型标签和间隔标签
             * 直接清空数据，刷新
             */
            if (mLearnedDatas.size() <= 2) {
                // With two rows or fewer, only leftover header or footer rows remain, so the list
                // is emptied; the example's single footer is cleared here.
                mLearnedDatas.clear();
                mLearnedAdapter.setNewData(mLearnedDatas);
            }
        }

    }

    public void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO){
        ((EgoSettingActivity)getActivity()).getLearnedWordBookList(queryLearnedBookDTO);
    }

    public void getLearnedWordBookListSuccess(ServiceResult<LearnedWordBookResult> result) {
        // Null data hides the list and shows the no-content title.
        if (result.data != null) {
            mLearnedDatas.clear();
            // Empties the visible list at once while the new rows are built in the background.
            mLearnedAdapter.notifyDataSetChanged();

            // Without a current book the fragment reports that no textbook is set and moves to the
            // all-books fragment.
            if(result.data.currentBook == null){
                mSwipeRefreshLayout.setRefreshing(false);
                mLearnedRecyclerView.setVisibility(View.GONE);
                mNoContentTitle.setVisibility(View.VISIBLE);
                showMsg("你还未设置教材");
                gotoAllFragment();
                return;
            }

            // The worker fills only a local list and never touches mLearnedDatas. Example: two
            // other books produce six rows: header, studying book, header, two book rows, footer.
            ThreadUtil.getInstance().execute(()->{
                List<WordBookItem> items = new ArrayList<>();
                //正在学习
                items.add(new WordBookItem(WordBookItem.TYPE_HEADER, "正在学习"));
                //添加正在学习详情
                items.add(new WordBookItem(WordBookItem.TYPE_BOOK_UESR_STUDYING, result.data.currentBook));
                //添加其他学习过的教材详情
                if (!CollectionUtils.isEmpty(result.data.otherBookList)) {
                    //我学习过的
                    items.add(new WordBookItem(WordBookItem.TYPE_HEADER, "我学习过的"));
                    //添加详情
                    for (WordBookDTO wordBookDTO : result.data.otherBookList) {
                        items.add(new WordBookItem(WordBookItem.TYPE_BOOK_UESR, wordBookDTO));
                    }
                }

                items.add(new WordBookItem(WordBookItem.TYPE_BOOK_FOOTER));
                // Hands the finished rows back through mHandler, since the list and views must be
                // changed on that handler's thread.
                mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS, items).sendToTarget();
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            mLearnedRecyclerView.setVisibility(View.GONE);
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handler() without arguments uses the Looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    mLearnedDatas.clear();
                    // The list is cleared again because the handler may run after other changes
                    // made since the background build began.
                    mLearnedDatas.addAll((List<WordBookItem>) msg.obj);
                    mLearnedRecyclerView.setVisibility(View.VISIBLE);
                    mNoContentTitle.setVisibility(View.GONE);
                    mLearnedAdapter.setNewData(mLearnedDatas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
