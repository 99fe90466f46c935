/*
 * Serializable query holding a province ID and a region ID, both starting null.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * QuerySchoolDTO
 *
 */

public class QuerySchoolDTO implements Serializable {

    private static final long serialVersionUID = -3292547011528157912L;
    public String provinceId;

    public String regionId;
}
