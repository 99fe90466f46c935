/*
 * Pager adapter that builds one card page per added item and keeps a parallel list with each
 * page's CardView while that page exists. addCardItem appends an item and a null slot;
 * instantiateItem fills the slot and destroyItem empties it. The first card's elevation becomes
 * the base elevation that ShadowTransformer reads through CardAdapter.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.adapter.GuanQiaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡卡片适配器: 每个关卡一张卡片, 只有已创建的页面才有 CardView(其余位置为 null)
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private final FragmentActivity mActivity;
    private List<GuanQiaItem> mDatas = new ArrayList<>();
    private List<CardView> mViews = new ArrayList<>();
    private float mBaseElevation;

    public CardPagerAdapter(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    public void addCardItem(GuanQiaItem item) {
        // The null placeholder keeps mViews as long as mDatas, so set(position, ...) in
        // instantiateItem stays in range.
        mViews.add(null);
        mDatas.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for any position whose page is not currently created.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ego_chuanguang_card_view, container, false);
        // The inflated root is both added to the container and returned as the page key;
        // isViewFromObject matches the two by identity.
        container.addView(view);
        GuanQiaItem item = mDatas.get(position);
        // Backgrounds below cycle by position; with four backgrounds, position 5 uses index 1.
        CardView cardView = (CardView) view.findViewById(R.id.m_card_view);
        ((ImageView) view.findViewById(R.id.m_card_bg)).setImageResource(
                WenWenConst.M_GUAN_QIA_MAIN_BG_ARR[position % WenWenConst.M_GUAN_QIA_MAIN_BG_ARR.length]);
        ((TextView) view.findViewById(R.id.m_book_name)).setText(item.mCiKuName);
        ((TextView) view.findViewById(R.id.m_section_name)).setText("第" + item.mCurGuangQiaName + "关");
        ((TextView) view.findViewById(R.id.m_total_guanqia)).setText(item.mTotalGuanQia);
        // 当前关卡显示标记
        view.findViewById(R.id.m_cur_flag).setVisibility(
                item.getItemType() == GuanQiaItem.TYPE_CURRENT ? View.VISIBLE : View.GONE);
        // The base elevation is read from the first card inflated and then kept, even if later
        // cards declare a different one.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Max elevation is set to the highest value the transformer can apply, so the card's
        // shadow space is reserved before any swipe raises it.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for pages the pager has removed.
        mViews.set(position, null);
    }
}
