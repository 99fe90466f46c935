/*
 * Describes a section header. It holds a title, a flag and text for a more link, an optional
 * action, and image, background color and image position strings.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;

public class HeaderBean implements Serializable {
    /**
     * title : 走进不同的专业
     * hasMore : true
     * moreText : 查看更多>
     */

    public String title;
    public boolean hasMore;
    public String  image;
    public String moreText;

    public ActionBean action;

    public String backgroundColor;

    public String imagePosition;

    public HeaderBean() {
    }


    public HeaderBean(String title, boolean hasMore, String moreText,ActionBean action) {
        this.title = title;
        this.hasMore = hasMore;
        this.moreText = moreText;
        this.action = action;
    }

    /**
     * Leaves action, image, backgroundColor and imagePosition null; use the four-argument form
     * when the header needs an action.
     */
    public HeaderBean(String title, boolean hasMore, String moreText) {
        this.title = title;
        this.hasMore = hasMore;
        this.moreText = moreText;
    }
}
