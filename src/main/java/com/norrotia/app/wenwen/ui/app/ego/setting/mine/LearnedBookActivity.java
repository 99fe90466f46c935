/*
 * Shows two swipeable pages, a LearnedBookFragment under "我的" and a SelfSupportFragment under
 * "全部", above a book detail panel that stays hidden until a book is shown. initView sets up
 * toolbar back navigation, reads a stored tab index and then builds the pager.
 * getBookDetailInfoSuccess fills the panel from a WordBookDTO. When the book's status is not
 * STUFYING, the panel's change button passes the book id to the second page's saveWordBook.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.mine;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.BOOK_STATUS_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.setting.LearnedBookFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.SelfSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with the activity router under this route string, so it can be opened by
 * that path instead of by an explicit intent.
 */
@Router("native.app.ego.ciku.learnedbook")
public class LearnedBookActivity extends BaseSimpleActivity {

    private static final String TAG = LearnedBookActivity.class.getSimpleName();
    /**
     * Fields bound by ButterKnife are left package-private because LearnedBookActivity_ViewBinding
     * assigns them directly from the inflated layout.
     */
    @BindView(R.id.m_cover)
    ImageView mCover;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_word_num_info)
    TextView mWordNumInfo;
    @BindView(R.id.m_delete_book_btn)
    Button mDeleteBookBtn;
    @BindView(R.id.m_change_jiaocai_btn)
    Button mChangeBookBtn;
    @BindView(R.id.m_study_info)
    TextView mStudyInfo;
    @BindView(R.id.m_detail_layout)
    PercentRelativeLayout mDetailLayout;
    @BindView(R.id.m_sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    /**
     * Kept as a field so the change button's listener can reach the page at index 1 after setup.
     */
    private SimpleFragmentPagerAdapter mPagerAdapter;
    /**
     * Defaults to 0, which is also the fallback passed to SPUtil when no value is stored under the
     * key.
     */
    private int mTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_setting_learned_book;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The navigation icon acts like the system back key, so any onBackPressed handling also
        // applies to it.
        mToolbar.setNavigationOnClickListener((view) -> onBackPressed());
        // The result is cast to Integer, so the stored value under this key must be an int, or the
        // cast throws ClassCastException.
        mTab = (Integer) SPUtil.get("M_BEIDANCI_TAB_SP_KEY", mTab);

        initViewPagerData();
    }

    private void initViewPagerData() {
        // List order fixes page indices: 0 is LearnedBookFragment and 1 is SelfSupportFragment,
        // which the change button relies on.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new LearnedBookFragment());
        mFragments.add(new SelfSupportFragment());
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // Titles map to pages by position, so this array must keep the same length and order as
        // mFragments.
        mSlidingTabs.setViewPager(mViewPager, new String[]{"我的", "全部"});
        // A limit equal to the page count (2) keeps both fragments attached while the user
        // switches tabs, so neither page is rebuilt on swipe.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
    }

    /**
     * The book tapped on 全部, handed on by SelfSupportFragment as to AllBookActivity: its detail
     * panel, whose 换教材 saves the book through that page ("切换教材成功" and the refresh events).
     */
    public void getBookDetailInfoSuccess(WordBookDTO mBookDTO, BOOK_STATUS_ENUM mStatusEnum) {
        mName.setText(mBookDTO.getBookName());
        mWordNumInfo.setText(mBookDTO.getWordNumInfo());
        // The price text goes into the study-info field.
        mStudyInfo.setText(mBookDTO.getPriceInfo());
        // The application context ties the image load to the app rather than to this activity. The
        // book's photo code is appended to the download URL, a failed load falls back to the
        // default cover, and ALL caches both the source and the cropped result.
        Glide.with(WenWenApplication.getAppContext())
                .load("https://attach.app.example/consumer-attachment/action/attachment/downLoad?code=" + mBookDTO.photo)
                .centerCrop()
                .error(R.mipmap.img_default_cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCover);
        // The delete button never appears in this panel.
        mDeleteBookBtn.setVisibility(View.GONE);
        // Example: a book with status STUFYING hides the change button, and any other status shows
        // it.
        mChangeBookBtn.setVisibility(mStatusEnum == BOOK_STATUS_ENUM.STUFYING ? View.GONE : View.VISIBLE);
        // The listener is replaced on every call, so it always captures the most recently shown
        // mBookDTO.
        mChangeBookBtn.setOnClickListener((view) -> {
            // The panel closes before the save request is sent, so its outcome is reported through
            // the second page.
            mDetailLayout.setVisibility(View.GONE);
            ((SelfSupportFragment) mPagerAdapter.getItem(1)).saveWordBook(new SaveWordBookDTO(mBookDTO.id));
        });
        // The panel is made visible only after every field is filled.
        mDetailLayout.setVisibility(View.VISIBLE);
    }
}
