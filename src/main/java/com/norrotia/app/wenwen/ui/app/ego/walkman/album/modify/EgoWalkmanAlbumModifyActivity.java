/*
 * Shows one walkman album for editing: its name, a paged list of its words, a rename dialog and a
 * route for moving words to another album. initView reads the album id, name and selected flag
 * from the intent extras, builds the adapter over mDatas and calls onRefresh, which asks the
 * presenter for the first page. getFirstBookWordListSuccess replaces the rows; onLoadMoreRequested
 * and getBookWordListSuccess append later pages, sharing mCurPageIndex and
 * mQueryAlbumWordDTO.pageBegin. A rename goes through the presenter, and when it succeeds the
 * label is updated and refresh events are posted on the presenter's RxManager.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.modify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WORD_MODULE_CODE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.dao.WordDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.InputDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnInputDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumWordAdapter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumWordItem;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumModel;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumPresenter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumProtocol;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

@Router("native.app.ego.walkman.album.modifymain")
public class EgoWalkmanAlbumModifyActivity extends BaseActivity<EgoWalkmanAlbumPresenter, EgoWalkmanAlbumModel>
    implements EgoWalkmanAlbumProtocol.View, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "EgoWalkmanAlbumModifyAc";
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_album_name)
    TextView mAlbumName;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //适配器
    private AlbumWordAdapter mAdapter;
    /**
     * Holds the id and name of the album being edited; the name is overwritten as soon as a
     * non-blank value is committed, before the server answers, while the label changes only in
     * modifyUserAlbumDataSuccess.
     */
    private WalkmanAlbumDTO mWalkmanAlbumDTO = new WalkmanAlbumDTO();

    //Adapter绑定数据
    private List<AlbumWordItem> mDatas = new ArrayList<>();
    /**
     * Scratch reference reused by every row builder and by the click listener, so after any of
     * them runs it just points at the last item touched.
     */
    private AlbumWordItem mEntity;
    /**
     * Raw server words for the pages loaded since the last first-page load, kept beside the
     * adapter rows in mDatas.
     */
    private List<WordDTO> mWordDatas = new ArrayList<>();
    //查询词汇
    private QueryAlbumWordDTO mQueryAlbumWordDTO = new QueryAlbumWordDTO();
    /**
     * selected decides whether a rename success also posts the updated album DTO; mLoadMoreEndGone
     * is passed as the gone flag of every loadMoreEnd call.
     */
    private boolean selected, mLoadMoreEndGone = false;
    private WordDTODao mWordDTODao;
    /**
     * Counts pages received since the last refresh; the next request starts at mCurPageIndex *
     * pageLimit, e.g. after two pages of 20 the offset is 40.
     */
    private int mCurPageIndex = 0;

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // The rows were emptied on the main thread just before; the adapter is told here.
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
        mNoContentTitle.setVisibility(View.VISIBLE);
    }

    /**
     * mDatas has just been refilled from the local word table, so it becomes the adapter's list
     * and the placeholder is hidden.
     */
    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(mDatas);
        mNoContentTitle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman_album_modify;
    }

    @Override
    public void initView() {
        // The toolbar's own title is blanked so only the centred title TextView shows text.
        mToolbar.setTitle("");
        mToolbarTitle.setText("编辑专辑");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Every extra is read as a string; a missing albumId or albumName becomes "" and a missing
        // selected becomes "false".
        Bundle bundle = getIntent().getExtras();
        mWalkmanAlbumDTO.id = bundle.getString("albumId", "");
        mWalkmanAlbumDTO.name = bundle.getString("albumName", "");
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
        // such as "1", gives false.
        selected = Boolean.parseBoolean(bundle.getString("selected", "false"));

        // Every page request carries this album id, since the same query object is reused for
        // refresh and load-more.
        mQueryAlbumWordDTO.albumId = mWalkmanAlbumDTO.id;
        mAlbumName.setText(mWalkmanAlbumDTO.name);
        mWordDTODao = GreenDaoUtil.getInstance().getWordDTODao();
        // The adapter must exist before onRefresh, which calls mAdapter.setEnableLoadMore.
        initRecyclerViewData();
        onRefresh();
    }

    private void initRecyclerViewData() {
        //初始化适配器
        mAdapter = new AlbumWordAdapter(mDatas);
        //开启自动加载
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's WordDTO is passed as a parcelable under "M_EGO_WORD_BEAN" to
                // the word detail screen.
                mEntity = mAdapter.getData().get(position);
                Intent intent = new Intent(EgoWalkmanAlbumModifyActivity.this,
                    EgoWordDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("M_EGO_WORD_BEAN", mEntity.mWordDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner is shown before the first request so the screen does not look empty while it
        // waits.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Rename opens an input dialog prefilled with the current name; move opens the simple album
     * list through the router, passing this album's id as a query parameter.
     */
    @OnClick({R.id.m_rename_btn_layout, R.id.m_move_btn_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_rename_btn_layout:
                InputDialogUtil.showInputDialog(this, "编辑专辑", mWalkmanAlbumDTO.name,
                    "请输入专辑名称", "确定", "取消", new OnInputDialogClickListener() {
                        @Override
                        public void onDismiss(AppCompatDialog mCompatDialog) {

                        }

                        @Override
                        public void onCommit(AppCompatDialog mCompatDialog, String value) {
                            // A name that is empty after trimming, such as "   ", only shows a
                            // message; the dialog stays open for another try.
                            if (StringUtils.isEmpty(StringUtils.trim(value))) {
                                showMsg("专辑名称不能为空");
                            } else {
                                mWalkmanAlbumDTO.name = StringUtils.trim(value);
                                // The dialog is not dismissed here; it closes in
                                // modifyUserAlbumDataSuccess only once the server reports success.
                                modifyUserAlbumData(new QueryWalkmanAlbumDTO(mWalkmanAlbumDTO.id, mWalkmanAlbumDTO.name));
                            }
                        }

                        @Override
                        public void onCancel(AppCompatDialog mCompatDialog) {
                            mCompatDialog.dismiss();
                        }
                    }, true);
                break;
            case R.id.m_move_btn_layout:
                // For album id "a1" the route opened is the list code followed by "?albumId=a1".
                Routers.open(this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_SIMPLE.code + "?albumId=" + mWalkmanAlbumDTO.id);
                break;
            default:
        }
    }

    @Override
    public void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void getUserAlbumDataList() {

    }

    @Override
    public void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        // The progress dialog is shown before the presenter call, so the request starts with it
        // already visible.
        ProcessDialogUtil.show(this);
        mPresenter.modifyUserAlbumData(mQueryWalkmanAlbumDTO);
    }

    @Override
    public void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void getUserAlbumDataListSuccess(ServiceResult<List<WalkmanAlbumDTO>> albumDTOs) {

    }

    @Override
    public void addUserAlbumDataSuccess(ServiceResult<String> result) {

    }

    @Override
    public void setUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void modifyUserAlbumDataSuccess(ServiceResult<Boolean> result) {
        // A false result changes nothing: the dialog stays open and the label keeps the old name.
        if (result.data) {
            showMsg("修改专辑名称成功");
            InputDialogUtil.dismissDialog();
            mAlbumName.setText(mWalkmanAlbumDTO.name);
            // The list refresh event is always broadcast, while the event carrying the whole album
            // DTO is posted only when the screen was opened with selected set to true.
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_WALKMAN_ALBUM_DATA_LIST.code, OBSERVABLE_CODE.REFRESH_WALKMAN_ALBUM_DATA_LIST.describe);
            if (selected) {
                mPresenter.mRxManager.post(OBSERVABLE_CODE.MODIFY_WALKMAN_ALBUM_NAME_SUCCESS.code, mWalkmanAlbumDTO);
            }
        }
    }

    @Override
    public void deleteUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO moveAlbumWordDTO) {
        // Once words have been moved out, this screen closes.
        finish();
    }

    @Override
    public void onRefresh() {
        // Resets paging to offset 0 and re-enables load-more, which an earlier loadMoreEnd may
        // have switched off, before asking for the first page.
        mSwipeRefreshLayout.setRefreshing(true);
        mCurPageIndex = 0;
        mQueryAlbumWordDTO.pageBegin = mCurPageIndex * mQueryAlbumWordDTO.pageLimit;
        //开启自动加载
        mAdapter.setEnableLoadMore(true);
        getFirstBookWordList(mQueryAlbumWordDTO);
    }

    @Override
    public void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO) {
        // A null result is ignored and the rows stay as they were.
        if (mQueryWalkManWordDTO != null) {
            // Rebuilds the rows from the local word table on a worker thread and swaps them into
            // mDatas on the main thread; only words for the current user's token, this album and
            // the walkman module code are included.
            ThreadUtil.getInstance().execute(() -> {
                List<AlbumWordItem> items = new ArrayList<>();
                QueryBuilder<WordDTO> mQueryBuilder = mWordDTODao.queryBuilder().
                    where(WordDTODao.Properties.MToken.eq(WenWenApplication.currentUser().token),
                        WordDTODao.Properties.AlbumId.eq(mWalkmanAlbumDTO.id),
                        WordDTODao.Properties.ModuleCode.eq(WORD_MODULE_CODE.CODE_WALKMAN_WORD_LIST.code));
                List<WordDTO> mWordDTOs = mQueryBuilder.list();
                if (!CollectionUtils.isEmpty(mWordDTOs)) {
                    for (WordDTO mWordDTO : mWordDTOs) {
                        // Runs on the worker thread, so mEntity is also written off the main
                        // thread.
                        mEntity = new AlbumWordItem(AlbumWordItem.TYPE_NO_CHECKBOX, mWordDTO);
                        items.add(mEntity);
                    }
                }
                // mDatas is the list the adapter reads, so it is changed only on the main thread;
                // one of two message codes is sent depending on whether any rows were found.
                mHandler.post(() -> {
                    mDatas.clear();
                    mDatas.addAll(items);
                    mHandler.sendEmptyMessage(items.isEmpty() ? 10002 : 10001);
                });
            });
        }
    }

    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        mPresenter.getBookWordList(mAlbumWordDTO);
    }

    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        // The first-page request always starts at offset 0, whatever pageBegin the caller left in
        // the query.
        mAlbumWordDTO.pageBegin = 0;
        mPresenter.getFirstBookWordList(mAlbumWordDTO);
    }

    /**
     * Appends one further page; mCurPageIndex grows even when the page is empty, and a page
     * shorter than pageLimit, e.g. 7 words with a limit of 20, ends load-more after its rows are
     * added.
     */
    @Override
    public void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        //逻辑实现完成后，接收到数据为止，没有错误的情况下
        mSwipeRefreshLayout.setRefreshing(false);
        //数据成功
        mCurPageIndex++;
        //1.判断是否有数据
        if (!CollectionUtils.isEmpty(result.data.data)) {
            LogUtil.d(TAG, result.data.data.size());
            mWordDatas.addAll(result.data.data);
            if (result.data.data.size() < mQueryAlbumWordDTO.pageLimit) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            //组装adapter数据源
            for (WordDTO mWordDTO : result.data.data) {
                mEntity = new AlbumWordItem(AlbumWordItem.TYPE_NO_CHECKBOX, mWordDTO);
                mAdapter.addData(mEntity);
            }
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        // Pull-to-refresh is switched back on after each appended page.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Replaces all rows with the first page; mCurPageIndex goes from 0 to 1, so the next load-more
     * asks for offset pageLimit.
     */
    @Override
    public void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        //逻辑实现完成后，接收到数据为止，没有错误的情况下
        mSwipeRefreshLayout.setRefreshing(false);
        //数据成功
        mCurPageIndex++;
        mDatas.clear();
        mWordDatas.clear();
        //1.判断是否有数据
        if (!CollectionUtils.isEmpty(result.data.data)) {
            mWordDatas.addAll(result.data.data);
            //组装adapter数据源
            for (WordDTO mWordDTO : result.data.data) {
                mEntity = new AlbumWordItem(AlbumWordItem.TYPE_NO_CHECKBOX, mWordDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);
            // Unlike later pages, this check uses the server's total: a total of 12 with a limit
            // of 20 shows the end footer at once, while 25 keeps load-more active.
            if (result.data.total < mQueryAlbumWordDTO.pageLimit) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            // An empty first page shows only the placeholder; the adapter is told its rows are
            // gone.
            mAdapter.notifyDataSetChanged();
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fewer rows than one page means everything is already loaded, e.g. 15 rows with a limit of 20
     * ends load-more without a request; otherwise the offset follows the pages counted so far.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() < mQueryAlbumWordDTO.pageLimit) {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            return;
        }
        mQueryAlbumWordDTO.pageBegin = mCurPageIndex * mQueryAlbumWordDTO.pageLimit;
        getBookWordList(mQueryAlbumWordDTO);
    }
}
