/*
 * Request body for learned word books that optionally names a book id and a purchase flag. A
 * constructor not given a value leaves bookId null and buyed false.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class QueryLearnedBookDTO implements Serializable {

    public QueryLearnedBookDTO() {
    }

    public QueryLearnedBookDTO(String bookId) {
        this.bookId = bookId;
    }

    public QueryLearnedBookDTO(String bookId, boolean buyed) {
        this.bookId = bookId;
        this.buyed = buyed;
    }

    /**
     * 是否已经购买过
     * true 还没有购买的单词书
     * false 已经购买了的的单词书
     */
    public boolean buyed;

    /**
     * 课程单词书id
     */
    public String bookId;


}
