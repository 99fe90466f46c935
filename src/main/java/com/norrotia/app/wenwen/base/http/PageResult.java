/*
 * Holds one page of results with a total count; the one-argument and empty constructors leave
 * total at 0.
 */
package com.norrotia.app.wenwen.base.http;

import java.io.Serializable;

public class PageResult<T> implements Serializable {

    public T data;
    public int total;

    public PageResult(T t, int total) {
        this.data = t;
        this.total = total;
    }

    public PageResult() {
    }

    public PageResult(T t) {
        this.data = t;
    }
}
