/*
 * Boolean flags for one section: headerable, footerable, moduleVisible and priceVisible.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;

public class MetadataBean implements Serializable{
    /**
     * headerable : true
     * footerable : false
     * moduleVisible : true
     */

    public boolean headerable;
    public boolean footerable;
    /**
     * Defaults to true, though the only constructor overwrites it; priceVisible is not set there
     * and stays false.
     */
    public boolean moduleVisible = true;
    public boolean priceVisible;


    public MetadataBean(boolean headerable, boolean footerable, boolean moduleVisible) {
        this.headerable = headerable;
        this.footerable = footerable;
        this.moduleVisible = moduleVisible;
    }
}
