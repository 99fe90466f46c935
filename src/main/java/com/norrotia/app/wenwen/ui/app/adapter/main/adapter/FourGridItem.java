/*
 * Describes one cell of a four-column grid. A cell holds either a local drawable (mResId) or a
 * LinkBean with a network image code and a title, plus an ActionBean. The constructors fill
 * different subsets of these, and fields that are not passed stay null or 0. itemType selects one
 * of the three types that FourGridItemAdapter registers: local icon, network icon, and round
 * header image.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.data.entity.main.LinkBean;

/**
 * @Description: 4列网格数据
 */
public class FourGridItem implements MultiItemEntity {

    public static final int FOURGRIDITEM_TYPE_LOCAL_RES = 1;

    public static final int FOURGRIDITEM_TYPE_NET_RES = 2;

    public static final int FOURGRIDITEM_TYPE_NET_HEADER_RES = 3;

    /**
     * Defaults to FOURGRIDITEM_TYPE_NET_RES. Only the two-argument (LinkBean, ActionBean)
     * constructor keeps this default.
     */
    private int itemType = FOURGRIDITEM_TYPE_NET_RES;

    @DrawableRes
    public int mResId;

    public LinkBean linkBean;

    public ActionBean actionBean;

    public FourGridItem(int itemType, int mResId) {
        this.itemType = itemType;
        this.mResId = mResId;
    }

    public FourGridItem(int itemType, LinkBean linkBean, int mResId) {
        this.itemType = itemType;
        this.linkBean = linkBean;
        this.mResId = mResId;
    }

    public FourGridItem(int itemType, LinkBean linkBean, ActionBean actionBean, int mResId) {
        this.itemType = itemType;
        this.linkBean = linkBean;
        this.actionBean = actionBean;
        this.mResId = mResId;
    }



    public FourGridItem(int itemType, ActionBean actionBean, int mResId) {
        this.itemType = itemType;
        this.actionBean = actionBean;
        this.mResId = mResId;
    }

    /**
     * mResId stays 0 here. The network types read their image from linkBean.imageCode, not from
     * mResId.
     */
    public FourGridItem(int itemType, LinkBean linkBean, ActionBean actionBean) {
        this.itemType = itemType;
        this.linkBean = linkBean;
        this.actionBean = actionBean;
    }

    public FourGridItem(LinkBean linkBean, ActionBean actionBean) {
        this.linkBean = linkBean;
        this.actionBean = actionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
