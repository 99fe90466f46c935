/*
 * Serializable homework query. Both constructors start at page 0 with a limit of 10000, no detail
 * and order type 3, and the second one also sets homeworkId.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;

public class QueryHomeWorkSimpleDTO implements Serializable{

    public int pageBegin;
    public int pageLimit;
    public boolean needDetail;
    public int orderType;
    public String homeworkId;

    public QueryHomeWorkSimpleDTO() {
        pageBegin = 0;
        pageLimit = 10000;
        needDetail = false;
        orderType = 3;
    }

    public QueryHomeWorkSimpleDTO(String homeworkId) {
        this.homeworkId = homeworkId;
        pageBegin = 0;
        pageLimit = 10000;
        needDetail = false;
        orderType = 3;
    }

}
