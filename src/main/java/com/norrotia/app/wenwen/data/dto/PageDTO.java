/*
 * Paging state for list requests, where pageIndex and pageLimit give the offset pageBegin; for
 * example, index 2 with limit 20 gives begin 40.
 */
package com.norrotia.app.wenwen.data.dto;

/**
 * Description :
 * 分页数据
 */
public class PageDTO extends BaseDTO {

    public int pageBegin = 0; // 第一条数据的位置 从0开始 包含:pageBegin条数据

    public int pageIndex = 0; // 当前的页位置 从0开始

    public int pageCount = 0;

    public int dataCount = 0; // 数据总量

    public int pageLimit = 20; // 每页的数据量

    /**
     * Resets position and total, but keeps pageLimit and pageCount.
     */
    public PageDTO resetPage() {
        this.pageBegin = 0;
        this.pageIndex = 0;
        this.dataCount = 0;
        return this;
    }

    public PageDTO setNexPageBegin() {
        this.pageBegin = this.pageIndex * this.pageLimit;
        return this;
    }

    public PageDTO() {

    }
}
