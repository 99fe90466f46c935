/*
 * Binds each row of a mixed list whose type number picks one of several layouts, from home-page
 * sections to course, school, rating and teacher detail blocks. For every row, convert first
 * applies the row's metadata to show or hide the whole block and its header, footer and price
 * parts, then fills the layout for its type. Rows that hold a nested RecyclerView or a banner
 * build their inner adapter once and afterwards only swap data, unless the static M_RESET_DATA
 * flag forces a rebuild. The instance fields are scratch slots shared by all rows and hold
 * whatever the most recent bind left in them.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.entity.main.HeaderBean;
import com.norrotia.app.wenwen.data.entity.main.MetadataBean;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate.ComEvaluateBean;
import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bgabanner.BGABanner;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.BGBannerAdapter;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.BannerCardEntity;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.BannerEntity;
import com.norrotia.app.wenwen.ui.app.adapter.main.entity.DataEmptyEntity;
import com.norrotia.app.wenwen.widget.recyclerheader.RecyclerHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型Adapter
 */

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * 重置数据
     */
    public static boolean M_RESET_DATA = false;
    /**
     * RecyclerView相关
     */
    GridLayoutManager mGridLayoutManager;
    /**
     * Scratch references for the row being bound; each rebind of a list-style row overwrites them,
     * so they never describe more than the last bound row.
     */
    LinearLayoutManager mLayoutManager;
    BaseMultiItemQuickAdapter mAdapter;
    RecyclerView mRecyclerView;
    RecyclerHeaderView mHeaderView;

    /**
     * Banner view and adapter of the last bound banner row; initBannerData replaces the adapter
     * only when the banner list is not empty.
     */
    BGABanner mBgaBanner;
    BGBannerAdapter mBgBannerAdapter;

    /**
     * Last school or course bound by types 8 to 11; each of those cases reads the row's data into
     * these fields before filling its views.
     */
    SchoolBean mSchoolBean;
    CourseBean mCourseBean;

    /**
     * Rating data of the last bound type 13 or 14 row; type 13 copies it into a final local before
     * its listener uses it, so later binds do not change what a listener sees.
     */
    ComEvaluateBean comEvaluateBean;


    /**
     * Takes the context explicitly and stores it in the base class field that every inner adapter,
     * decoration and router call below reads.
     */
    public MultipleItemQuickAdapter(Context mContext, List<MultipleItem> data) {
        super(data);
        this.mContext = mContext;
        // Item类型与布局对应
        addItemType(1, R.layout.item_m_banner_layout);
        // Several types share one layout: 2, 7 and 15 use the no-padding list, 3 and 12 the
        // no-bottom-padding list, and 4, 5 and 6 the padded list; the case chosen in convert
        // decides which inner adapter goes into the shared RecyclerView.
        addItemType(2, R.layout.item_recyclerview_no_padding_layout);
        addItemType(3, R.layout.item_recyclerview_no_padding_bottom_layout);
        addItemType(4, R.layout.item_recyclerview_layout);
        addItemType(5, R.layout.item_recyclerview_layout);
        addItemType(7, R.layout.item_recyclerview_no_padding_layout);
        addItemType(6, R.layout.item_recyclerview_layout);
        addItemType(17, R.layout.item_m_banner_card_layout2);
        addItemType(18, R.layout.item_search_text_layout);
        // Type 99 has a layout but no case in convert, so such a row is filled only by the
        // metadata step and otherwise shows its layout as inflated.
        addItemType(99, R.layout.empty_take_place_view);
        addItemType(204, R.layout.fragment_empty_content);
        addItemType(8, R.layout.item_course_school_summarize_layout);
        addItemType(9, R.layout.item_course_summary_base_info_layout);
        addItemType(10, R.layout.item_course_summary_detail_info_layout);
        addItemType(12, R.layout.item_recyclerview_no_padding_bottom_layout);
        addItemType(11, R.layout.item_course_summary_school_info_layout);
        addItemType(14, R.layout.item_course_comment_com_evaluation_layout);
        addItemType(13, R.layout.item_course_comment_to_evaluation_layout);
        addItemType(15, R.layout.item_recyclerview_no_padding_layout);
        addItemType(16, R.layout.item_course_teacher_base_info_layout);
    }


    /**
     * Called by the base adapter each time a row is bound, including when a recycled holder is
     * reused for a different row of the same type, which is why every list case first checks for
     * an existing inner adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Metadata handling runs only when both the metadata and header are present; a row with
        // metadata but no header keeps whatever visibility its holder already has.
        if (item.metadataBean != null && item.headerBean != null)
            initView(item.metadataBean, item.headerBean, helper, item.getItemType());
        // The switch keys on the holder's view type while initView above gets the item's type;
        // both come from the same row, so they match for a freshly bound holder.
        switch (helper.getItemViewType()) {
            case 1: // Banner
                // 布局
                mBgaBanner = helper.getView(R.id.m_banner_view);

                // A banner without a delegate has never been filled, because initBannerData sets
                // the delegate last; so a banner whose first list was empty is retried on the next
                // bind, and M_RESET_DATA forces a refill.
                if (mBgaBanner.getDelegate() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mBgBannerAdapter = null;
                    initBannerData(mBgaBanner, item.getmDatas());
                }

                break;
            case 2: // 4个Item Grid
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                // A recycled holder may already carry an inner adapter from an earlier bind; then
                // only its data is replaced in the else branch, keeping the old layout manager,
                // listener and decorations.
                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;

                    // 4个Item Grid
                    mGridLayoutManager = new GridLayoutManager(mContext, 4);
                    mAdapter = new FourGridItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mGridLayoutManager);

                    // RecyclerView Item Click
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // 点击MainContent4个Grid
                            SectionConst.handleClickEvent(mContext, ((FourGridItem) baseQuickAdapter.getData().get(position)).actionBean);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }
                    });
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;
            case 3: // 垂直数据List
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);
                // Turning off nested scrolling makes this inner vertical list move with the outer
                // list instead of scrolling on its own.
                mRecyclerView.setNestedScrollingEnabled(false);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;

                    // 垂直数据List
                    mLayoutManager = new LinearLayoutManager(mContext);
                    mAdapter = new DataListVerticalItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mLayoutManager);

                    // RecyclerView Decoration
                    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                            .Builder(mContext)
                            .color(UIUtils.getColor(R.color.divider_gray))
                            .sizeResId(R.dimen.divider_1px)
                            .build());

                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // 点击MainContent Vertical
                            SectionConst.handleClickEvent(mContext, ((DataListVerticalItem) baseQuickAdapter.getData().get(position)).actionBean);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }
                    });
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;

            case 4: // 水平数据List
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;

                    // 水平数据List
                    mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    mAdapter = new DataListHorizontalItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mLayoutManager);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // 点击MainContent Horizontal
                            SectionConst.handleClickEvent(mContext, ((DataListHorizontalItem) baseQuickAdapter.getData().get(position)).actionBean);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }
                    });
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;
            case 5: // 2个Item Grid
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;
                    // 2个Item Grid
                    mGridLayoutManager = new GridLayoutManager(mContext, 2);
                    mAdapter = new TwoGridItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mGridLayoutManager);

                    // RecyclerView Decoration
                    mRecyclerView.addItemDecoration(new TwoColumnSpaceItemDecoration(
                            UIUtils.getDimen(R.dimen.text_input_padding_mini)));

                    // This listener type needs only the single-click method, unlike the
                    // SimpleClickListener used by the other list cases.
                    mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // 点击TwoGrid
                            SectionConst.handleClickEvent(mContext, ((TwoGridItem) baseQuickAdapter.getData().get(position)).actionBean);
                        }
                    });
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;
            case 6: // 一大两小
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;

                    // 垂直数据List
                    mLayoutManager = new LinearLayoutManager(mContext);
                    mAdapter = new OneLargeTwoSmallItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mLayoutManager);
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;
            case 7: // 专业
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;
                    // 垂直数据List
                    mLayoutManager = new LinearLayoutManager(mContext);
                    mAdapter = new MajorItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mLayoutManager);

                    // RecyclerView Decoration
                    mRecyclerView.addItemDecoration(new MajorSpaceItemDecoration(UIUtils.getDimen(R.dimen.text_input_padding), item.getmDatas().size()));

                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            SectionConst.handleClickEvent(mContext, ((MajorItem) baseQuickAdapter.getData().get(position)).actionBean);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }
                    });
                } else {
                    ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(item.getmDatas());
                }
                break;
            case 17: // Banner卡片
                // A banner card row carries one composite entity instead of a list: banner
                // entries, a grid of app entries and one main app entry, all read from it below.
                final BannerCardEntity bannerCardEntity = (BannerCardEntity) item.getmData();
                // 布局
                mBgaBanner = helper.getView(R.id.m_banner_view);

                // The banner and the grid in the same row are checked separately, so one can be
                // rebuilt while the other keeps its state.
                if (mBgaBanner.getDelegate() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mBgBannerAdapter = null;
                    initBannerData(mBgaBanner, bannerCardEntity.mBannerEntities);
                }

                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;
                    // 4个Item Grid
                    mGridLayoutManager = new GridLayoutManager(mContext, 4);
                    mAdapter = new FourGridItemAdapter(mContext, bannerCardEntity.mAppEntities);
                    initAdapter(mRecyclerView, mAdapter, mGridLayoutManager);

                    // 加载入驻商家图片
                    Glide.with(mContext)
                            .load(R.mipmap.bg_main_app_enter_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(R.id.m_main_app_img));

                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // Unlike the other grids, the click looks up the entity list captured
                            // at build time rather than the adapter's current data.
                            SectionConst.handleClickEvent(mContext, bannerCardEntity.mAppEntities.get(position).actionBean);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        }

                    });

                    // The main app entry is copied into a final local so the button lambda keeps
                    // the entry of the row that built it.
                    final FourGridItem mMainAppEntity = bannerCardEntity.mMainAppEntity;
                    helper.getView(R.id.m_main_app_btn).setOnClickListener(v -> {
                        SectionConst.handleClickEvent(mContext, mMainAppEntity.actionBean);
                    });
                }
                break;
            case 204: // 空数据
                // The empty-state entity supplies both the hint text and the icon resource id
                // shown in its place.
                DataEmptyEntity emptyEntity = (DataEmptyEntity) item.getmData();
                helper.setText(R.id.data_empty_tips, emptyEntity.content);
                helper.setImageResource(R.id.data_empty_icon, emptyEntity.resId);
                break;
            case 8: // 学校概述
                // 学校数据
                mSchoolBean = (SchoolBean) item.getmData();
                // School summary fields are copied straight into their text views; no formatting
                // or null handling happens here.
                helper.setText(R.id.m_reg_date, mSchoolBean.getCreatetime());
                helper.setText(R.id.m_address, mSchoolBean.getAddress());
                helper.setText(R.id.m_summarize_txt, mSchoolBean.getDescription());
                helper.setText(R.id.m_phone, mSchoolBean.getPhone());
                break;
            case 9: // 课程基本信息
                // 课程数据
                mCourseBean = (CourseBean) item.getmData();

                helper.setText(R.id.m_title, mCourseBean.name);
                helper.setText(R.id.m_class_hour_num, mCourseBean.getClassnumber());
                helper.setText(R.id.m_buy_user_num, mCourseBean.getBuynum());
                // Free when the current price is empty or does not parse to a value above zero;
                // for example "0" shows only the free tip, while "99" shows the price. A
                // non-numeric price makes parseDouble throw.
                if (StringUtils.isEmpty(mCourseBean.curPrice) || !(Double.parseDouble(mCourseBean.curPrice) > 0)) {
                    // With BaseViewHolder.setGone, false hides a view and true shows it, so here
                    // both price views are hidden and the free tip shown.
                    helper.setGone(R.id.m_cur_price, false);
                    helper.setGone(R.id.m_old_price, false);
                    helper.setGone(R.id.m_free_tips, true);
                } else {
                    helper.setGone(R.id.m_cur_price, true);
                    helper.setText(R.id.m_cur_price, "￥" + mCourseBean.curPrice);
                    helper.setGone(R.id.m_free_tips, false);

                    // With no old price the first branch leaves the old-price view untouched.
                    if (StringUtils.isEmpty(mCourseBean.curPrice) || StringUtils.isEmpty(mCourseBean.oldPrice)) {

                    } else if (Double.parseDouble(mCourseBean.curPrice) < Double.parseDouble(mCourseBean.oldPrice)) {
                        helper.setText(R.id.m_old_price, "￥" + mCourseBean.oldPrice);
                        // 设置中划线
                        TextView textView = helper.getView(R.id.m_old_price);
                        // Adds the strike-through bit to the paint flags the view already has
                        // instead of replacing them.
                        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        helper.setGone(R.id.m_old_price, false);
                    }


                }

                break;
            case 10: // 课程详细信息
                mCourseBean = (CourseBean) item.getmData();
                helper.setText(R.id.m_course_goal, mCourseBean.getGoal());
                helper.setText(R.id.m_course_subject, mCourseBean.getSubjectName());
                helper.setText(R.id.m_course_grade, mCourseBean.getGradeName());
                helper.setText(R.id.m_course_desc, mCourseBean.getDescription());
                break;
            case 12: // 学校课程
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);

                // Type 12 builds its vertical list and divider once; there is no else branch, so
                // later binds leave the first list's data in place.
                if (mRecyclerView.getAdapter() == null || M_RESET_DATA) {
                    // 清空Adapter数据
                    mGridLayoutManager = null;
                    mAdapter = null;
                    mLayoutManager = null;

                    // 垂直数据List
                    mLayoutManager = new LinearLayoutManager(mContext);
                    mAdapter = new DataListVerticalItemAdapter(mContext, item.getmDatas());
                    initAdapter(mRecyclerView, mAdapter, mLayoutManager);

                    // RecyclerView Decoration
                    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                            .Builder(mContext)
                            .color(UIUtils.getColor(R.color.divider_gray))
                            .sizeResId(R.dimen.divider_1px)
                            .build());
                }
                break;
            case 11: // 课程所属学校信息
                mSchoolBean = (SchoolBean) item.getmData();
                final SchoolBean schoolBean = mSchoolBean;
                // The school name goes into the view whose id says description, and the photo
                // loads from the school's first icon URL.
                helper.setText(R.id.m_description, mSchoolBean.name);
                final CircleImageView m_photo = helper.getView(R.id.m_photo);
                m_photo.setImageUrl(mSchoolBean.icon1);
                helper.getView(R.id.m_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The school is captured when bound, so the id matches the photo shown.
                        Routers.open(mContext, ROUTER_CODE.SUBCOURSE_SCHOOL_DETAIL.code + "?id=" + schoolBean.id);
                    }
                });
                break;
            case 15: // 评论
                // 布局
                mRecyclerView = helper.getView(R.id.m_recyclerview);
                mRecyclerView.setNestedScrollingEnabled(false);

                // RecyclerView Decoration
                if (mRecyclerView.getLayoutManager() == null)
                    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                            .Builder(mContext)
                            .color(UIUtils.getColor(R.color.divider_gray))
                            .sizeResId(R.dimen.divider_1px)
                            .build());

                // 清空Adapter数据, as type 12 does, so the comments list never takes the
                // adapter of a list bound before it.
                mAdapter = null;
                // 垂直数据List
                mLayoutManager = new LinearLayoutManager(mContext);
                // Installs a new vertical manager with the adapter cleared above on every bind of
                // this type.
                initAdapter(mRecyclerView, mAdapter, mLayoutManager);
                break;
            case 13: // 去评价
                // 布局
                comEvaluateBean = (ComEvaluateBean) item.getmData();

                // The rating bar first shows the user's own star count, which is zero when they
                // have not rated yet.
                helper.setRating(R.id.m_rating_bar, comEvaluateBean.myStar);
                // Any stored rating makes the bar read-only and switches the label to the
                // already-rated text; otherwise the bar stays editable.
                if (comEvaluateBean.myStar > 0) {
                    ((RatingBar) helper.getView(R.id.m_rating_bar)).setIsIndicator(true);
                    helper.setText(R.id._m_evaluation_label, "已经评价");
                } else {
                    final ComEvaluateBean evaluateBean = comEvaluateBean;
                    ((RatingBar) helper.getView(R.id.m_rating_bar)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                        if (evaluateBean.mOnRatingBarChangeListener != null)
                            evaluateBean.mOnRatingBarChangeListener.onRatingChanged(ratingBar, rating);
                    });
                }

                break;
            case 14: // 综合评价
                comEvaluateBean = (ComEvaluateBean) item.getmData();
                // The overall star score goes to the rating bar and the review count is wrapped in
                // the total-reviews text, for example 12 becomes "(共12份评价)".
                helper.setRating(R.id.m_rating_bar, comEvaluateBean.star);
                helper.setText(R.id.m_evaluation_info, "(共" + comEvaluateBean.num + "份评价)");
                break;
            case 16: // 教师基本信息
                // A teacher row carries its summary as a plain string rather than a bean, so the
                // data is cast directly.
                helper.setText(R.id.m_summarize_txt, (String) item.getmData());
                break;
        }
    }


    /**
     * The parameters shadow the instance fields of the same names, so this only wires the given
     * manager and adapter into the given view and leaves the fields untouched.
     */
    private void initAdapter(RecyclerView mRecyclerView, BaseMultiItemQuickAdapter mAdapter, RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * An empty or missing list does nothing at all, leaving the banner's delegate unset so the
     * banner cases try again on the next bind.
     */
    private void initBannerData(BGABanner mBgaBanner, List<BannerEntity> bannerEntities) {
        // 初始化Banner数据
        if (!CollectionUtils.isEmpty(bannerEntities)) {
            // One image address per entry in entry order: codes starting with "http" are used as
            // they are, and any other code is appended to the download address on the next line.
            final List<String> images = new ArrayList<>();
            for (BannerEntity entity : bannerEntities) {
                if (StringUtils.startsWith(entity.linkBean.imageCode, "http"))
                    images.add(entity.linkBean.imageCode);
                else images.add("https://attach.app-host.example/consumer-attachment/action/attachment/downLoad?code=" + entity.linkBean.imageCode);
            }

            // 为Banner绑定适配器
            mBgBannerAdapter = new BGBannerAdapter(bannerEntities, mContext);
            mBgaBanner.setAdapter(mBgBannerAdapter);

            // 设置Banner数据和数据提供者
            mBgaBanner.setData(images, null);
            // banner的监听
            mBgaBanner.setDelegate(mBgBannerAdapter);
        }
    }


    /**
     * Applies the server-side module switches to one row: hiding the whole row, or showing it and
     * turning on its header, footer and price view as the flags and the layout allow.
     */
    private void initView(MetadataBean metadataBean, HeaderBean headerBean, BaseViewHolder helper, int template) {
        if (metadataBean != null) {
            // A hidden module collapses the whole row; because this branch runs only when the flag
            // is false, the expression below always yields GONE.
            if (!metadataBean.moduleVisible) {
                // 模块是否对用户可见
                helper.itemView.setVisibility(metadataBean.moduleVisible ? View.VISIBLE : View.GONE);
            } else {
                // Shown explicitly so a recycled holder that was hidden for an earlier row becomes
                // visible again.
                helper.itemView.setVisibility(View.VISIBLE);

                // The header, footer and price checks only ever switch views on, and each first
                // checks that the view exists in the row's layout.
                if (metadataBean.headerable) {
                    // header是否可见
                    mHeaderView = helper.getView(R.id.m_header_view);
                    if (mHeaderView != null) {
                        mHeaderView.setVisibility(View.VISIBLE);
                        mHeaderView.setmHeaderBean(headerBean);
                    }
                }

                if (metadataBean.footerable && helper.getView(R.id.m_footer_view) != null)
                    helper.getView(R.id.m_footer_view).setVisibility(View.VISIBLE);

                // The price view applies only to template 5, the two-column grid, and only when
                // the metadata asks for prices.
                if (template == 5 &&
                        metadataBean.priceVisible && helper.getView(R.id.m_price_view) != null) {
                    helper.getView(R.id.m_price_view).setVisibility(View.VISIBLE);

                }

            }
        }
    }

    /**
     * Splits column spacing for a two-column grid: odd adapter positions, the right column, get
     * left space and even positions, the left column, get right space. With a space of 8 pixels,
     * the gap between the two columns is 16.
     */
    private static class TwoColumnSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public TwoColumnSpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 2 != 0) {
                outRect.left = space;
            } else {
                outRect.right = space;
            }
        }
    }

    /**
     * Adds vertical spacing to a list of known length: the first entry gets top space and every
     * entry except the last gets bottom space. With three entries, position 0 gets top and bottom,
     * position 1 bottom only, and position 2 none.
     */
    private static class MajorSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        private int childCount;

        public MajorSpaceItemDecoration(int space, int childCount) {
            this.space = space;
            this.childCount = childCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }

            //不是最后一个的格子都设一个底部的间距
            if (parent.getChildAdapterPosition(view) != childCount - 1) {
                outRect.bottom = space;
            }
        }
    }

}
