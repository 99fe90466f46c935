/*
 * Holds the drawable resource and text that are shown when a section has no data.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.entity;

import android.support.annotation.DrawableRes;

public class DataEmptyEntity {
    public String content;
    @DrawableRes
    public int resId;

    /**
     * The resource ID comes first and the text second.
     */
    public DataEmptyEntity(int resId, String content) {
        this.resId = resId;
        this.content = content;
    }
}
