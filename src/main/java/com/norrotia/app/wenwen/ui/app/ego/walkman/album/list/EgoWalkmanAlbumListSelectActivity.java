/*
 * Shows the user's walkman albums in a pull-to-refresh list and, when an album row is tapped,
 * posts that album through the presenter's RxManager under the SELECT_WALKMAN_ALBUM_SUCCESS code
 * and then closes the screen. initView sets up the toolbar and the recycler view first, then
 * starts the first load. getUserAlbumDataList() sends an empty QueryWalkmanAlbumDTO to the
 * presenter, whose answer comes back through getUserAlbumDataListSuccess, which rebuilds mDatas
 * and hands it to the adapter. The add-album request shows a progress dialog before it calls the
 * presenter.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItem;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItemAdapter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumModel;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumPresenter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: EgoWalkmanAlbumListSelectActivity
 * Function: 选择单词随身听专辑
 */
@Router("native.app.ego.walkman.album.listselect")
public class EgoWalkmanAlbumListSelectActivity extends BaseActivity<EgoWalkmanAlbumPresenter, EgoWalkmanAlbumModel> implements EgoWalkmanAlbumProtocol.View, SwipeRefreshLayout.OnRefreshListener{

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

    @BindView(R.id.m_add_album_btn)
    AppCompatImageButton mAddAlbumBtn;

    private AlbumItemAdapter mAdapter;

    /**
     * Backing list for the adapter: the same instance is passed to the adapter's constructor and
     * to every setNewData call, and it is rebuilt in place on each successful load.
     */
    private List<AlbumItem> mDatas = new ArrayList<>();

    /**
     * Scratch reference reused both while building rows and while handling a click, so it holds
     * whichever item was built or tapped last.
     */
    private AlbumItem mEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman_album_list;
    }

    @Override
    public void initView() {
        // The toolbar's own title is blanked so that only mToolbarTitle shows the heading text.
        mToolbar.setTitle("");
        mToolbarTitle.setText("专辑列表");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAddAlbumBtn.setVisibility(View.VISIBLE);
        // The adapter and the refresh listener must exist before the first load, because the
        // success callback calls mAdapter.setNewData.
        initRecyclerViewData();
        getUserAlbumDataList();
    }

    @Override
    public void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        // The spinner stays on for the whole request, and only getUserAlbumDataListSuccess turns
        // it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getUserAlbumDataList(mQueryWalkmanAlbumDTO);
    }

    @Override
    public void getUserAlbumDataListSuccess(ServiceResult<List<WalkmanAlbumDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a non-empty result replaces the rows. On a null or empty result mDatas is left as
        // it was and the no-content title is shown. For example, three albums yield four items:
        // three album rows plus the footer.
        if (!CollectionUtils.isEmpty(result.data)) {
            mDatas.clear();
            for (WalkmanAlbumDTO mAlbumDTO: result.data) {
                // 6 marks the selected album, 5 the others
                mEntity = new AlbumItem(mAlbumDTO.selected?6:5, mAlbumDTO);
                mDatas.add(mEntity);
            }

            // trailing item without album data
            mEntity = new AlbumItem(AlbumItem.TYPE_ALBUM_FOOTER, null);
            mDatas.add(mEntity);

            mAdapter.setNewData(mDatas);
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        // Shows a progress dialog, then asks the presenter to create an album from the given query
        // DTO.
        ProcessDialogUtil.show(this);
        mPresenter.addUserAlbumData(mQueryWalkmanAlbumDTO);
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
    public void setUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void addUserAlbumDataSuccess(ServiceResult<String> result) {

    }

    @Override
    public void modifyUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void deleteUserAlbumDataSuccess(ServiceResult<Boolean> result) {

    }

    @Override
    public void getUserAlbumDataList() {
        // This no-argument overload is what initView and pull-to-refresh call, and it always
        // queries with a freshly built QueryWalkmanAlbumDTO.
        getUserAlbumDataList(new QueryWalkmanAlbumDTO());
    }

    /**
     * Wires the adapter to mDatas in a vertical list, with a transparent divider sized
     * text_input_padding_small that acts only as spacing between rows, and sets up the click and
     * refresh handlers.
     */
    private void initRecyclerViewData() {
        mAdapter = new AlbumItemAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding_small)
                .build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row matches what
                // is on screen after the latest setNewData.
                mEntity = (AlbumItem) mAdapter.getData().get(position);
                if (mEntity.getItemType() == AlbumItem.TYPE_ALBUM_FOOTER
                        || mEntity.getItemType() == AlbumItem.TYPE_ALBUM_SIMPLE_HEADER) return;

                // This guard also turns away any row whose data is not an album, such as the
                // footer built with null data, before the cast.
                if (!(mEntity.mData instanceof WalkmanAlbumDTO)) return;
                WalkmanAlbumDTO mWalkmanAlbumDTO = (WalkmanAlbumDTO) mEntity.mData;
                // The album is posted to subscribers of this code before finish(), so whoever
                // listens for it gets the choice as this screen closes.
                mPresenter.mRxManager.post(OBSERVABLE_CODE.SELECT_WALKMAN_ALBUM_SUCCESS.code, mWalkmanAlbumDTO);
                finish();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Turned on at setup so the spinner is visible before the first request is even sent.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the same default query as the first load.
        getUserAlbumDataList();
    }

    @Override
    public void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO) {

    }

    @Override
    public void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO moveAlbumWordDTO) {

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
