/*
 * Holds one list row: its display title, an optional string code and up to two ids, plus the int
 * row type that getItemType gives a multi-type adapter. The string constants offer code values for
 * diploma levels, province kinds and header rows, which callers store in mCode.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LocationSchoolItem implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_READ_ONLY = 3;

    /**
     * Row type. The constructors that take no type leave it at TYPE_TEXT, so such rows show the
     * plain text layout with the trailing icon.
     */
    private int itemType = TYPE_TEXT;

    public static final String DIPLOMA_CODE_COLLEGESCHOOL = "COLLEGE_SCHOOL";
    public static final String DIPLOMA_CODE_HIGHSCHOOL = "HIGH_SCHOOL";
    public static final String DIPLOMA_CODE_MIDDLESCHOOL = "MIDDLE_SCHOOL";
    public static final String DIPLOMA_CODE_PRIMARYSCHOOL = "PRIMARY_SCHOOL";
    public static final String DIPLOMA_CODE_UNIVERSITY = "UNIVERSITY";

    public static final String PROVINCE_CODE_SELF_GOVERNED = "SELF_GOVERNED";
    public static final String PROVINCE_CODE_NORMAL = "NORMAL";

    /**
     * A string code for header rows. It is kept apart from the int TYPE_HEADER, which alone
     * decides the layout.
     */
    public static final String CODE_TYPE_HEADER = "HEADER";

    public String mCode;
    public String mTitle;
    public String mId;
    public String mId2;

    public LocationSchoolItem(int itemType, String title) {
        this.itemType = itemType;
        this.mTitle = title;
    }

    /**
     * Typed row that also carries a code. mId and mId2 stay null.
     */
    public LocationSchoolItem(int itemType, String title, String code) {
        this.itemType = itemType;
        this.mTitle = title;
        this.mCode = code;
    }

    /**
     * Creates a TYPE_TEXT row with one id. mId2 stays null.
     */
    public LocationSchoolItem(String mTitle, String mCode, String mId) {
        this.mTitle = mTitle;
        this.mCode = mCode;
        this.mId = mId;
    }

    public LocationSchoolItem(String mTitle, String mCode, String mId, String mId2) {
        this.mTitle = mTitle;
        this.mCode = mCode;
        this.mId = mId;
        this.mId2 = mId2;
    }


    /**
     * Read by the multi-type adapter to choose both the layout and the convert branch for this
     * row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
