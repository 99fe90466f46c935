/*
 * Shows a level challenge as a swipeable stack of cards, one for each level from the first up to
 * the user's current level. The host EgoBeiDanciMainActivity makes the requests and hands results
 * back to the public success and error methods. getBookStatisticsSuccess builds mDatas and
 * mCardAdapter. getSectionListSuccess then fills in section ids, unit text and stars for cards
 * that already exist. Page selection and the start button both request section data through the
 * activity. A first-use guide flag is kept in SPUtil so the overlay is shown until it has been
 * dismissed once.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.guideview.Guide;
import com.norrotia.app.wenwen.library.view.widget.guideview.GuideBuilder;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.EgoBeiDanciMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.adapter.GuanQiaItem;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter.CardPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter.ShadowTransformer;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.component.ChuanGuanSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * des: 闯关挑战Fragment
 */
public class ChuanGuanMainFragment extends BaseFragment {
    private static final String TAG = "ChuanGuanMainFragment";
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_blur_view)
    ImageView mBlurView;

    /**
     * Created in the constructor; used only to post the delayed scroll and loading-hide runnables.
     */
    private Handler mHandler;
    private List<GuanQiaItem> mDatas = new ArrayList<>();
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Holds the item most recently built or selected; getBookStatisticsSuccess reuses it after its
     * loop, where it is the current (last) level.
     */
    private GuanQiaItem mEntity;
    private String bookId;
    private String bookName;
    private Guide mGuide;


    /**
     * Guards getFirstgetBookStatistics so the first load runs only once per fragment instance.
     */
    private boolean hadDataRequest = false;
    private static final String M_IS_FIRST_USE_CHUANGUAN_SP_KEY = "M_IS_FIRST_USE_CHUANGUAN_SP_KEY";
    /**
     * True is also the fallback passed to SPUtil.get, so the guide shows when nothing has been
     * stored yet.
     */
    private boolean M_IS_FIRST_USE_CHUANGUAN = true;
    private boolean isMaskShow = false;

    /**
     * -1 means no cards have been built yet, and onViewClicked ignores taps.
     */
    private int mLatestCardPosition = -1;
    private OnMyPageChangeListener myPageChangeListener;

    public ChuanGuanMainFragment() {
        this.mHandler = new Handler();
    }

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_chuangguan_main, null);
    }

    @Override
    public void initData() {
        Glide.with(this)
                .load(R.mipmap.chuanguang_blur_bg)
                .bitmapTransform(new BlurTransformation(getActivity(), 20, 10))
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade(300)
                .into(mBlurView);
        M_IS_FIRST_USE_CHUANGUAN = (boolean) SPUtil.get(M_IS_FIRST_USE_CHUANGUAN_SP_KEY, M_IS_FIRST_USE_CHUANGUAN);
        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // these values become the ciku id and name on every card.
        bookId = getArguments().getString("EGO_USER_BOOK_ID");
        bookName = getArguments().getString("EGO_USER_BOOK_NAME");
        initViewPagerData();
    }

    private void initViewPagerData() {
        myPageChangeListener = new OnMyPageChangeListener();
        mViewPager.addOnPageChangeListener(myPageChangeListener);
    }

    @OnClick(R.id.m_begin_cg_btn)
    public void onViewClicked() {
        if (mLatestCardPosition != -1) {
            mEntity = mDatas.get(mLatestCardPosition);
            // Cards are built with mGuangQiaId set to the level number (i + ""), so equality means
            // the real section id has not arrived yet. This branch only syncs:
            // getSectionListSuccess hides the dialog and stores the id, and the user must tap
            // again to start.
            if (StringUtils.equals(mEntity.mGuangQiaId, mEntity.mCurGuangQiaName)) {
                //没有设置关卡id,就要先同步一下
                ProcessDialogUtil.show(getActivity());
                getSectionList(new QuerySectionCardDTO(mEntity.mCurGuangQiaName, 1));
            } else {
                // Passes the real section id, the level index and the ciku id to the content
                // screen.
                Intent intent = new Intent(getActivity(), ChuanGuanContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("M_SECTION_ID", mEntity.mGuangQiaId);
                bundle.putString("M_SECTION_INDEX", mEntity.mCurGuangQiaName);
                bundle.putString("M_CIKU_ID", mEntity.mCikuId);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }


    //当前用户以前的学习记录返回结果
    public void getBookStatisticsSuccess(ServiceResult<BookStatisticsDTO> result) {
        // Every path below ends by hiding this loading layout, either directly or from a posted
        // runnable.
        showLoadingLayout();
        if (result.data != null) {
            mDatas.clear();
            BookStatisticsDTO bookStatisticsDTO = result.data;
            String mCikuId = bookId;
            String mCikuName = bookName;
            // 构建从第一关到当前关卡的所有卡片
            mCardAdapter = new CardPagerAdapter(getActivity());
            // Builds levels 1..curSection, so a curSection of 0 gives no cards. For example,
            // curSection 5 gives five cards, and only the fifth is TYPE_CURRENT, each labelled
            // with the total level count.
            for (int i = 1; i <= bookStatisticsDTO.curSection; i++) {
                if (i == bookStatisticsDTO.curSection) {
                    //TODO 当前用户当前关卡
                    mEntity = new GuanQiaItem(GuanQiaItem.TYPE_CURRENT, mCikuId, i + "", i + "", mCikuName, "共" + bookStatisticsDTO.totalSection + "关", i);
                } else {
                    //TODO 当前用户以前关卡
                    mEntity = new GuanQiaItem(GuanQiaItem.TYPE_NORMAL, mCikuId, i + "", i + "", mCikuName, "共" + bookStatisticsDTO.totalSection + "关", i);
                }
                mDatas.add(mEntity);
                mCardAdapter.addCardItem(mEntity);
            }
            // A new transformer is bound to each newly built adapter, because the adapter is
            // rebuilt on every result.
            mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // With only one or two cards, requests section data for the current level (mEntity,
            // the last built item) right away, using 2 as the second argument.
            if (mDatas.size() < 3 && mDatas.size() > 0) {
                getSectionList(new QuerySectionCardDTO(mEntity.mCurGuangQiaName, 2));
            }
        }
        //让viewpager动画滑动到指定节点上
        if (!CollectionUtils.isEmpty(mDatas)) {
            // Example: with 5 cards the target is index 4. Because 4 >= 3, the pager first jumps
            // silently to index 1, then after 250 ms animates to 4. With 3 or fewer cards it jumps
            // straight to the last index.
            mLatestCardPosition = mDatas.size() - 1;
            if (mLatestCardPosition >= 3) {
                mLatestCardPosition = mLatestCardPosition - 3;
                // The null check covers the case where the view was unbound before the delay ran.
                // The 500 ms post still hides loading in that case.
                mHandler.postDelayed(() -> {
                    if (mViewPager != null) {
                        mLatestCardPosition += 3;
                        mViewPager.setCurrentItem(mLatestCardPosition, true);
                        hideLoadingLayout();
                    }
                }, 250l);
                mHandler.postDelayed(() -> {
                    hideLoadingLayout();
                }, 500l);
            } else {
                hideLoadingLayout();
            }
            // Runs synchronously before either posted runnable, so for long lists this is the jump
            // to the position three cards back.
            mViewPager.setCurrentItem(mLatestCardPosition, false); //设置为当前指定的索引
            // Scaling is turned on only after the adapter and the start position are set.
            mCardShadowTransformer.enableScaling(true);
        } else {
            hideLoadingLayout();
        }
    }

    public void showGuideView() {
        // Shown only while the first-use flag is still true and no overlay is already visible,
        // which avoids stacking duplicates.
        if (M_IS_FIRST_USE_CHUANGUAN && !isMaskShow) {
            GuideBuilder builder = new GuideBuilder();
            // Highlights the start button with rounded padding and blocks outside touches. It does
            // not auto-dismiss, so onDismiss fires only when the guide is closed explicitly.
            builder.setAlpha(180)
                    .setTargetViewId(R.id.m_begin_cg_btn)
                    .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
                    .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
                    .setOverlayTarget(false)
                    .setAutoDismiss(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    isMaskShow = true;
                }

                @Override
                public void onDismiss() {
                    isMaskShow = false;
                    // Persisting false means the guide never shows again for this stored key.
                    M_IS_FIRST_USE_CHUANGUAN = false;
                    SPUtil.put(M_IS_FIRST_USE_CHUANGUAN_SP_KEY, M_IS_FIRST_USE_CHUANGUAN);
                }
            });
            builder.addComponent(new ChuanGuanSimpleComponent(getActivity()));
            mGuide = builder.createGuide();
            mGuide.setShouldCheckLocInWindow(false);
            mGuide.show(getActivity());
        }
    }

    /**
     * 获取section列表
     */
    public void getSectionList(QuerySectionCardDTO querySectionCardDTO) {
        ((EgoBeiDanciMainActivity) getActivity()).getSectionList(querySectionCardDTO);
    }

    public void getSectionListSuccess(ServiceResult<PageResult<List<SectionCardDTO>>> result) {
        // Hides the progress dialog opened by onViewClicked; it is called on every result,
        // including page-change fetches that opened no dialog.
        ProcessDialogUtil.hide();
        if (!CollectionUtils.isEmpty(result.data.data)) {
            List<SectionCardDTO> sectionCardDTOS = result.data.data;
            for (SectionCardDTO sectionCardDTO : sectionCardDTOS) {

                // section is a 1-based level number, so "3" maps to index 2. It must lie within
                // the mDatas built by getBookStatisticsSuccess.
                int position = Integer.parseInt(sectionCardDTO.section) - 1;
                GuanQiaItem guanQiaItem = mDatas.get(Integer.parseInt(sectionCardDTO.section) - 1);
                // Replacing the level-number placeholder lets onViewClicked launch the content
                // screen on the next tap.
                guanQiaItem.mGuangQiaId = sectionCardDTO.id;
                mDatas.set(Integer.parseInt(sectionCardDTO.section) - 1, guanQiaItem);
                // The adapter may have no view at this position; in that case only the data item
                // is updated.
                CardView mCardView = mCardAdapter.getCardViewAt(position);
                if (mCardView != null) {
                    PercentRelativeLayout mStar1 = (PercentRelativeLayout) mCardView.findViewById(R.id.m_star1);
                    PercentRelativeLayout mStar2 = (PercentRelativeLayout) mCardView.findViewById(R.id.m_star2);
                    PercentRelativeLayout mStar3 = (PercentRelativeLayout) mCardView.findViewById(R.id.m_star3);
                    TextView mUTextView = (TextView) mCardView.findViewById(R.id.m_unit_text);
                    mUTextView.setText(sectionCardDTO.getUnitBuilder());
                    // Stars are revealed cumulatively (star 2 shows the first two). Any other
                    // value shows none, and stars already visible are never hidden here.
                    if (sectionCardDTO.star == 1) {
                        mStar1.setVisibility(View.VISIBLE);
                    }
                    if (sectionCardDTO.star == 2) {
                        mStar1.setVisibility(View.VISIBLE);
                        mStar2.setVisibility(View.VISIBLE);
                    }
                    if (sectionCardDTO.star == 3) {
                        mStar1.setVisibility(View.VISIBLE);
                        mStar2.setVisibility(View.VISIBLE);
                        mStar3.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears this fragment's Rx subscriptions before the base class tears down.
        mRxManager.clear(getContext());
        super.onDestroy();
    }

    public void getBookStatisticsError() {
        showErrorLayout();
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Retries only the statistics request; section data follows from the rebuilt cards.
        getBookStatistics();
    }

    public void getFirstgetBookStatistics() {
        if (!hadDataRequest) {
            showLoadingLayout();
            getBookStatistics();
            // Flipping from false always yields true here, so later calls skip the request.
            hadDataRequest = !hadDataRequest;
        }
    }

    /**
     * The activity performs the request with an empty query DTO.
     */
    public void getBookStatistics() {
        ((EgoBeiDanciMainActivity) getActivity()).getBookStatistics(new QueryBookStatisticsDTO());
    }

    /**
     * 滑动事件监听器
     */
    private class OnMyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.d(TAG, "position:" + position);
            // Stores the selection so the start button acts on the visible card, then fetches
            // section data for that card on every page change.
            mLatestCardPosition = position;
            mEntity = mDatas.get(position);
            getSectionList(new QuerySectionCardDTO(mEntity.mCurGuangQiaName, 2));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
