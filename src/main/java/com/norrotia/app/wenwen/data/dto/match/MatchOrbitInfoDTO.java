package com.norrotia.app.wenwen.data.dto.match;

import com.norrotia.app.wenwen.data.dto.BaseDTO;

/**
 * 文豆轨迹信息
 */
public class MatchOrbitInfoDTO extends BaseDTO {
    /**
     * 类型
     */
    public int type = 0;
    /**
     * 文豆增长或减少值
     */
    public int wendou = 9999;
    /**
     * 日期
     */
    public String date;
    /**
     * 比赛名称
     */
    public String matchName = "";
    /**
     * 是否胜利
     */
    public Boolean matchResult = false;
}
