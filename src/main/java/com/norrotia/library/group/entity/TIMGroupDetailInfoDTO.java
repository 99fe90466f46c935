/*
 * Wraps the Tencent IM SDK's TIMGroupDetailInfo and turns its fields into display strings, each
 * falling back to placeholder text when the wrapped info is null. Notification and introduction
 * also fall back when StringUtils.isEmpty reports the value empty. The group id is passed through
 * IM_GROUP_EXTEND.getAbbGroupId before display.
 */
package com.norrotia.library.group.entity;

import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.qcloud.presentation.dto.IM_GROUP_EXTEND;

/*

    app : 腾讯云 -- 获取群详细信息 -- 相关处理
 */

@SuppressWarnings("unused")
public class TIMGroupDetailInfoDTO {

    public TIMGroupDetailInfo mTimGroupDetailInfo;

    public TIMGroupDetailInfoDTO(TIMGroupDetailInfo mTimGroupDetailInfo) {
        this.mTimGroupDetailInfo = mTimGroupDetailInfo;
    }

    public String getGroupNotification(){
        return this.mTimGroupDetailInfo == null || StringUtils.isEmpty(this.mTimGroupDetailInfo.getGroupNotification()) ? "暂无班群公告" : this.mTimGroupDetailInfo.getGroupNotification();
    }

    public String getGroupIntroduction(){
        return this.mTimGroupDetailInfo == null || StringUtils.isEmpty(this.mTimGroupDetailInfo.getGroupIntroduction()) ? "暂无班群介绍" : this.mTimGroupDetailInfo.getGroupIntroduction();
    }

    public String getMemberNum(){
        // Appends 人 to the SDK's member count, so a count of 12 gives "12人".
        return this.mTimGroupDetailInfo == null ? "0人" : this.mTimGroupDetailInfo.getMemberNum() + "人";
    }

    /**
     * Checks only the wrapper, so a null name from the SDK comes back as null, unlike
     * GroupSimpleDTO.getGroupName.
     */
    public String getGroupName(){
        return this.mTimGroupDetailInfo == null ? "暂无班群名称" : this.mTimGroupDetailInfo.getGroupName();
    }

    public String getGroupId(){
        return this.mTimGroupDetailInfo == null ? "暂无班群ID" : IM_GROUP_EXTEND.getAbbGroupId(this.mTimGroupDetailInfo.getGroupId());
    }
}
