/*
 * Serializable query holding one province ID, which its only constructor takes.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * QueryPrefectureDTO
 *
 */
public class QueryPrefectureDTO implements Serializable {

    public String provinceId;

    public QueryPrefectureDTO(String provinceId) {
        this.provinceId = provinceId;
    }
}
