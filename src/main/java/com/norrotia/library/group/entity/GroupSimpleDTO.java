/*
 * A group summary whose getters turn missing fields into placeholder text for display.
 * Notification and introduction fall back according to StringUtils.isEmpty, while getGroupName and
 * getMemberNum check only for null. No constructor sets hasJoin or memberNum.
 */
package com.norrotia.library.group.entity;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

/*
	"id": "..."			//群聊id
	"schoolId": "..."	//学校id
	"name": "..."  		//群聊名称
	"ownerName": "..."	//群主用户名
    "nameCard": "..."	//用户群名片
    "notification": "..."	//群聊公告
    "introduction": "..."	//群聊介绍
 */

@SuppressWarnings("unused")
public class GroupSimpleDTO {

    public String schoolId;
    public String id;
    public String name;
    public String ownerName;
    public String nameCard;

    public String introduction;
    public String notification;

    /**
     * A nullable Boolean that GroupSearchItem unboxes, so it needs a value there.
     */
    public Boolean hasJoin;
    /**
     * Kept as a String. getMemberNum appends 人, so "12" gives "12人" and null gives "0人".
     */
    public String memberNum;

    /**
     * A label, two tabs, then the name; a null name is printed as "null".
     */
    public String getNameDesc(){
        return "名称:\t\t" + name;
    }

    public GroupSimpleDTO() {
    }

    /**
     * Parameter order matches AddGroupSimpleDTO: id, schoolId, name, introduction, notification,
     * ownerName.
     */
    public GroupSimpleDTO(String id, String schoolId, String name, String introduction, String notification, String ownerName) {
        this.schoolId = schoolId;
        this.id = id;
        this.name = name;
        this.ownerName = ownerName;

        this.introduction = introduction;
        this.notification = notification;

        this.schoolId = schoolId;
    }

    public GroupSimpleDTO(String name) {
        this.name = name;
    }

    public String getGroupNotification(){
        return StringUtils.isEmpty(this.notification) ? "暂无班群公告" : this.notification;
    }

    public String getGroupIntroduction(){
        return StringUtils.isEmpty(this.introduction) ? "暂无班群介绍" : this.introduction;
    }

    public String getMemberNum(){
        return this.memberNum == null ? "0人" : this.memberNum + "人";
    }

    public String getGroupName(){
        return this.name == null ? "暂无班群名称" : this.name;
    }
}
