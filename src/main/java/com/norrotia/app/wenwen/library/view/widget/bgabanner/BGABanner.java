/*
 * Shows a horizontally paged banner by installing a new PagerAdapter on an inner ViewPager each
 * time setData is called. Each page is a fresh center-cropped ImageView created on demand. The
 * caller's Adapter decides what a page shows, and the Delegate hears taps. Both are read at the
 * moment they are used, so the Delegate can be set at any time. The Adapter, however, must be set
 * before pages are instantiated, because pages built without it are not filled later.
 */
package com.norrotia.app.wenwen.library.view.widget.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：每个数据模型一页 ImageView，放在内部 ViewPager 中。
 * Adapter 负责填充每页图片，Delegate 接收页面点击。
 */
public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    /**
     * Holds copies of the caller's elements. setData replaces its contents, so later changes to
     * the caller's list do not reach the pager.
     */
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * @param models 每页的数据（此处为图片地址）
     * @param tips   每页的说明文字；本控件不显示说明文字，调用方传 null
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        mModels.clear();
        // A null list leaves an empty banner with zero pages.
        if (models != null) mModels.addAll(models);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the view itself.
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView itemView = new ImageView(container.getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // position and model are captured for each page, so a tap reports the page it was
                // built for.
                final Object model = mModels.get(position);
                if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, itemView, model, position);
                itemView.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, itemView, model, position);
                });
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Drops the page view when the pager discards it; if the page comes back, it is
                // rebuilt through the Adapter.
                container.removeView((View) object);
            }
        });
    }
}
