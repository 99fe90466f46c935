/*
 * Holds a type, a value and an optional string map of parameters. It is Serializable, so it can be
 * stored along with the other Serializable beans here that reference it.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;
import java.util.Map;

public class ActionBean implements Serializable {
    /**
     * type : 1
     */

    public String type;
    public String value;
    /**
     * Null unless the three-argument constructor or a caller sets it.
     */
    public Map<String,String> param;

    public ActionBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public ActionBean(String type, String value,Map<String,String> param) {
        this.type = type;
        this.value = value;
        this.param = param;
    }

    public ActionBean() {
    }

}
