/*
 * Request body carrying one pkInfoId, which is passed to the constructor.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class QueryFixPKWordDTO implements Serializable {
    public QueryFixPKWordDTO(String pkInfoId) {
        this.pkInfoId = pkInfoId;
    }

    /**
     * pkInfoId
     */
    public String pkInfoId;

}
