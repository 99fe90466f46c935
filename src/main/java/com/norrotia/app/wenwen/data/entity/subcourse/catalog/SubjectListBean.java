/*
 * One subject entry: id, name, description, an item type of text or blank, an active flag, and the
 * units under it in mDatas.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.catalog;

import java.util.List;

/**
 * 对应科目item类
 */

public class SubjectListBean {

    /**
     * itemType takes one of these two values and defaults to text, though the only constructor
     * always sets it.
     */
    public static final int ITEM_TYPE_TEXT = 0;
    public static final int ITEM_TYPE_BLANK = 1;

    public String id;
    public String name;
    public String description;
    public int itemType = ITEM_TYPE_TEXT;
    public boolean isActived;

    public List<UnitDataResult> mDatas;

    public SubjectListBean(String id, String name, int itemType, boolean isActived,List<UnitDataResult> mDatas) {
        this.id = id;
        this.name = name;
        this.itemType = itemType;
        this.isActived = isActived;
        this.mDatas = mDatas;
    }


    public List<UnitDataResult> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<UnitDataResult> mDatas) {
        this.mDatas = mDatas;
    }

}
