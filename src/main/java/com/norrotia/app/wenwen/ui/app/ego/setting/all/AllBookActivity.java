/*
 * Lets the user pick a word book, with a toolbar, a pager with two tabs and a detail panel for one
 * chosen book. Its fragments call the view methods here, and these forward each request to the
 * presenter. The presenter answers through the matching success methods, which pass the result to
 * the fragment at pager index 0 or 1, so the fragment order set in initViewPagerData must not
 * change. Saving or buying a book posts refresh events on the presenter's RxManager so other
 * screens can reload. The detail panel's buttons read mWordBookDTO, so getBookDetailInfoSuccess
 * must fill it before they are clicked.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all;

import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.BOOK_STATUS_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.PackageFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.SelfSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词 - 教材页面
 */
@Router("native.app.ego.ciku.allbook")
public class AllBookActivity extends BaseActivity<AllBookPresenter, AllBookModel> implements AllBookProtocol.View {
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_cover)
    ImageView mCover;
    @BindView(R.id.m_detail_layout)
    PercentRelativeLayout mDetailLayout;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_word_num_info)
    TextView mWordNumInfo;
    @BindView(R.id.m_study_info)
    TextView mStudyInfo;
    @BindView(R.id.m_delete_book_btn)
    Button mDeleteBookBtn;
    @BindView(R.id.m_change_jiaocai_btn)
    Button mChangeBookBtn;
    private SimpleFragmentPagerAdapter mPagerAdapter;
    /**
     * Book shown in the detail panel. Only getBookDetailInfoSuccess sets it, and the panel buttons
     * and saveWordBookSuccess read it.
     */
    private WordBookDTO mWordBookDTO;
    /**
     * Tab index restored in initView. saveWordBookSuccess sends it to the study screen and uses it
     * to index EgoMainFragment.M_TITLE_ARR, so it must stay inside that array.
     */
    private int mTab = 0;
    /**
     * The clicked panel button sets this just before the save call. saveWordBookSuccess then opens
     * the study screen when it is false, or only shows a message when it is true.
     */
    private boolean isChangeWordBook = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_setting_all_book;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The field's current value, 0, is passed as the fallback, and the returned value is cast
        // to Integer.
        mTab = (Integer) SPUtil.get("M_BEIDANCI_TAB_SP_KEY", mTab);
        initViewPagerData();
    }

    private void initViewPagerData() {
        // Index 0 is SelfSupportFragment and index 1 is PackageFragment. Every cast of
        // mPagerAdapter.getItem in this class relies on this order, and the two tab titles below
        // follow it.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new SelfSupportFragment());
        mFragments.add(new PackageFragment());
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mSlidingTabs.setViewPager(mViewPager, new String[]{"自选", "套餐"});
        // The limit equals the page count, 2, so the pager keeps both pages alive while the other
        // tab is shown.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    // The package tab starts loading its combo list only when the user selects it,
                    // not when the screen opens.
                    case 1:
                        //套餐页面
                        ((PackageFragment) mPagerAdapter.getItem(1)).initComboDataList();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getBookDetailInfoSuccess(WordBookDTO mBookDTO, BOOK_STATUS_ENUM mStatusEnum) {
        // A null book leaves the panel as it was and keeps the previous mWordBookDTO.
        if (mBookDTO != null) {
            mWordBookDTO = mBookDTO;
            mName.setText(mBookDTO.getBookName());
            mWordNumInfo.setText(mBookDTO.getWordNumInfo());
            mStudyInfo.setText(mBookDTO.getPriceInfo());
            // The cover is loaded by appending the book's photo code to the attachment download
            // address. Glide crops it to fill the view, caches it on disk and falls back to the
            // default cover on error.
            Glide.with(WenWenApplication.getAppContext())
                    .load("https://attach.app.example/consumer-attachment/action/attachment/downLoad?code=" + mBookDTO.photo)
                    .centerCrop()
                    .error(R.mipmap.img_default_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mCover);
            // The delete button is always hidden here. The change button is hidden only when
            // mStatusEnum's code equals BOOK_STATUS_ENUM.STUFYING's code, and is shown for any
            // other status.
            mDeleteBookBtn.setVisibility(View.GONE);
            mChangeBookBtn.setVisibility(StringUtils.equals(BOOK_STATUS_ENUM.STUFYING.code, mStatusEnum.code)
                    ? View.GONE : View.VISIBLE);
            mDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // Fragments call this to start a query. The presenter answers through
        // getWordStageListSuccess, which passes the result to the tab at index 0. The publisher
        // and book list methods below work the same way.
        mPresenter.getWordStageList(queryWordStageDTO);
    }

    @Override
    public void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).getWordStageListSuccess(result);
    }

    @Override
    public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        mPresenter.getWordPublisherList(queryWordPublisherDTO);
    }

    @Override
    public void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).getWordPublisherListSuccess(result);
    }

    @Override
    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        mPresenter.getWordBookList(queryWordBookDTO);
    }

    @Override
    public void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).getWordBookListSuccess(result);
    }

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.saveWordBook(saveWordBookDTO);
    }

    @Override
    public void saveWordBookSuccess(ServiceResult<Boolean> result) {
        // The panel closes in both branches.
        mDetailLayout.setVisibility(View.GONE);
        // Example: with mTab 1 and book name "A B", the route gets bookName=A%20B, mTab=1 and
        // mTitle=M_TITLE_ARR[1]. The name is URI-encoded so that spaces or ampersands cannot break
        // the query string.
        if (!isChangeWordBook) {
            //跳转到单词学习主页
            Routers.open(this, ROUTER_CODE.EGO_BEIDANCI_MAIN.code + "?bookName=" + Uri.encode(mWordBookDTO.getBookName()) + "&mTab=" + mTab + "&mTitle=" + EgoMainFragment.M_TITLE_ARR[mTab]);
        } else {
            showMsg("切换教材成功");
        }
        // Both events are posted after either branch, so listeners reload the current book and the
        // statistics.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    }

    @Override
    public void saveWordBook2(SaveWordBookDTO saveWordBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.saveWordBook2(saveWordBookDTO);
    }

    @Override
    public void saveWordBookSuccess2(ServiceResult<Boolean> result) {
        //变更成功
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.BUY_WORD_BOOK_SUCCESS.code, OBSERVABLE_CODE.BUY_WORD_BOOK_SUCCESS.describe);
        finish();
    }

    @Override
    public void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // No request is sent. The buyed flag already in the DTO is wrapped in a success result and
        // delivered at once, as if the presenter had answered.
        queryHasBuyWordBookSuccess(new ServiceResult<>(true, queryLearnedBookDTO.buyed));
    }

    @Override
    public void queryHasBuyWordBookSuccess(ServiceResult<Boolean> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).queryHasBuyWordBookSuccess(result);
    }

    @Override
    public void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.buyWordBook(queryLearnedBookDTO);
    }

    @Override
    public void buyWordBookSuccess(ServiceResult<Integer> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).buyWordBookSuccess(result);
        // After the fragment has handled the purchase, the book and statistics refresh events let
        // other screens reload.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    }

    @Override
    public void showExchangeWenDouDialog(Integer mWenDou) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).showExchangeWenDouDialog(mWenDou);
    }

    @Override
    public void getComboDataList(QueryComboDTO mQueryComboDTO) {
        mPresenter.getComboDataList(mQueryComboDTO);
    }

    @Override
    public void getFirstComboDataList(QueryComboDTO mQueryComboDTO) {
        mPresenter.getFirstComboDataList(mQueryComboDTO);
    }

    @Override
    public void getComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {
        ((PackageFragment) mPagerAdapter.getItem(1)).getComboDataListSuccess(result);
    }

    @Override
    public void getFirstComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {
        ((PackageFragment) mPagerAdapter.getItem(1)).getFirstComboDataListSuccess(result);
    }

    @Override
    public void exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO) {

    }

    @Override
    public void exchangeBookSuccess(ServiceResult<Integer> result) {

    }

    @Override
    public void getUserDetail() {
        mPresenter.getUserDetail();
    }

    /**
     * The user's ticket field is passed to the self-select tab's exchangeBookSuccess as the
     * exchange result.
     */
    @Override
    public void getUserDetailSuccess(ServiceResult<UserBean> result) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).exchangeBookSuccess(new ServiceResult<>(true, result.data.ticket));
    }

    @Override
    public void getUserDetailForVip() {
        mPresenter.getUserDetailForVip();
    }

    @Override
    public void getUserDetailForVipSuccess(ServiceResult<UserBean> result) {
        // Only the vip field of the app-wide current user is updated. No other field from the
        // response is copied.
        WenWenApplication.currentUser().vip = result.data.vip;
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the self-select tab's first query runs again with an
        // empty query object.
        getWordStageList(new QueryWordStageDTO());
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        mPresenter.userShareApp(mUserShareDTO);
    }

    @OnClick({R.id.m_to_beidanci_btn, R.id.m_dismiss_btn, R.id.m_change_jiaocai_btn})
    public void onViewClicked(View view) {
        // Both save buttons send the same book id and differ only in the flag. The flag must be
        // set before saveWordBook, because saveWordBookSuccess reads it later.
        switch (view.getId()) {
            case R.id.m_to_beidanci_btn:
                //进入当前教材
                isChangeWordBook = false;
                saveWordBook(new SaveWordBookDTO(mWordBookDTO.id));
                break;
            case R.id.m_dismiss_btn:
                mDetailLayout.setVisibility(View.GONE);
                break;
            case R.id.m_change_jiaocai_btn:
                //切换至当前教材
                isChangeWordBook = true;
                saveWordBook(new SaveWordBookDTO(mWordBookDTO.id));
                break;
            default:
                break;
        }
    }

    @Override
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {

    }

    /**
     * Wraps the current book in a success result for the self-select tab's getBookInfoSuccess.
     */
    @Override
    public void getCurrentWordBookDataSuccess(WordBookDTO mCurWordBookDTO) {
        ((SelfSupportFragment) mPagerAdapter.getItem(0)).getBookInfoSuccess(new ServiceResult<>(true, mCurWordBookDTO));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open detail panel, and only a second press leaves the screen.
        if (mDetailLayout.getVisibility() == View.VISIBLE) {
            mDetailLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
