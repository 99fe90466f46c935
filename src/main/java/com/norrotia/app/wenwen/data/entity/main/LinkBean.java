/*
 * Holds a link's title and an image code; the one-argument constructor sets only the title and
 * leaves imageCode null.
 */
package com.norrotia.app.wenwen.data.entity.main;

import java.io.Serializable;

public class LinkBean implements Serializable {

    public String title;
    public String imageCode;

    public LinkBean() {
    }

    public LinkBean(String title, String imageCode) {
        this.title = title;
        this.imageCode = imageCode;
    }

    public LinkBean(String title) {
        this.title = title;
    }


}
