/*
 * Page transformer that raises a card's elevation, and optionally its scale, as the card nears the
 * centre of the pager. It takes the base elevation and the current card from the CardAdapter.
 * enableScaling animates the current card at once, while page moves set the scale directly.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.norrotia.app.wenwen.R;

/**
 * 卡片切换效果: 越靠近中间的卡片阴影越高, 开启缩放后中间的卡片放大
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float M_MAX_SCALE = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled = false;

    public ShadowTransformer(ViewPager mViewPager, CardAdapter mAdapter) {
        this.mViewPager = mViewPager;
        this.mAdapter = mAdapter;
    }

    /**
     * 开关缩放, 当前卡片立即放大或还原
     */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        // Null when the current page has not been created; then only the flag changes and the next
        // transform applies it.
        CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
        if (currentCard != null) {
            float scale = enable ? 1 + M_MAX_SCALE : 1;
            currentCard.animate().scaleX(scale).scaleY(scale);
        }
    }

    /**
     * position 为0时卡片在中间, ±1时偏离一整页
     */
    @Override
    public void transformPage(View page, float position) {
        CardView cardView = (CardView) page.findViewById(R.id.m_card_view);
        // offset is 1 at the centre and 0 at one page away or more; for example, position -0.25
        // gives 0.75.
        float offset = 1 - Math.min(Math.abs(position), 1f);
        float baseElevation = mAdapter.getBaseElevation();
        // Elevation runs from the base value at the edges to base times MAX_ELEVATION_FACTOR at
        // the centre; with offset 0.75, three quarters of the extra is added.
        cardView.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * offset);
        // With scaling on, offset 0.75 gives scale 1.075 and the centred card reaches 1.1; with
        // scaling off, every card is reset to 1.
        float scale = mScalingEnabled ? 1 + M_MAX_SCALE * offset : 1;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
    }
}
