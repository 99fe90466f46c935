/*
 * Wraps a single combo id as a query parameter; the no-arg constructor leaves it null.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;

public class QueryComboSimpleDTO implements Serializable {

    public String comboId;

    public QueryComboSimpleDTO(String comboId) {
        this.comboId = comboId;
    }

    public QueryComboSimpleDTO() {
    }
}
