/*
 * Holds three group lists. Each starts as an empty ArrayList, so it is non-null until a caller
 * replaces it.
 */
package com.norrotia.library.group.entity;

import java.util.ArrayList;
import java.util.List;

/*

  群列表dto
  创建的，管理的，
  加入的
 */

@SuppressWarnings("unused")
public class GroupListDTO {

    public List<GroupSimpleDTO> createList = new ArrayList<>();
    public List<GroupSimpleDTO> manageList = new ArrayList<>();
    public List<GroupSimpleDTO> joinList = new ArrayList<>();

}
