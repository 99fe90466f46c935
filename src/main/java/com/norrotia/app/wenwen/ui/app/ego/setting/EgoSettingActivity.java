/*
 * Hosts a two-page screen for choosing a word book: page 0 holds UserJiaoCaiFragment with the
 * user's own books, and page 1 holds AllJiaoCaiFragment, which browses stages, publishers and
 * books. Each request reaches this activity through its View methods and goes on to the presenter,
 * and each success callback is handed back to the fragment at a fixed pager position by casting
 * the adapter item. A detail panel shows the book held in mCurWordBookDTO. Its buttons save that
 * book, then either just switch to it or open the main route, or they confirm and remove it. Saves
 * and purchases post refresh events on the presenter's RxManager so other screens reload book and
 * statistics data.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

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
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.fragment.AllJiaoCaiFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.fragment.UserJiaoCaiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity under the route string, so Routers.open with that string starts it.
 */
@Router("native.app.ego.ciku.set")
public class EgoSettingActivity extends BaseActivity<EgoSettingPresenter, EgoSettingModel> implements EgoSettingProtocol.View {
    //已经学习的
    public static final String BOOK_LEARNED = "BOOK_LEARNED";
    //正在学习中
    public static final String BOOK_STUDYING = "BOOK_STUDYING";
    //全部的
    public static final String BOOK_ALL = "BOOK_ALL";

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


    /**
     * Book last shown in the detail panel, read by every panel button. It starts as an empty DTO
     * so the handlers have an object to read before any detail has arrived.
     */
    private WordBookDTO mCurWordBookDTO = new WordBookDTO();


    /**
     * Chosen by the panel button just before saving and read in saveWordBookSuccess: true means
     * only switch books, false means navigate to the main route afterwards.
     */
    private boolean isChangeWordBook = true;
    /**
     * Kept so callbacks can reach the fragments by position: 0 is the user's books and 1 is all
     * books.
     */
    private SimpleFragmentPagerAdapter mPagerAdapter;
    //当前选中的Tab
    private int mTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_setting;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);


        //设置返回监听
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Restores the last tab from shared preferences, with the current 0 as default. It becomes
        // the mTab route parameter and the index into EgoMainFragment.M_TITLE_ARR, so the stored
        // value must stay within that array.
        mTab = (int) SPUtil.get("M_BEIDANCI_TAB_SP_KEY", mTab);

        //初始化ViewPager相关数据
        initViewPagerData();
    }

    /**
     * The order of the fragments added here must match the casts elsewhere, which treat item 0 as
     * UserJiaoCaiFragment and item 1 as AllJiaoCaiFragment. A different order would throw
     * ClassCastException.
     */
    private void initViewPagerData() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new UserJiaoCaiFragment());
        mFragments.add(new AllJiaoCaiFragment());
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mSlidingTabs.setViewPager(mViewPager, new String[]{"我的", "全部"});
        // A limit equal to the page count, 2, stops ViewPager from destroying either page while
        // the other is shown, so forwarded results always land on a live fragment.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time the all-books page is selected, the stage list is queried again with
                // an empty filter. Returning to page 0 triggers nothing.
                switch (position){
                    //其他Tab
                    case 1:
                        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).getWordStageList(new QueryWordStageDTO());
                        break;
                    default:break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //-----------------------------------处理教材设置--------------------------------

    @Override
    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        mPresenter.getWordStageList(queryWordStageDTO);
    }

    /**
     * Like the other *Success methods here, this does no work of its own. It casts the pager item
     * at the fragment's fixed index and passes the result through unchanged.
     */
    @Override
    public void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).getWordStageListSuccess(result);
    }

    @Override
    public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        mPresenter.getWordPublisherList(queryWordPublisherDTO);
    }

    @Override
    public void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).getWordPublisherListSuccess(result);
    }

    @Override
    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        mPresenter.getWordBookList(queryWordBookDTO);
    }

    @Override
    public void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).getWordBookListSuccess(result);
    }

    //-----------------------------------选中教材--------------------------------

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        // The progress dialog is shown before the presenter call. It covers the whole save, so the
        // same book can't be submitted twice while waiting.
        ProcessDialogUtil.show(this);
        mPresenter.saveWordBook(saveWordBookDTO);
    }

    /**
     * Hides the panel, then branches on isChangeWordBook. The two refresh events are posted in
     * both branches, after navigating or after showing the toast.
     */
    @Override
    public void saveWordBookSuccess(ServiceResult<Boolean> result) {
        mDetailLayout.setVisibility(View.GONE);
        if(!isChangeWordBook){
            // For example, with bookId 12 and mTab 1, this opens the main route with
            // "?bookId=12&bookName=<encoded name>&mTab=1&mTitle=" followed by M_TITLE_ARR[1]. Only
            // the book name is URI-encoded; the title is appended as is.
            Routers.open(this, ROUTER_CODE.EGO_BEIDANCI_MAIN.code +
                    "?bookId="+mCurWordBookDTO.id+
                    "&bookName="+Uri.encode(mCurWordBookDTO.getBookName())+
                    "&mTab="+mTab+
                    "&mTitle="+ EgoMainFragment.M_TITLE_ARR[mTab]
            );
        }else {
            showMsg("切换教材成功");
        }
        //通知刷新首页个人数据
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);

    }

    @Override
    public void getBookDetailInfoSuccess(ServiceResult<WordBookDTO> result) {
        // With null data the panel keeps its earlier state and mCurWordBookDTO keeps the previous
        // book.
        if(result.data!=null) {
            mCurWordBookDTO = result.data;
            mName.setText(mCurWordBookDTO.getBookName());
            mWordNumInfo.setText(mCurWordBookDTO.getWordNumInfo());
            mStudyInfo.setText(mCurWordBookDTO.getPriceInfo());


            // Builds the cover URL by appending the book's photo code to the download address. The
            // application context ties the Glide request to the app rather than this activity, and
            // a load failure shows the default cover.
            Glide.with(WenWenApplication.getAppContext())
                    .load("https://attach.learning-app.example/consumer-attachment/action/attachment/downLoad?code="
                            + mCurWordBookDTO.photo)
                    .centerCrop()
                    .error(R.mipmap.img_default_cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mCover);

            // The switch button is hidden only when the result code equals "BOOK_STUDYING",
            // because that book is already the current one. Any other code, including null, shows
            // the button.
            mChangeBookBtn.setVisibility(BOOK_STUDYING.equals(result.code) ? View.GONE : View.VISIBLE);
            // The panel is made visible last, after all its fields are filled.
            mDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    //-----------------------------------我的教材--------------------------------

    @Override
    public void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        mPresenter.getLearnedWordBookList(queryLearnedBookDTO);
    }

    /**
     * Feeds the user's list to page 0. When the result carries a current book, that book is also
     * wrapped in a new successful ServiceResult and sent to page 1, so the all-books page knows
     * the active book without another request.
     */
    @Override
    public void getLearnedWordBookListSuccess(ServiceResult<LearnedWordBookResult> result) {
        ((UserJiaoCaiFragment)mPagerAdapter.getItem(0)).getLearnedWordBookListSuccess(result);

        //同时把当前教材的信息交给全部教材页
        if(result.data!=null&&result.data.currentBook!=null) {
            ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).getBookInfoSuccess(new ServiceResult<WordBookDTO>(true,result.data.currentBook));
        }
    }

    @Override
    public void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.removeLearnedBook(queryLearnedBookDTO);
    }

    @Override
    public void removeLearnedBookSuccess(ServiceResult<Boolean> result) {
        ((UserJiaoCaiFragment)mPagerAdapter.getItem(0)).removeLearnedBookSuccess(result);
    }

    /**
     * Answers without calling the presenter, using the buyed flag carried in the DTO, so the
     * answer is only as current as the list the flag came from.
     */
    @Override
    public void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        //此部分是走缓存在app中的列表信息查询是否买了
        queryHasBuyWordBookSuccess(new ServiceResult<Boolean>(true,queryLearnedBookDTO.buyed) );

    }

    @Override
    public void queryHasBuyWordBookSuccess(ServiceResult<Boolean> result) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).queryHasBuyWordBookSuccess(result);
    }

    @Override
    public void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // As with saving, the dialog is shown before the presenter call. The success path then
        // updates page 1 and posts the same two refresh events as a save.
        ProcessDialogUtil.show(this);
        mPresenter.buyWordBook(queryLearnedBookDTO);
    }

    @Override
    public void showExchangeWenDouDialog(Integer mWenDou) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).showExchangeWenDouDialog(mWenDou);
    }

    @Override
    public void buyWordBookSuccess(ServiceResult<Integer> result) {
        ((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).buyWordBookSuccess(result);

        //购买成功,则自动刷新已经学习的书籍列表,以及对应的统计信息
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    }

    public void gotoAllFragment() {
        // Smooth-scrolls to page 1. If the pager was on page 0, this fires onPageSelected, which
        // reloads the stage list.
        mViewPager.setCurrentItem(1,true);
    }

    //-----------------------------------分享app--------------------------------
    public void showShareBottomSheet() {
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        mPresenter.userShareApp(mUserShareDTO);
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



    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();

        // After the base retry handling, reloads the user's book list with an empty query, the
        // same data that fills page 0.
        getLearnedWordBookList(new QueryLearnedBookDTO());
    }

    /**
     * Back first closes an open detail panel and stops there. Otherwise the activity finishes only
     * when AllJiaoCaiFragment.dissmissBottomSheet returns true; a false return consumes the press.
     */
    @Override
    public void onBackPressed() {
        //如果弹出图书详情,则消除
        if(mDetailLayout.getVisibility()==View.VISIBLE){
            mDetailLayout.setVisibility(View.GONE);
            return;
        }

        if(((AllJiaoCaiFragment)mPagerAdapter.getItem(1)).dissmissBottomSheet()) super.onBackPressed();
    }

    @OnClick({R.id.m_to_beidanci_btn, R.id.m_dismiss_btn, R.id.m_delete_book_btn, R.id.m_change_jiaocai_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_to_beidanci_btn:
                // The flag is set before saveWordBook because saveWordBookSuccess reads it later
                // to decide to navigate. Both save buttons send the id of mCurWordBookDTO.
                isChangeWordBook = false;//表明跳转到主页
                saveWordBook(new SaveWordBookDTO(mCurWordBookDTO.id));
                break;
            case R.id.m_dismiss_btn:
                mDetailLayout.setVisibility(View.GONE);
                break;
            case R.id.m_delete_book_btn:
                // The panel is hidden before the dialog opens. The book is removed only from the
                // confirm button, and cancelling just closes the dialog.
                mDetailLayout.setVisibility(View.GONE);
                DialogUtil.showCompatDialog(this, "提示",
                        "确定要删除\n<<" + mCurWordBookDTO.getBookName() + ">>\n吗"
                        , "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtil.dismissDialog();

                                // mCurWordBookDTO is read when the confirm button is clicked, not
                                // when the dialog opens, so the id is that of whatever book the
                                // field holds at that time.
                                removeLearnedBook(new QueryLearnedBookDTO(mCurWordBookDTO.id));
                            }
                        }
                        , "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtil.dismissDialog();
                            }
                        }
                );
                break;
            case R.id.m_change_jiaocai_btn:
                // With the flag true, a successful save only shows the "switched" toast and stays
                // on this screen.
                isChangeWordBook = true;//表明是切换词库,不需要跳转页面
                saveWordBook(new SaveWordBookDTO(mCurWordBookDTO.id));
                break;
        }
    }
}
