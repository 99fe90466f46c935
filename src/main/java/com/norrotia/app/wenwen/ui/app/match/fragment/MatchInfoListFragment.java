/*
 * Shows a paged, pull-to-refresh list of matches. initData connects a MatchInfoListItemAdapter
 * over matchInfoListItems and registers the refresh and load-more callbacks. onRefresh and
 * onLoadMoreRequested both change the shared matchInfoQueryDTO and call getMatchInfoList, which
 * starts the spinner and hands the query to the presenter. The presenter then calls
 * getMatchInfoListSuccess, which stops the spinner, replaces or appends rows depending on
 * pageBegin, and decides whether more pages may be requested. initData uses the bound views, so
 * the binding must be in place before it runs.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment;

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
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.DateUtil;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoQueryDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.match.fragment.adapter.MatchInfoListItem;
import com.norrotia.app.wenwen.ui.app.match.fragment.adapter.MatchInfoListItemAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchInfoListFragment extends BaseFragment<MatchMainPresenter, MatchMainModel>
        implements MatchMainProtocol.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list shared with the adapter. It is cleared on a first-page response and appended
     * to for later pages.
     */
    private List<MatchInfoListItem> matchInfoListItems = new ArrayList<>();

    /**
     * Created in initData; the refresh, load-more and success paths all use it, so they depend on
     * initData having run first.
     */
    private MatchInfoListItemAdapter adapter;

    @BindView(R.id.match_info_list_view)
    RecyclerView matchInfoListView;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.no_match_info_content)
    TextView noMathcInfoContent;

    /**
     * One query object is reused for every request; onRefresh, onLoadMoreRequested and the success
     * callback change its paging fields in place.
     */
    private MatchInfoQueryDTO matchInfoQueryDTO = new MatchInfoQueryDTO();

    private boolean isRquesingData = false;

    private MatchInfoListItem item;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_match_info_list, container, false);
    }

    @Override
    public void initData() {
        adapter = new MatchInfoListItemAdapter(matchInfoListItems);
        adapter.setOnLoadMoreListener(this, matchInfoListView);
        // Keeps load-more from firing while the rows do not yet fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(matchInfoListView);
        // The lambda's parameter named adapter hides the field, so the field is passed explicitly
        // as this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> matchInfoClickListener(this.adapter, view, position));

        matchInfoListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchInfoListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    public void matchInfoClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into matchInfoListItems, the list this adapter was
        // built over.
        MatchInfoListItem matchInfoListItem = matchInfoListItems.get(position);
        MatchInfoDTO matchInfoDTO = matchInfoListItem.matchInfoDTO;

        DateUtil.formatDate(new Date());

    }

    @Override
    public void onRefresh() {
        // Setting pageBegin to 0 makes the next success response replace the rows instead of
        // appending to them.
        matchInfoQueryDTO.pageBegin = 0;
        // Turns load-more back on after an earlier loadMoreEnd switched it off at the end of the
        // data.
        adapter.setEnableLoadMore(true);
        getMatchInfoList(matchInfoQueryDTO);
    }

    /**
     * 请求下一页的数据
     */
    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is disabled while a next page loads, so the two requests do not overlap;
        // getMatchInfoListSuccess or the short-list branch below turns it back on.
        swipeRefreshLayout.setEnabled(false);
        //加载下一页的数据
        if (adapter.getData().size() < 20) {
            // Fewer than 20 rows in total ends paging without a request; for example, 12 rows stop
            // here, while 35 rows go on to fetch the next page.
            adapter.loadMoreEnd(true);
            swipeRefreshLayout.setEnabled(true);
        } else {
            matchInfoQueryDTO.setNexPageBegin();
            getMatchInfoList(matchInfoQueryDTO);
        }
    }

    @Override
    public void getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO) {
        // Refresh and load-more requests both show the spinner; getMatchInfoListSuccess stops it.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getMatchInfoList(matchInfoQueryDTO);
    }

    /**
     * 获取比赛列表成功
     */
    @Override
    public void getMatchInfoListSuccess(ServiceResult<PageResult<List<MatchInfoDTO>>> serviceResult) {

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
        // pageIndex counts successful responses, but the paging decisions in this class read
        // pageBegin instead.
        matchInfoQueryDTO.pageIndex++;

        // Old rows are dropped on a first-page response; later pages are appended.
        if (matchInfoQueryDTO.pageBegin == 0) {
            matchInfoListItems.clear();
        }

        // serviceResult.data is the PageResult, and its data field holds the rows; an empty list
        // takes the else branch.
        if (!CollectionUtils.isEmpty(serviceResult.data.data)) {
            for (MatchInfoDTO matchInfoDTO : serviceResult.data.data) {
                item = new MatchInfoListItem(matchInfoDTO);
                matchInfoListItems.add(item);
            }
            adapter.setNewData(matchInfoListItems);
            // A page shorter than 20 rows is treated as the last one: 15 rows end load-more, while
            // 20 leave it on so that scrolling asks for another page.
            if (serviceResult.data.data.size() < 20) {
                adapter.loadMoreEnd(true);
            }
            noMathcInfoContent.setVisibility(View.GONE);
        } else {
            // When no rows come back, load-more ends and the empty-state text is shown.
            adapter.loadMoreEnd(true);
            noMathcInfoContent.setVisibility(View.VISIBLE);
        }

    }
}
