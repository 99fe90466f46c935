/*
 * A bottom sheet row that holds only a title. Its type is fixed at TYPE_NORMAL, the single type
 * the adapter registers.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.util;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

public class BottomsheetItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    private int itemType = TYPE_NORMAL;
    public String mTitle;

    public BottomsheetItem(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Equality depends only on the title. For example, two separate items titled "A" are equal, so
     * the adapter marks both as chosen.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BottomsheetItem) {
            return StringUtils.equals(((BottomsheetItem) obj).mTitle, mTitle);
        } else {
            return false;
        }
    }
}
