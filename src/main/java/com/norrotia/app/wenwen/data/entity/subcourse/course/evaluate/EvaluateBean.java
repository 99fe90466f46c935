/*
 * Course review entry used by a multi-type list adapter. getItemType always reports ITEM_COMMENT,
 * because itemType is private and this class never changes it. getCreatetime trims the timestamp
 * for display.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * 课程评价
 */

public class EvaluateBean implements MultiItemEntity {

    public static final int ITEM_COMMENT = 1;// 正常的
    /**
     * A constant kept alongside the item type; this class never assigns it to itemType.
     */
    public static final int CONTENT_IS_EMPTY = 204;// 评论内容为空

    public String id;

    public CourseBean course;

    public String description;// 描述：课程描述
    public String evaluate;// 描述：用户对课程的评价
    public String createtime;// 描述：评价时间
    public int star;// description: 分数

    public UserBean commentUser;// 描述：评价用户

    private int itemType = ITEM_COMMENT;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCreatetime() {
        // Keeps only the text before the first space. An empty value becomes "" rather than the
        // "暂无" placeholder used elsewhere.
        return StringUtils.isEmpty(createtime) ? "" : StringUtils.split(createtime, " ")[0];
    }
}
