/*
 * Serializable request body holding a single version string, set only through the constructor.
 */
package com.norrotia.app.wenwen.data.dto.system;

import java.io.Serializable;

public class QueryUpdateDTO implements Serializable {

    public String version;

    public QueryUpdateDTO(String v) {
        this.version = v;
    }
}
