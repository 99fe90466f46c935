/*
 * One page section: its index, template name, display metadata, data type, and the header and
 * items it shows.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;

public class SectionsBean implements Serializable{
    /**
     * sectionIndex : 1
     * template : HeaderTemplate
     * metadata : {"headerable":true,"footerable":false,"moduleVisible":true}
     * dataType : HEADER
     */

    public int sectionIndex;
    public String template;
    public MetadataBean metadata;
    public String dataType;
    public DataBean data;
}
