/*
 * Pairs a GroupSimpleDTO with a row type for GroupSearchAdapter, fixing the type once at
 * construction.
 */
package com.norrotia.library.group.adapter.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.library.group.entity.GroupSimpleDTO;

import java.io.Serializable;

public class GroupSearchItem implements MultiItemEntity, Serializable {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_JOINED = 2;

    public int type = TYPE_NORMAL;
    public GroupSimpleDTO groupSimpleDTO;

    public GroupSearchItem(GroupSimpleDTO groupSimpleDTO) {
        this.groupSimpleDTO = groupSimpleDTO;

        // A null DTO keeps TYPE_NORMAL. hasJoin is a Boolean, so a null hasJoin throws
        // NullPointerException when unboxed here, and later changes to it do not update the type.
        if(this.groupSimpleDTO != null){
            type = this.groupSimpleDTO.hasJoin ? TYPE_JOINED : TYPE_NORMAL;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
