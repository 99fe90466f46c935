/*
 * Serializable query by userPercentId and homeworkId; the one-argument constructor sets only
 * userPercentId and leaves homeworkId null.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;

public class QueryUserWordResultDTO implements Serializable{

    public String userPercentId;
    public String homeworkId;

    public QueryUserWordResultDTO(String userPercentId) {
        this.userPercentId = userPercentId;
    }

    public QueryUserWordResultDTO() {
    }
}
