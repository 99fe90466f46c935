/*
 * Wraps one section of a multi-type list. It holds an itemType naming the section layout, plus
 * either a list of T or a single T, and optional metadata and header beans. The constants are the
 * view-type keys for sections such as banners, grids, lists and course or teacher detail blocks.
 * Each constructor sets exactly one of mDatas or mData, or neither in the one-argument form.
 * Callers must therefore read the getter that matches how the item was built, since the other one
 * returns null.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.HeaderBean;
import com.norrotia.app.wenwen.data.entity.main.MetadataBean;

import java.util.List;

/**
 * @Description: 多种数据封装
 */
public class MultipleItem<T> implements MultiItemEntity {

    public static final int BANNER_LAYOUT = 1;


    public static final int FOUR_COLUMN_MULTIPLE_ROW_GRID_LAYOUT = 2;

    public static final int DATA_LIST_VERTICAL_LAYOUT = 3;

    public static final int DATA_LIST_HORIZONTAL_LAYOUT = 4;

    public static final int TWO_COLUMN_MULTIPLE_ROW_GRID_LAYOUT = 5;

    public static final int ONE_LARGE_TWO_SMALL_HORIZONTAL_LAYOUT = 6;

    public static final int MAJOR_LAYOUT = 7;


    /**
     * 空白面板
     */
    public static final int EMPTY_PLACEHOLDER = 99;
    /**
     * Same value as DataListVerticalItem.CONTENT_IS_EMPTY.
     */
    public static final int CONTENT_IS_EMPTY = 204;


    /**
     * 搜索框
     */
    public static final int SEARCH_TEXT_LAYOUT = 18;

    /**
     * 课程详情
     */
    public static final int SUB_COURSE_SHCOOL_MAIN_SUMMARIZE = 8;

    /**
     * 课程详情 基本信息
     */
    public static final int SUB_COURSE_COURSE_BASE_INFO_LAYOUT = 9;

    /**
     * 课程详情 课程详情
     */
    public static final int SUB_COURSE_COURSE_DETAIL_INFO_LAYOUT = 10;

    /**
     * 课程详情 课程机构
     */
    public static final int SUB_COURSE_COURSE_SCHOOL_INFO_LAYOUT = 11;

    /**
     * 课程详情 课程教师列表
     */
    public static final int SUB_COURSE_COURSE_TEACHER_LIST_LAYOUT = 12;

    /**
     * 课程详情 跳转点评
     */
    public static final int SUB_COURSE_TO_COM_EVALUATION_LAYOUT = 13;

    /**
     * 课程详情 点评
     */
    public static final int SUB_COURSE_COM_EVALUATION_LAYOUT = 14;

    /**
     * 课程详情 点评列表
     */
    public static final int SUB_COURSE_EVALUATION_LIST_LAYOUT = 15;

    /**
     * 教师详情 基本信息
     */
    public static final int SUB_COURSE_TEACHER_BASE_INFO_LAYOUT = 16;

    /**
     * The type constants here all hold distinct values, from 1 to 18 plus 99 and 204. A new type
     * must not reuse one, or two sections could not be told apart by getItemType.
     */
    public static final int BANNER_CARD_LAYOUT = 17;


    private int itemType;

    private List<T> mDatas;

    private T mData;


    public MetadataBean metadataBean;
    public HeaderBean headerBean;


    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getmDatas.
     */
    public MultipleItem(int itemType, List<T> mData) {

        this.itemType = itemType;
        this.mDatas = mData;
    }

    public MultipleItem(int itemType, T mData) {

        this.itemType = itemType;
        this.mData = mData;
    }


    /**
     * metadataBean and headerBean are public fields, and they stay null when the shorter
     * constructors are used.
     */
    public MultipleItem(int itemType, List<T> mDatas, MetadataBean metadataBean, HeaderBean headerBean) {
        this.itemType = itemType;
        this.mDatas = mDatas;
        this.metadataBean = metadataBean;
        this.headerBean = headerBean;
    }

    public MultipleItem(int itemType, T mData, MetadataBean metadataBean, HeaderBean headerBean) {
        this.itemType = itemType;
        this.mData = mData;
        this.metadataBean = metadataBean;
        this.headerBean = headerBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    public T getmData() {
        return mData;
    }

    public void setmData(T mData) {
        this.mData = mData;
    }
}
