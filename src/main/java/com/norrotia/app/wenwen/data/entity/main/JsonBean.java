/*
 * Top level of the page data: a list of sections plus a version string.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.util.List;

public class JsonBean {

    public List<SectionsBean> sections;
    public String version;
}
