/*
 * Row model that wraps one EgoFriendDTO with a mutable item type recording whether the friend is
 * shown as selected.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;

public class PhoneBookFriendItem implements MultiItemEntity {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_CHECKED = 2;
    /**
     * The default is TYPE_NORMAL, so the single-argument constructor gives an unchecked row.
     */
    private int type = TYPE_NORMAL;

    public EgoFriendDTO mEgoFriendDTO;

    public PhoneBookFriendItem(int type, EgoFriendDTO egoFriendDTO) {
        this.type = type;
        mEgoFriendDTO = egoFriendDTO;
    }

    public PhoneBookFriendItem(EgoFriendDTO mEgoFriendDTO) {
        this.mEgoFriendDTO = mEgoFriendDTO;
    }

    /**
     * No check is made on the value. A new type only shows once the adapter rebinds the row, for
     * example after it is notified of the change.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
