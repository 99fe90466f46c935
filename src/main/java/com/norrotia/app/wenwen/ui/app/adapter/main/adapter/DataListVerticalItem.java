/*
 * Carries one row of a vertical list. A row is either a course or school entry with cover, name,
 * hours, prices and buyer count, or an empty-content placeholder with a tip text and a drawable.
 * The constructor that is chosen decides which fields are filled. getItemType returns itemType,
 * which DataListVerticalItemAdapter uses to pick the layout and the binding branch. Each price
 * comes as a pair: a numeric string used for comparison and a display string.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;

/**
 * @Description: 竖向列表数据
 */
public class DataListVerticalItem implements MultiItemEntity {

    public static final int DATA_TYPE_COURSE = 1;

    public static final int DATA_TYPE_SCHOOL = 2;

    /**
     * Same value as MultipleItem.CONTENT_IS_EMPTY, and it selects the empty-content layout in the
     * adapter.
     */
    public static final int CONTENT_IS_EMPTY = 204;


    /**
     * Starts as DATA_TYPE_COURSE, and only the constructors that take an itemType argument change
     * it.
     */
    private int itemType = DATA_TYPE_COURSE;


    private int dataType = DATA_TYPE_COURSE;

    /**
     * 封面
     */
    public String mCoverImgCode;

    /**
     * 名称
     */
    public String name;

    /**
     * 课时
     */
    public String mClassHourStr;

    /**
     * 现价数值
     */
    public String mCurPrice;

    /**
     * 现价文本
     */
    public String mCurPriceStr;

    /**
     * 原价数值
     */
    public String mOldPrice;


    /**
     * 原价文本
     */
    public String mOldPriceStr;

    /**
     * 购买人数
     */
    public String mBuyUserNumStr;

    /**
     * 空数据提示文本
     */
    public String emptyContent;

    /**
     * 图标
     */
    @DrawableRes
    public int resId;

    public ActionBean actionBean;

    public DataListVerticalItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Pairs with itemType CONTENT_IS_EMPTY, whose adapter branch reads only emptyContent and
     * resId.
     */
    public DataListVerticalItem(int itemType, String emptyContent, int resId) {
        this.itemType = itemType;
        this.emptyContent = emptyContent;
        this.resId = resId;
    }


    public DataListVerticalItem(int dataType, String mCoverImgCode, String name, String mClassHourStr, String mCurPrice, String mCurPriceStr, String mOldPrice, String mOldPriceStr, String mBuyUserNumStr, ActionBean actionBean) {
        this.dataType = dataType;
        this.mCoverImgCode = mCoverImgCode;
        this.name = name;
        this.mClassHourStr = mClassHourStr;
        this.mCurPrice = mCurPrice;
        this.mCurPriceStr = mCurPriceStr;
        this.mOldPrice = mOldPrice;
        this.mOldPriceStr = mOldPriceStr;
        this.mBuyUserNumStr = mBuyUserNumStr;
        this.actionBean = actionBean;
    }

    public DataListVerticalItem(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
