/*
 * Lists the user's walkman albums under a title row, leaving out the album whose id arrives as the
 * albumId extra. Tapping an album opens the album word list and passes the tapped album's id and
 * name as oldAlbumId and albumName, with the excluded id as newAlbumId. initView builds the
 * recycler view, reads the extra and then requests the albums. The presenter answers through
 * getUserAlbumDataListSuccess, which rebuilds mDatas. When the presenter reports
 * moveWalkmanAlbumWordSuccess, the screen closes.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.list;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItem;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItemAdapter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumModel;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumPresenter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: EgoWalkmanAlbumListSimpleActivity
 * Function: 单词随身听专辑列表
 */
@Router("native.app.ego.walkman.album.listsimple")
public class EgoWalkmanAlbumListSimpleActivity extends BaseActivity<EgoWalkmanAlbumPresenter, EgoWalkmanAlbumModel> implements EgoWalkmanAlbumProtocol.View, SwipeRefreshLayout.OnRefreshListener{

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

    private AlbumItemAdapter mAdapter;

    /**
     * Backing list for the adapter, rebuilt in place on every load result; the first item is
     * always the title row whenever there are albums.
     */
    private List<AlbumItem> mDatas = new ArrayList<>();

    private AlbumItem mEntity;

    /**
     * Id of the album that is kept out of the list and forwarded as newAlbumId; it is an empty
     * string when the albumId extra is absent.
     */
    private String newAlbumId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman_album_list;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择专辑");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecyclerViewData();
        // The launching intent must carry an extras bundle, otherwise getExtras() returns null
        // here. The id is read before the first load is requested, because the result filter
        // compares against it.
        newAlbumId = getIntent().getExtras().getString("albumId", "");
        getUserAlbumDataList();
    }

    @Override
    public void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        // The spinner stays on until getUserAlbumDataListSuccess switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getUserAlbumDataList(mQueryWalkmanAlbumDTO);
    }

    @Override
    public void getUserAlbumDataListSuccess(ServiceResult<List<WalkmanAlbumDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The spinner is always stopped first. On a null or empty result the old rows are cleared and
        // the no-content title is shown.
        if (!CollectionUtils.isEmpty(result.data)) {
            mDatas.clear();

            // title item
            mEntity = new AlbumItem(AlbumItem.TYPE_ALBUM_SIMPLE_HEADER, "选择专辑");
            mDatas.add(mEntity);

            // every album except the one the words are moved to
            for (WalkmanAlbumDTO mAlbumDTO: result.data) {
                // Rows are built only for albums whose id differs from newAlbumId. If the only
                // album returned has that id, the list holds just the title row and the no-content
                // title is shown.
                if (!StringUtils.equals(newAlbumId, mAlbumDTO.id)) {
                    mEntity = new AlbumItem(AlbumItem.TYPE_ALBUM_SIMPLE_NORMAL, mAlbumDTO);
                    mDatas.add(mEntity);
                }
            }

            mAdapter.setNewData(mDatas);
            // Size 1 means only the title row is left. For example, a title plus two albums gives
            // size 3 and hides the title, while a title alone gives size 1 and shows it.
            mNoContentTitle.setVisibility(mDatas.size() > 1 ? View.GONE : View.VISIBLE);
        } else {
            mDatas.clear();
            mAdapter.setNewData(mDatas);
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {

    }

    @Override
    public void addUserAlbumDataSuccess(ServiceResult<String> result) {

    }

    @Override
    public void modifyUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void setUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void deleteUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void getUserAlbumDataList() {
        // Both the first load and pull-to-refresh query with a freshly built QueryWalkmanAlbumDTO.
        getUserAlbumDataList(new QueryWalkmanAlbumDTO());
    }

    private void initRecyclerViewData() {
        // Wires the adapter to mDatas in a vertical list with 1px gray dividers between rows, and
        // sets up the click and refresh handlers.
        mAdapter = new AlbumItemAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEntity = (AlbumItem) mAdapter.getData().get(position);
                // Header and footer rows do nothing when tapped. Every other row built here is
                // TYPE_ALBUM_SIMPLE_NORMAL holding a WalkmanAlbumDTO, so the cast that follows
                // holds.
                if (mEntity.getItemType() == AlbumItem.TYPE_ALBUM_FOOTER
                        || mEntity.getItemType() == AlbumItem.TYPE_ALBUM_SIMPLE_HEADER) return;

                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) mEntity.mData;
                // Only the album name goes through Uri.encode, so characters such as & or ? in a
                // name (for example A&B becoming A%26B) cannot split the query. The ids are
                // appended as they are, and an empty newAlbumId yields an empty newAlbumId=
                // parameter.
                Routers.open(EgoWalkmanAlbumListSimpleActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_WORD_LIST.code
                    + "?oldAlbumId=" + mAlbumDTO.id + "&albumName=" + Uri.encode(mAlbumDTO.name) + "&newAlbumId=" + newAlbumId);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Turned on at setup so the spinner shows before the first request is sent.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO) {

    }

    @Override
    public void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO moveAlbumWordDTO) {
        // This screen closes as soon as the presenter reports that words were moved.
        finish();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the default album query, and the same newAlbumId filter is
        // applied to the result.
        getUserAlbumDataList();
    }

    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {

    }

    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {

    }

    @Override
    public void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {

    }

    @Override
    public void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {

    }
}
