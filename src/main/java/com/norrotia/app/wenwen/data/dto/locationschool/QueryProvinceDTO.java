/*
 * Serializable query with no fields, so the instance alone forms the request.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * QueryProvinceDTO
 *
 */
public class QueryProvinceDTO implements Serializable {

    public QueryProvinceDTO() {

    }
}
