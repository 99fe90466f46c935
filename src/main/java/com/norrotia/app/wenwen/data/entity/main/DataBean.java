/*
 * Groups one header with a list of items, forming the data shown by one section.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable{
    /**
     * header : {"title":"为你推荐","hasMore":false,"moreText":""}
     */

    public HeaderBean header;
    public List<ItemsBean> items;
}
