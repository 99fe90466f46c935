/*
 * Computes inclusive item indexes for a zero-based page once the three fields are set.
 */
package com.norrotia.app.wenwen.base.http;

import java.io.Serializable;

/**
 * 分页：页号从 0 开始，begin 与 end 都是包含在内的下标
 */
public class Page implements Serializable {

    private int pageNo;
    private int length;
    private int totalRecords;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getBegin() {
        return pageNo * length;
    }

    public int getEnd() {
        // The end is clamped to the total. With pageNo 2, length 10 and totalRecords 25, begin is
        // 20 and end is min(30, 25) - 1 = 24.
        return Math.min(getBegin() + length, totalRecords) - 1;
    }
}
