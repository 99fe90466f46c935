/*
 * Serializable query for the words in a book. It defaults to the first page of 20, filtering on,
 * an empty range list and order type 1.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryBookWordDTO implements Serializable{

    public String bookId;
    public String search;
    public Boolean needFilt;
    public int pageBegin;
    public int pageLimit;
    public List<String> rangeList;
    public int orderType;

    public QueryBookWordDTO() {
        bookId = null;
        needFilt = true;
        pageBegin = 0;
        pageLimit = 20;
        rangeList = new ArrayList<String>();
        orderType = 1;
    }
}
