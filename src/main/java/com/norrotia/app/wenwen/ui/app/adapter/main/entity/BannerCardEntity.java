/*
 * Groups a card's banner entries with one main FourGridItem and a list of further FourGridItem
 * entries.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.entity;

import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.FourGridItem;

import java.util.List;

public class BannerCardEntity {
    public List<BannerEntity> mBannerEntities;
    public FourGridItem mMainAppEntity;
    public List<FourGridItem> mAppEntities;
}
