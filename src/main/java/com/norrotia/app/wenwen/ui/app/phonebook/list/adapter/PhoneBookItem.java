/*
 * Wraps a contact with a row type for the multi-type adapter, and orders rows by type and then by
 * the contact's first letter.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactDTO;

import java.io.Serializable;
import java.util.Comparator;

public class PhoneBookItem implements MultiItemEntity, Serializable {

  private static final long serialVersionUID = 932749007982774761L;

  public static final int TYPE_SELF = 1;
  public static final int TYPE_FRIEND = 2;
  public static final int TYPE_NOT_FRIEND = 3;
  public static final int TYPE_NOT_IN_SYSTEM = 4;

  /**
   * Defaults to TYPE_FRIEND, though the only constructor always overwrites it.
   */
  private int type = 2;

  public PhoneContactDTO mContactDTO;

  public PhoneBookItem(int type, PhoneContactDTO mContactDTO){
    this.type = type;
    this.mContactDTO = mContactDTO;
  }

  public void setType(int type){
    this.type = type;
  }

  @Override
  public int getItemType() {
    return type;
  }

  /**
   * Orders by type first: self 1, friend 2, non-friend 3, not in system 4; a friend against a
   * non-friend gives 2 - 3 = -1, so the friend sorts first. Equal types fall back to comparing
   * first letters.
   */
  public static final Comparator<PhoneBookItem> COMPARATOR = (o1, o2) -> {
    int result = o1.getItemType() - o2.getItemType();
    if(result == 0) {
      result = o1.mContactDTO.getFirstLetter().compareTo(o2.mContactDTO.getFirstLetter());
    }
    return result;
  };
}
