/*
 * Generic page of results: data holds the page content and total the overall count, which stays 0
 * when only data is passed.
 */
package com.norrotia.app.wenwen.library.entity.http;

import java.io.Serializable;

/**
 * 分页结果
 *
 */

public class PageResult<T> implements Serializable {

    //分页结果集
    public T data;

    //分页总数
    public int total;

    public PageResult(T data, int total) {
        this.data = data;
        this.total = total;
    }

    public PageResult() {
    }

    public PageResult(T data) {
        this.data = data;
    }
}
