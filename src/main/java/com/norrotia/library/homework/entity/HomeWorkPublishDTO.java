/*
 * Publish request built from a HomeWorkDTO. It copies the name, deadline, minutes and
 * introduction, maps bookId to wordBookId, and copies imGroupList into groupIdList; type is not
 * set by this constructor.
 */
package com.norrotia.library.homework.entity;

import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeWorkPublishDTO {

    public String name;
    public Date finishTime;
    public int costMinute;
    public String introduction;

    public List<String> wordIdList;
    public List<String> wordBookIdList;
    public List<String> groupIdList = new ArrayList<String>();
    public String wordBookId;
    public String type;

    public HomeWorkPublishDTO(HomeWorkDTO homeWorkDTO) {
        this.name = homeWorkDTO.name;
        this.finishTime = homeWorkDTO.finishTime;
        this.costMinute = homeWorkDTO.costMinute;
        this.introduction = homeWorkDTO.introduction;
        // The word lists are shared references, so later edits made through either object appear
        // in both; groupIdList, by contrast, is a separate copy.
        this.wordIdList = homeWorkDTO.wordIdList;
        this.wordBookIdList = homeWorkDTO.wordBookIdList;
        this.wordBookId = homeWorkDTO.bookId;
        if (!CollectionUtils.isEmpty(homeWorkDTO.imGroupList)) {
            for (String group : homeWorkDTO.imGroupList) {
                groupIdList.add(group);
            }
        }
    }
}
