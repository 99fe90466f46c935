/*
 * Lets the user pick words from one walkman album's server word list and move them into another
 * album. initView reads the old and new album ids from the intent extras and pre-selects the words
 * stored locally for the new album through greenDAO. onRefresh then asks the presenter for the
 * first page of the old album, the presenter callbacks fill the adapter, and load-more fetches
 * further pages. The selection list mChooseDatas is shared with the adapter, so each change to it
 * is followed by an adapter update. Committing turns the selection into walkman word ids, sends
 * the move through the presenter, and on success posts refresh events and closes the screen.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.word;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.WORD_MODULE_CODE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.dao.WordDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumWordAdapter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumWordItem;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Reached by this router path; initView needs an extras bundle carrying oldAlbumId, newAlbumId and
 * albumName.
 */
@Router(value = {"native.app.ego.walkman.album.wordlist"})
public class EgoWalkmanAlbumWordListActivity extends BaseActivity<EgoWalkmanAlbumWordPresenter, EgoWalkmanAlbumWordModel>
        implements EgoWalkmanAlbumWordProtocol.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "EgoWalkmanAlbumWordList";

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.m_choose_all_btn)
    AppCompatCheckBox mChooseAllBtn;

    private AlbumWordAdapter mAdapter;
    private AlbumWordItem mEntity;
    // Rows shown by the adapter, one per loaded word of the old album; cleared on each first-page
    // load.
    private List<AlbumWordItem> mDatas = new ArrayList<>();
    // Plain words of every page loaded since the last refresh, kept so select-all can copy them
    // into the selection.
    private List<WordDTO> mWordDatas = new ArrayList<>();
    // Selected words, handed to the adapter by reference so it can mark rows as checked; seeded
    // with the words stored locally for the new album.
    private List<WordDTO> mChooseDatas = new ArrayList<>();
    // Passed to every loadMoreEnd call; false keeps the adapter's end-of-list footer visible
    // instead of hiding it.
    private boolean mLoadMoreEndGone = false;
    // Number of pages received since the last refresh; each success callback increments it, and
    // load-more turns it into the next offset.
    private int mCurPageIndex = 0;
    private WordDTODao mWordDTODao;

    // Paging query for the old album, reused for every page; only pageBegin changes between
    // requests.
    private QueryAlbumWordDTO mQueryAlbumWordDTO = new QueryAlbumWordDTO();
    private WalkmanAlbumDTO mWalkmanAlbumDTO = new WalkmanAlbumDTO();
    // Move request whose album ids are set once in initView and whose word id list is rebuilt on
    // each commit.
    private MoveAlbumWordDTO mMoveAlbumWordDTO = new MoveAlbumWordDTO();
    private String newAlbumId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman_album_word_list;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择单词");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
        Bundle bundle = this.getIntent().getExtras();
        // Missing keys fall back to empty strings, but getExtras must return a bundle or these
        // calls throw.
        mWalkmanAlbumDTO.id = bundle.getString("oldAlbumId", "");
        mWalkmanAlbumDTO.name = bundle.getString("albumName", "");
        newAlbumId = bundle.getString("newAlbumId", "");

        // The adapter must exist before getAlbumWordList runs, because its success path hands the
        // selection to the adapter and starts the first page load.
        initRecyclerViewData();

        // Separate query aimed at the target album; mQueryAlbumWordDTO stays on the source album
        // for paging.
        QueryAlbumWordDTO mAlbumWordDTO = new QueryAlbumWordDTO();
        mAlbumWordDTO.albumId = newAlbumId;

        mQueryAlbumWordDTO.albumId = mWalkmanAlbumDTO.id;
        mMoveAlbumWordDTO.newAlbumId = newAlbumId;
        mMoveAlbumWordDTO.oldAlbumId = mWalkmanAlbumDTO.id;
        getAlbumWordList(mAlbumWordDTO);
    }

    private void initRecyclerViewData() {
        // Both lists are passed by reference, so later changes to them appear once the adapter is
        // notified.
        mAdapter = new AlbumWordAdapter(mDatas, mChooseDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the word's detail screen, passing its WordDTO as a parcelable under
                // M_EGO_WORD_BEAN.
                mEntity = mAdapter.getData().get(position);
                Intent intent = new Intent(EgoWalkmanAlbumWordListActivity.this, EgoWordDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("M_EGO_WORD_BEAN", mEntity.mWordDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox is flipped by hand and the word is removed before it may be
                // re-added. For an unchecked box, checked is false, so the box becomes checked and
                // the word is added. A second tap sees true, unchecks the box and only removes the
                // word.
                mEntity = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.m_choose_btn:
                        if (view instanceof CheckBox) {
                            boolean checked = ((CheckBox) view).isChecked();
                            ((CheckBox) view).setChecked(!checked);

                            mChooseDatas.remove(mEntity.mWordDTO);
                            if (!checked) {
                                mChooseDatas.add(mEntity.mWordDTO);
                            }

                            mAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Shows the spinner at once, because the first page load starts from initView through
        // getAlbumWordList.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_commit_btn:
                // With nothing selected the user only sees a prompt and no request is sent.
                if (CollectionUtils.isEmpty(mChooseDatas)) {
                    showMsg("请选择单词");
                    break;
                }
                // The id list of the shared DTO is rebuilt from the current selection on every
                // commit.
                mMoveAlbumWordDTO.walkmanWordIdList.clear();
                for (WordDTO mWordDTO : mChooseDatas) {
                    mMoveAlbumWordDTO.walkmanWordIdList.add(mWordDTO.walkmanWordId);
                }
                moveWalkmanAlbumWord(mMoveAlbumWordDTO);
                break;
        }
        return true;
    }

    @Override
    public void moveWalkmanAlbumWord(MoveAlbumWordDTO moveAlbumWordDTO) {
        // The progress dialog opens before the presenter request starts.
        ProcessDialogUtil.show(this);
        mPresenter.moveWalkmanAlbumWord(moveAlbumWordDTO);
    }

    @Override
    public void moveWalkmanAlbumWordSuccess(ServiceResult<Boolean> result) {
        // Only a true result counts as success; false leaves the screen open with the selection
        // intact.
        if (result.data) {
            showMsg("移动单词成功");
            mMoveAlbumWordDTO.walkmanWordIdList.clear();
            // Three events tell other screens to reload the album lists and the statistics, and
            // deliver the move DTO, whose id list has already been cleared. Then the screen
            // closes.
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_WALKMAN_ALBUM_DATA_LIST.code,
                    OBSERVABLE_CODE.REFRESH_WALKMAN_ALBUM_DATA_LIST.describe);
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
                    OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
            mPresenter.mRxManager.post(OBSERVABLE_CODE.MOVE_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, mMoveAlbumWordDTO);
            finish();
        }
    }

    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        mPresenter.getBookWordList(mAlbumWordDTO);
    }

    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        // The first page always starts at offset 0, whatever pageBegin the query held before.
        mAlbumWordDTO.pageBegin = 0;
        mPresenter.getFirstBookWordList(mAlbumWordDTO);
    }

    @Override
    public void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The page counts even when it is empty, so the next load-more offset moves forward.
        ++mCurPageIndex;
        if (!CollectionUtils.isEmpty(result.data.data)) {
            LogUtil.d(TAG, result.data.data.size());
            mWordDatas.addAll(result.data.data);
            // A page shorter than pageLimit is the last one. With a limit of 20 and 7 words
            // returned, the 7 rows are added and load-more is ended.
            if (result.data.data.size() < mQueryAlbumWordDTO.pageLimit) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            for (WordDTO mWordDTO : result.data.data) {
                mEntity = new AlbumWordItem(mWordDTO);
                mAdapter.addData(mEntity);
            }
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }

        // Swipe-to-refresh is re-enabled after every page, whatever its content.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        ++mCurPageIndex;
        // Both lists are cleared before filling, so a refresh replaces the old rows instead of
        // appending to them.
        mDatas.clear();
        mWordDatas.clear();
        if (!CollectionUtils.isEmpty(result.data.data)) {
            mWordDatas.addAll(result.data.data);
            for (WordDTO mWordDTO : result.data.data) {
                mEntity = new AlbumWordItem(mWordDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);
            // Here the server total, not the page size, decides whether more pages exist.
            if (result.data.total < mQueryAlbumWordDTO.pageLimit) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            mAdapter.setNewData(mDatas);
            // An empty result shows the no-content text and leaves the adapter with an empty list.
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }


    // Loads the words already stored locally for the target album, so they start out selected.
    @Override
    public void getAlbumWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        // Filters the local word table by the current user's token, the target album id and the
        // walkman word-list module code. The rows are wrapped in a successful ServiceResult so
        // they take the same success path as a network result.
        QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao.queryBuilder().where(
                WordDTODao.Properties.MToken.eq(WenWenApplication.currentUser().token),
                WordDTODao.Properties.AlbumId.eq(mAlbumWordDTO.albumId),
                WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code)
        );
        mQueryBuilder.list();
        getAlbumWordListSuccess(new ServiceResult<>(true, new PageResult<>(mQueryBuilder.list())));
    }

    @Override
    public void getAlbumWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        if (!CollectionUtils.isEmpty(result.data.data)) {
            // Local words are appended to whatever is already selected; the first network page is
            // requested either way.
            mChooseDatas.addAll(result.data.data);
            mAdapter.setChooseDatas(mChooseDatas);
        }

        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mCurPageIndex = 0;
        // Resets paging: page index 0 gives pageBegin 0, and load-more is re-enabled after any
        // earlier loadMoreEnd.
        mQueryAlbumWordDTO.pageBegin = mCurPageIndex * mQueryAlbumWordDTO.pageLimit;
        mAdapter.setEnableLoadMore(true);
        getFirstBookWordList(mQueryAlbumWordDTO);
    }

    @OnCheckedChanged(R.id.m_choose_all_btn)
    public void onCheckAllChange(CompoundButton mCompoundButton, boolean checked) {
        // Select-all replaces the selection. Checking copies every loaded word; unchecking empties
        // it, including the words pre-selected from the local album.
        mChooseDatas.clear();
        if (checked) {
            mChooseDatas.addAll(mWordDatas);
        }
        mAdapter.setChooseDatas(mChooseDatas);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer loaded rows than one page means the first page was already the last. Otherwise the
        // offset is pages loaded times the limit: after two successful loads with a limit of 20,
        // the next request starts at 40.
        if (mAdapter.getData().size() < mQueryAlbumWordDTO.pageLimit) {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            mQueryAlbumWordDTO.pageBegin = mCurPageIndex * mQueryAlbumWordDTO.pageLimit;
            getBookWordList(mQueryAlbumWordDTO);
        }
    }
}
