/*
 * Abstract source from which SwipeCardView reads the item count, the card layout, the stack depth,
 * and how to bind an item onto a reused card view.
 */
package com.norrotia.app.wenwen.library.view.widget.swipecardview;

import android.view.View;

/**
 * SwipeCardView 的适配器：卡片数量、卡片布局、同时叠放的卡片数，以及把第 position 项数据绑定到卡片视图。
 */
public abstract class BaseCardAdapter {

    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    public abstract int getVisibleCardCount();
}
