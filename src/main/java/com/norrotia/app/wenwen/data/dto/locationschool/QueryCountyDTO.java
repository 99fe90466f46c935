/*
 * Serializable query holding one city ID, which its only constructor requires.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * QueryCountyDTO
 *
 */
public class QueryCountyDTO implements Serializable {

    public String cityId;

    public QueryCountyDTO(String cityId) {
        this.cityId = cityId;
    }
}
