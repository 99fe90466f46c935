/*
 * Serializable response base whose only field carries the reward popup data as a MessagePopupDTO.
 */
package com.norrotia.app.wenwen.base.http;

import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;

import java.io.Serializable;

/**
 * 返回积分结构基类
 */

public class BaseReWardResult implements Serializable {

    public MessagePopupDTO reward;
}
