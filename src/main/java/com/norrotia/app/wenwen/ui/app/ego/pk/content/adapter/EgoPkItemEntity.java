/*
 * Holds the data for one list item bound by EgoPkMultiItemAdapter. The item type chosen at
 * construction picks both the layout and the binding branch through getItemType. The other public
 * fields carry the text, a text color and the size counts used for auto-fitting text, and they can
 * be set directly after construction. The four constructors differ only in which of title, colorId
 * and isAnswer they fill.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EgoPkItemEntity implements MultiItemEntity {

    public static final int ITEM_TYPE_PK_RES_TEXT_CHN = 1;

    public static final int ITEM_TYPE_PK_RES_HANS_BORDER = 2;

    public static final int ITEM_TYPE_PK_RES_NO_BORDER = 3;

    public static final int ITEM_TYPE_PK_ITEM_WORD_ENABLE = 4;

    public static final int ITEM_TYPE_PK_ITEM_WORD_DISABLE = 5;

    public static final int ITEM_TYPE_PK_OPTION_CORRECT = 6;

    public static final int ITEM_TYPE_PK_OPTION_ERROR = 7;

    public static final int ITEM_TYPE_PK_OPTION_NORMAL = 8;

    public static final int ITEM_TYPE_PK_OPTION_DISABLE = 9;

    public static final int ITEM_TYPE_PK_ITEM_DELETE = 10;

    public static final int ITEM_TYPE_PK_RES_TEXT_ENG = 11;

    /**
     * The default is overwritten by every constructor, so the type always comes from the caller.
     */
    public int itemType = ITEM_TYPE_PK_RES_TEXT_CHN;

    public String title;

    public boolean isGroupWord;

    /**
     * nameSize and spellSize are thresholds input to the adapter's getAutofitTextSize. They matter
     * only for English text items with isGroupWord set.
     */
    public int nameSize;

    public int spellSize;

    /**
     * Passed straight to setTextColor, so this must be a resolved color int rather than a color
     * resource id; the default 0 draws fully transparent text.
     */
    public int colorId;

    public boolean isAnswer;

    public int originalIndex;

    public EgoPkItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public EgoPkItemEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public EgoPkItemEntity(int itemType, String title, int colorId) {
        this.itemType = itemType;
        this.title = title;
        this.colorId = colorId;
    }

    public EgoPkItemEntity(int itemType, String title, boolean isAnswer) {
        this.itemType = itemType;
        this.title = title;
        this.isAnswer = isAnswer;
    }

    /**
     * BaseMultiItemQuickAdapter calls this to pick the layout registered with addItemType for this
     * value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
