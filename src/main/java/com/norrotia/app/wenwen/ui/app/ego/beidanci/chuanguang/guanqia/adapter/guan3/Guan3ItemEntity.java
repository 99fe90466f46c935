/*
 * Data for one cell of the Guan3Adapter board. itemType selects the layout and the binding branch,
 * title is the text shown, and originalIndex holds a position recorded by the caller.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Guan3ItemEntity implements MultiItemEntity {
    /**
     * These values must match the types the adapter registers, or a row gets no layout.
     */
    public final static int ITEM_TYPE_GUAN3_ITEM_HANS_BORDER = 1;
    public final static int ITEM_TYPE_GUAN3_ITEM_NO_BORDER = 2;
    public final static int ITEM_TYPE_GUAN3_ITEM_WORD_ENABLE = 3;
    public final static int ITEM_TYPE_GUAN3_ITEM_WORD_DISABLE = 4;
    public final static int ITEM_TYPE_GUAN3_ITEM_WORD_DAXIE = 5;
    public final static int ITEM_TYPE_GUAN3_ITEM_WORD_XIAOXIE = 6;
    public final static int ITEM_TYPE_GUAN3_ITEM_WORD_DELETE = 7;

    public String title;
    /*
        item Type
     */
    public int itemType = ITEM_TYPE_GUAN3_ITEM_HANS_BORDER;
    @Override
    public int getItemType() {
        return itemType;
    }

    /*
        record original position
     */
    public int originalIndex;

    /**
     * This leaves title null; the adapter uses its title only for types 1 to 4.
     */
    public Guan3ItemEntity(int itemType){
        this.itemType = itemType;
    }

    public Guan3ItemEntity(int itemType,String title){
        this.itemType = itemType;
        this.title = title;
    }
}
