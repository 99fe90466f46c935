/*
 * A unit in a subject's catalog. It implements MultiItemEntity so that a multi-type adapter can
 * pick its layout from getItemType. The constructors build either a picture entry from an image
 * URL or a list entry from an id, a name and optional children.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.catalog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class UnitDataResult implements MultiItemEntity {

    /**
     * Returned by getItemType; the list type is the default set on itemType.
     */
    public static final int DATALISTITEM_TYPE_LIST = 1;
    public static final int DATALISTITEM_TYPE_PICTURE = 2;

    /**
     * name : 第一单元 秋天的图画
     * id : abe94b8bfec6456d98d895302d8c12aa
     */

    public String id;
    public String name;
    public String stageId;
    public String stageName;
    public String subjectId;
    public String subjectName;
    public int itemType = DATALISTITEM_TYPE_LIST;
    public String imageUrl;

    /**
     * Starts empty so callers can iterate it without a null check, but the four-argument
     * constructor stores whatever list it is given, null included.
     */
    public List<ChildrenBean> children = new ArrayList<>();

    public UnitDataResult() {
    }

    public UnitDataResult(int itemType, String imageUrl) {
        this.itemType = itemType;
        this.imageUrl = imageUrl;
    }

    public UnitDataResult(int itemType, String id, String name) {
        this.itemType = itemType;
        this.id = id;
        this.name = name;
    }

    public UnitDataResult(int itemType, String id, String name, List<ChildrenBean> children) {
        this.itemType = itemType;
        this.id = id;
        this.name = name;
        this.children = children;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
