/*
 * A word search screen. The query is submitted by the keyboard's search action, the toolbar search
 * item or pull-to-refresh, and the presenter fetches results in pages of 20 that the success
 * callbacks put into one list. Row 0 of that list holds the search history, which is read from and
 * written to a local greenDAO table on a worker thread and then applied on the main thread through
 * mHandler. Tapping a result opens the meaning screen for that word and records it in the history.
 * mCurPageIndex counts the pages received, and the next page starts at offset mCurPageIndex * 20.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QuerySearchWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WORD_MODULE_CODE;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.dao.WordDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;
import com.norrotia.app.wenwen.ui.app.ego.word.meaning.EgoWordMeaningActivity;
import com.norrotia.app.wenwen.ui.app.ego.word.search.adapter.WordSearchAdapter;
import com.norrotia.app.wenwen.ui.app.ego.word.search.adapter.WordSearchItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 单词查询界面
 */
@Router("native.app.ego.word.search")
public class EgoWordSearchActivity extends BaseActivity<EgoWordSearchPresenter, EgoWordSearchModel> implements EgoWordSearchProtocol.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	private static final String TAG = "EgoWordSearchActivity";

	@BindView(R.id.m_search_text)
	ClearEditText mSearchText;
	@BindView(R.id.m_toolbar)
	Toolbar mToolbar;
	@BindView(R.id.m_swipe_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.m_recycler_view)
	RecyclerView mRecyclerView;

	private WordSearchAdapter mAdapter;
	/**
	 * This list is shared with the adapter. Index 0 is kept for the history item and search
	 * results follow it.
	 */
	private List<WordSearchItem> mDatas = new ArrayList<>();
	private WordSearchItem mEntity;
	/**
	 * Passed to loadMoreEnd. With false, the "no more data" footer stays visible instead of being
	 * hidden.
	 */
	private boolean mLoadMoreEndGone = false;
	/**
	 * Reset to 0 by each new search and increased by each successful page, so it always equals the
	 * number of pages loaded for the current query.
	 */
	private int mCurPageIndex = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_app_ego_word_search;
	}

	@Override
	public void initView() {
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationOnClickListener(v -> finish());

		// The adapter must exist before the history load starts, because the handler messages that
		// this load sends call mAdapter.
		initRecyclerViewData();

		initSearchHistoryList();
	}

	/**
	 * 初始化搜索历史数据
	 */
	private void initSearchHistoryList() {
		// The database read runs on a worker thread. The insert into mDatas and the refresh
		// message are queued on the same main-thread handler in that order, so the row is added
		// before notifyDataSetChanged runs.
		ThreadUtil.getInstance().execute(() -> {
			List<WordDTO> mWordDTOS = getSearchHistoryList();
			mHandler.post(() -> mDatas.add(0, new WordSearchItem(WordSearchItem.TYPE_HISTORY, mWordDTOS)));
			mHandler.sendEmptyMessage(MSG_WHTA_INIT_HISTORY_DATA_SUCCESS);
		});
	}

	/**
	 * 初始化列表数据
	 */
	private void initRecyclerViewData() {
		mAdapter = new WordSearchAdapter(this, mDatas);
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
		mRecyclerView.setNestedScrollingEnabled(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Position 0 is the history row and not a single word, so taps on it are not
				// handled here.
				if (position != 0) {
					mEntity = mAdapter.getData().get(position);
					Intent intent = new Intent(mContext, EgoWordMeaningActivity.class);
					Bundle bundle = new Bundle();
					// The tapped word travels to the meaning screen as a Parcelable under this
					// key.
					bundle.putParcelable("M_EGO_WORD_BEAN", mEntity.mWordDTO);
					intent.putExtras(bundle);
					mContext.startActivity(intent);

					//添加至查询历史
					addSearchHistory(mEntity.mWordDTO);
				}
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_word_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.m_cancel_btn:
				finish();
				break;
			case R.id.m_search_btn:
				// The toolbar search button takes the same path as pull-to-refresh, including the
				// empty-query check.
				onRefresh();
				break;
		}
		return true;
	}

	/**
	 * 获取首页数据
	 */
	@Override
	public void getFirstSearchWordList(QuerySearchWordDTO pMQuerySearchWordDTO) {
		// The spinner is started here because this call may come from the menu or the keyboard,
		// not only from a pull gesture.
		mSwipeRefreshLayout.setRefreshing(true);
		mPresenter.getFirstSearchWordList(pMQuerySearchWordDTO);
	}

	@Override
	public void getFirstSearchWordListSuccess(ServiceResult<List<WordDTO>> pServiceResult) {
		mSwipeRefreshLayout.setRefreshing(false);
		// After the first page the index is 1, so the next load-more asks for offset 20.
		mCurPageIndex++;
		mDatas.clear();
		// Each fresh search rebuilds the history row from the database before the results are
		// appended, so row 0 shows the latest history.
		mDatas.add(new WordSearchItem(WordSearchItem.TYPE_HISTORY, getSearchHistoryList()));
		if (!CollectionUtils.isEmpty(pServiceResult.data)) {
			for (WordDTO mWenDouJiLuDTO : pServiceResult.data) {
				mEntity = new WordSearchItem(mWenDouJiLuDTO);
				mDatas.add(mEntity);
			}
			mAdapter.setNewData(mDatas);

			// A page shorter than 20 is taken as the last one. For example, 7 results end loading,
			// while exactly 20 results leave load-more enabled.
			if (pServiceResult.data.size() < 20) {
				mAdapter.loadMoreEnd(mLoadMoreEndGone);
			}
		} else {
			mAdapter.setNewData(mDatas);
			mAdapter.loadMoreEnd(mLoadMoreEndGone);
		}
	}

	/**
	 * 获取搜索数据
	 */
	@Override
	public void getSearchWordList(QuerySearchWordDTO pMQuerySearchWordDTO) {
		mPresenter.getSearchWordList(pMQuerySearchWordDTO);
	}

	@Override
	public void getSearchWordListSuccess(ServiceResult<List<WordDTO>> pServiceResult) {
		mSwipeRefreshLayout.setRefreshing(false);
		mCurPageIndex++;
		if (!CollectionUtils.isEmpty(pServiceResult.data)) {
			if (pServiceResult.data.size() < 20) {
				mAdapter.loadMoreEnd(mLoadMoreEndGone);
			}

			for (WordDTO mWenDouJiLuDTO : pServiceResult.data) {
				mEntity = new WordSearchItem(mWenDouJiLuDTO);
				mAdapter.addData(mEntity);
			}
			mAdapter.loadMoreComplete();
		} else {
			mAdapter.loadMoreEnd(mLoadMoreEndGone);
		}
		// This turns pull-to-refresh back on after onLoadMoreRequested disabled it, so a refresh
		// and a page load never run at the same time.
		mSwipeRefreshLayout.setEnabled(true);
	}

	@Override
	public void onLoadMoreRequested() {
		mSwipeRefreshLayout.setEnabled(false);
		LogUtil.e(TAG, "onLoadMoreRequested");
		//数据未填充完整
		if (mAdapter.getData().size() < 20 ) {
			mAdapter.loadMoreEnd(true);
			mSwipeRefreshLayout.setEnabled(true);
		} else {
			// The query text is read again from the box, so editing it between pages changes the
			// query used for later pages.
			getSearchWordList(new QuerySearchWordDTO(mCurPageIndex * 20, StringUtils.trim(mSearchText.getText().toString())));
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// An empty or blank query only shows a message. The spinner is stopped because a pull
		// gesture has already started it.
		if (StringUtils.isEmpty(StringUtils.trim(mSearchText.getText().toString()))) {
			showMsg("查询内容不能为空");
			mSwipeRefreshLayout.setRefreshing(false);
		} else {
			mCurPageIndex = 0;
			// Load-more is turned back on because an earlier loadMoreEnd may have switched it off
			// for the previous query.
			mAdapter.setEnableLoadMore(true);
			getFirstSearchWordList(new QuerySearchWordDTO(0, StringUtils.trim(mSearchText.getText().toString())));
		}
	}

	/**
	 * 获取搜索历史
	 */
	private List<WordDTO> getSearchHistoryList() {
		WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
		QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao.queryBuilder()
				.where(WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_SEARCH_WORD_HISTORY.code))
				.orderDesc(WordDTODao.Properties.UpdateTime);
		// Returns history entries newest first by UpdateTime, capped at 10.
		return mQueryBuilder.count() >= 10 ? mQueryBuilder.limit(10).list() : mQueryBuilder.list();
	}

	/**
	 * 添加搜索历史
	 */
	private void addSearchHistory(WordDTO pMWordDTO) {
		ThreadUtil.getInstance().execute(() -> {
			WordDTODao mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
			List<WordDTO> mWordDTOList = getSearchHistoryList();
			// The listed history rows, up to ten, are deleted and then inserted again as one batch
			// together with the picked word.
			mWordDTODao.deleteInTx(mWordDTOList);
			if (!CollectionUtils.isEmpty(mWordDTOList)) {
				// A word already in history, going by WordDTO.equals, is taken out and re-added with
				// the current time, so it becomes the newest entry.
				if (mWordDTOList.contains(pMWordDTO)) {
					mWordDTOList.remove(pMWordDTO);
				}
			}
			// A fresh time stamp makes the picked word sort first in the next history read.
			pMWordDTO.setUpdateTime(new Date());
			pMWordDTO.setModuleCode(WORD_MODULE_CODE.CODE_SEARCH_WORD_HISTORY.code);
			mWordDTOList.add(pMWordDTO);
			mWordDTODao.insertInTx(mWordDTOList);

			// The history is read again after the insert so that row 0 matches the database order
			// and the cap of ten.
			List<WordDTO> mHistoryList = getSearchHistoryList();
			// Row 0 is replaced on the main thread, and the following message refreshes only that
			// row.
			mHandler.post(() -> mDatas.set(0, new WordSearchItem(WordSearchItem.TYPE_HISTORY, mHistoryList)));
			mHandler.sendEmptyMessage(MSG_WHTA_UPDATE_HISTORY_DATA_SUCCESS);
		});
	}

	// 软键盘搜索监听事件
	@OnEditorAction(R.id.m_search_text)
	public boolean onSearchKeyClick(TextView v, int actionId, KeyEvent event) {
		// Only the search action starts a query, but returning true reports every editor action as
		// handled.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (StringUtils.isEmpty(StringUtils.trim(mSearchText.getText().toString()))) {
				showMsg("查询内容不能为空");
				mSwipeRefreshLayout.setRefreshing(false);
			} else {
				mCurPageIndex = 0;
				mAdapter.setEnableLoadMore(true);
				getFirstSearchWordList(new QuerySearchWordDTO(0, StringUtils.trim(mSearchText.getText().toString())));
			}
		}
		return true;
	}

	/**
	 * 发送消息
	 */
	private static final int MSG_WHTA_INIT_HISTORY_DATA_SUCCESS = 1001;
	private static final int MSG_WHTA_UPDATE_HISTORY_DATA_SUCCESS = 1002;
	/**
	 * 处理UI界面的数据
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_WHTA_INIT_HISTORY_DATA_SUCCESS:
					mAdapter.notifyDataSetChanged();
					break;
				case MSG_WHTA_UPDATE_HISTORY_DATA_SUCCESS:
					mAdapter.notifyItemChanged(0);
					break;
			}
			super.handleMessage(msg);
		}
	};
}
