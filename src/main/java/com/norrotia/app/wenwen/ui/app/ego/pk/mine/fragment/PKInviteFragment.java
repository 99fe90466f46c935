/*
 * Shows the user's PK invitations as a paged list with pull-to-refresh, load-more and a live
 * countdown for each entry. Requests go through the hosting EgoPkMineMainActivity, and results
 * return through the two public success methods. Those methods replace or append items, then
 * restart a one-second repeating CountDownRunnable on mHandler. Each tick recomputes the remaining
 * time and label text for every item in mDatas. The enter button uses that remaining time to
 * decide whether to open EgoPkMainActivity. mCurPageIndex counts pages and is turned into a row
 * offset of pages times 20.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkInviteItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkInviteItemAdapter;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.main.EgoPkMineMainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PKInviteFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private PkInviteItemAdapter mAdapter;
    private PkInviteItem mEntity;
    private List<PkInviteItem> mDatas = new ArrayList<>();
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Pages loaded since the last refresh; the next load-more offset is mCurPageIndex * pageLimit.
     */
    private int mCurPageIndex = 0;
    // 初始化数据，是否有数据
    private boolean hadDataRequest = false;
    private boolean isHideLoadingLayout = false;

    /**
     * One query object is reused for all requests; only pageBegin changes.
     */
    private QueryPkInfoDTO mQueryEgoPkInviteDTO = new QueryPkInfoDTO();
    // 倒计时定时刷新
    private CountDownRunnable mCountDownRunnable = new CountDownRunnable();
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * fragment; CountDownRunnable reposts itself here every second.
     */
    private Handler mHandler = new Handler();

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_mine_invite, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
        mQueryEgoPkInviteDTO.pageLimit = 20;
        // Requests the first page as soon as the views are set up.
        initPkHistoryDataList();
    }

    private void initRecyclerViewData() {
        mAdapter = new PkInviteItemAdapter(mDatas);
        // Disables load-more until the first screen is full.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Item child clicks come through this touch listener; only the enter button is handled.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.m_enter_pk_btn:
                        // position indexes the adapter data, which is mDatas after a first-page
                        // load.
                        mEntity = mAdapter.getData().get(position);
                        // Remaining time is refreshed each second by CountDownRunnable; once it is
                        // 0 the invite counts as closed and the message is shown instead.
                        if(mEntity.mPkInviteDTO.getRemainingTime()>0){
                            openPKFriendPage(mEntity.mPkInviteDTO);
                        }else {
                            showMsg("挑战已经关闭");
                        }
                        break;
                }
            }
        });
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    private void openPKFriendPage(EgoPkInviteDTO mPkInviteDTO){
        Intent intent = new Intent(getActivity(), EgoPkMainActivity.class);
        openRouterPage(intent, mPkInviteDTO);
    }

    private void openRouterPage(Intent intent, EgoPkInviteDTO mPkInviteDTO){
        /* 设置跳转页面参数 */
        Bundle bundle =new Bundle();
        // Extras handed to EgoPkMainActivity: the entry source, the PK id, the friend PK type and
        // the chat room id taken from the invite's groupId.
        bundle.putString("mRouterFrom", PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code);
        bundle.putString("mPkInfoId", mPkInviteDTO.id);
        bundle.putString("mPkType", PK_TYPE_ENUM.TYPE_FRIEND.code);
        bundle.putString("mChatRoomId", mPkInviteDTO.groupId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 刷新之后，重新请求第一页数据
    @Override
    public void onRefresh() {
        showLoadingLayout();
        // Stops the countdown during the reload; a success that returns data restarts it.
        mHandler.removeCallbacks(mCountDownRunnable);
        isHideLoadingLayout = !isHideLoadingLayout;
        // Restarts paging at 0 and re-arms load-more, which loadMoreEnd may have turned off.
        mCurPageIndex = 0;
        mAdapter.setEnableLoadMore(true);
        getFirstPkInviteList();
        mAdapter.clearCountDownTextView();
    }

    public void initPkHistoryDataList(){
        // hadDataRequest keeps its initial false in this class, so every call issues a first-page
        // request.
        if(!hadDataRequest){
            getFirstPkInviteList();
        }
    }

    /**
     * 第一页邀请挑战数据查询
     */
    private void getFirstPkInviteList(){
        mSwipeRefreshLayout.setRefreshing(true);
        // mCurPageIndex is 0 on each path that reaches here, so the first page starts at row 0.
        mQueryEgoPkInviteDTO.pageBegin = mCurPageIndex;
        getFirstPkInviteList(mQueryEgoPkInviteDTO);
    }

    /**
     * 第一页数据查询
     */
    private void getFirstPkInviteList(QueryPkInfoDTO mQueryEgoPkInviteDTO){
        mSwipeRefreshLayout.setRefreshing(true);
        ((EgoPkMineMainActivity) getActivity()).getFirstEgoPkInfoList(mQueryEgoPkInviteDTO);
    }

    // 加载更多，查询后续数据
    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off during a load-more; the load-more success callback turns it back
        // on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 loaded items means the first page was already short; true removes the
        // footer.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
        } else {
            /* 开始页 */
            mQueryEgoPkInviteDTO.pageBegin = mCurPageIndex * mQueryEgoPkInviteDTO.pageLimit;
            getPkInviteList(mQueryEgoPkInviteDTO);
        }
    }

    private void getPkInviteList(QueryPkInfoDTO mQueryEgoPkInviteDTO){
        ((EgoPkMineMainActivity)getActivity()).getEgoPkInfoList(mQueryEgoPkInviteDTO);
    }

    public void getEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> serviceResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Moves the page counter so the next offset grows by 20.
        mCurPageIndex++;
        // 在获取分页数据成功后，移除倒计时
        mHandler.removeCallbacks(mCountDownRunnable);
        // serviceResult must be non-null here, because its data list is read directly.
        if (!CollectionUtils.isEmpty(serviceResult.data)) {
            // A page under 20 rows is the last one.
            if (serviceResult.data.size() < 20){
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            for (EgoPkInviteDTO mEgoPkInviteDTO : serviceResult.data) {
                mEntity = new PkInviteItem(mEgoPkInviteDTO);
                mAdapter.addData(mEntity);
            }
            mAdapter.loadMoreComplete();
            // 请求成功后，重新计时
            mHandler.postDelayed(mCountDownRunnable, 1000);
        } else {
            // Empty page: marks the end, and the countdown removed above stays stopped.
            mAdapter.loadMoreEnd(mLoadMoreEndGone);

        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    public void getFirstEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> serviceResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        // After a refresh reset to 0 this makes 1, so the next load-more requests row 20.
        mCurPageIndex++;
        // Hides the host's loading layout that onRefresh showed.
        hideLoadingLayout();
        // 在获取分页数据成功后，移除倒计时
        mHandler.removeCallbacks(mCountDownRunnable);
        // 刷新的话 记得把旧数据都清掉
        mDatas.clear();
        if (!CollectionUtils.isEmpty(serviceResult.data)) {
            for (EgoPkInviteDTO mEgoPkInviteDTO : serviceResult.data) {
                mEntity = new PkInviteItem(mEgoPkInviteDTO);
                mDatas.add(mEntity);
            }
            // Passes mDatas itself, so the adapter and the fragment share the one list the
            // countdown walks.
            mAdapter.setNewData(mDatas);
            if (serviceResult.data.size() < 20){
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            mNoContentTitle.setVisibility(View.GONE);
            // 请求成功后，重新计时
            mHandler.postDelayed(mCountDownRunnable, 1000);
        } else {
            // Empty result: the list is cleared, paging is ended, the no-content text is shown and
            // the countdown is not restarted.
            mAdapter.setNewData(mDatas);
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoadingLayout(){
        ((EgoPkMineMainActivity)getActivity()).hideLoadingLayout();
    }

    /**
     * 倒计时，定时更新
     */
    class CountDownRunnable implements Runnable{
        @Override
        public void run() {
            // One timestamp per tick, so every item is measured against the same moment.
            Date mNow = new Date();
            // 循环 处理倒计时
            for(int i = 0; i < mDatas.size(); i++){
                EgoPkInviteDTO mPkInviteDTO = mDatas.get(i).mPkInviteDTO;
                // Milliseconds until finishTime; for example, 5500 gives second 5 and the label
                // "5秒后关闭".
                long counttime = mPkInviteDTO.finishTime.getTime() - mNow.getTime();
                long second = counttime/1000;
                String finaltime = second + "秒后关闭";
                // Anything at or below one second counts as closed, so remaining time drops to 0
                // and the enter button refuses to open the PK.
                if(counttime>1000){
                    mPkInviteDTO.finishTime = new Date(mPkInviteDTO.finishTime.getTime());
                    // 更新剩余时间
                    mPkInviteDTO.setRemainingTime(mPkInviteDTO.finishTime.getTime() - mNow.getTime());
                }else {
                    finaltime = "已经关闭";
                    mPkInviteDTO.setRemainingTime(0);
                }
                mPkInviteDTO.setCountTimeStr(finaltime);

            }
            // 通知更新显示
            mAdapter.notifyCountDownTextView();
            // Reposts itself one second later; the chain ends only when removeCallbacks runs in
            // onRefresh, a success callback or onDestroy.
            mHandler.postDelayed(mCountDownRunnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick keeps the repeating runnable from touching the adapter after
        // the fragment is destroyed.
        mHandler.removeCallbacks(mCountDownRunnable);
        super.onDestroy();
    }

}
