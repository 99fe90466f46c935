/*
 * Shows match levels in a pull-to-refresh list built on BaseQuickAdapter. initData creates the
 * adapter over the shared items list, then wires load-more, item clicks, the layout manager and
 * the refresh listener. A pull calls onRefresh, which re-enables load-more and passes matchInfoDTO
 * to getMatchLevelList, and that method turns the refresh spinner on. A click looks up its item in
 * items by position and branches on the item's view type.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.adapter.MatchLevelListItem;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.adapter.MatchLevelListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.match_info_level_list_view)
    RecyclerView matchLevelListView;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Data list handed to the adapter; click handling reads this same list by position.
     */
    public List<MatchLevelListItem> items = new ArrayList<>();

    public MatchLevelListItemAdapter adapter;

    public MatchLevelListItem item;

    public MatchInfoDTO matchInfoDTO;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_match_word_manage, container, false);
    }

    @Override
    public void initData() {
        adapter = new MatchLevelListItemAdapter(items);
        // Registers this fragment as the load-more listener, tied to the list view it watches.
        adapter.setOnLoadMoreListener(this, matchLevelListView);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(matchLevelListView);
        // Forwards clicks to matchLevleClickListener, passing the adapter field in place of the
        // callback's own adapter argument.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                matchLevleClickListener(adapter, view, position));
        matchLevelListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchLevelListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on before reloading, so paging works again after the refresh.
        adapter.setEnableLoadMore(true);
        getMatchLevelList(matchInfoDTO);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void matchLevleClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes items directly, so items must stay in step with the adapter's data or
        // this can go out of range.
        MatchLevelListItem clickItem = items.get(position);
        switch (clickItem.getItemType()) {
            case MatchLevelListItem.TYPE_LOCKED:
                break;
            case MatchLevelListItem.TYPE_UNLOCK:
                break;
        }
    }

    public void getMatchLevelList(MatchInfoDTO matchInfoDTO) {
        // Shows the swipe layout's spinner while the level list is fetched.
        swipeRefreshLayout.setRefreshing(true);
    }
}
