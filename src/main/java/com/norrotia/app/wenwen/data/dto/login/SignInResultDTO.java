/*
 * Sign-in result that builds the text shown after signing in from the reward type and the reward
 * count.
 */
package com.norrotia.app.wenwen.data.dto.login;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * 签到返回参数实体类
 */
public class SignInResultDTO extends BaseReWardResult {

    /**
     * 奖励类型
     */
    public String rewardType;
    /**
     * 奖励数量
     */
    public int rewardNum;

    public String getTitle() {
        return "签到成功";
    }

    public String getContent() {
        return "你获得了" + getSmallContent() + "奖励";
    }

    /**
     * 红包 gets the measure word 个 between count and type, so 3 and 红包 give 3个红包; any other type is
     * appended straight after the number.
     */
    private String getSmallContent(){
        if(StringUtils.equals(rewardType, "红包")){
            return rewardNum + "个" + rewardType;
        } else {
            return rewardNum + rewardType;
        }
    }

    /**
     * Joins title and content with a comma, e.g. 签到成功,你获得了3个红包奖励.
     */
    public String getSignShowMsg() {
        return getTitle() + "," + getContent();
    }
}
