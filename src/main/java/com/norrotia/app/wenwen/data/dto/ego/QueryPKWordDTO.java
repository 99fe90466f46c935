/*
 * Request body for the words of a word book, queried by section or by page. Each constructor sets
 * only its own arguments, so the rest keep their defaults of null strings and zero ints. This
 * means pageLimit stays 0 unless one is given.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class QueryPKWordDTO implements Serializable {

    /**
     * 单词书id
     */
    public String bookId;

    /**
     * 课程小节
     */
    public String section;

    /**
     * 第一条数据的位置 从0开始 包含:pageBegin条数据
     */
    public int pageBegin;


    /**
     * 每页的数据量
     */
    public int pageLimit;


    public QueryPKWordDTO(String bookId, String section) {
        this.bookId = bookId;
        this.section = section;
    }

    public QueryPKWordDTO(String bookId, int pageLimit) {
        this.bookId = bookId;
        this.pageLimit = pageLimit;
    }

    public QueryPKWordDTO(String bookId, int pageBegin, int pageLimit) {
        this.bookId = bookId;
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
    }

    /**
     * Pages across words with no book id set.
     */
    public QueryPKWordDTO(int pageBegin, int pageLimit) {
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
    }

    public QueryPKWordDTO(String bookId) {
        this.bookId = bookId;
    }

}
