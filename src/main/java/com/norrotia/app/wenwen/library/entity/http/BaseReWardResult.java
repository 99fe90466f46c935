/*
 * Response base whose reward field carries the popup message for experience-point rewards.
 */
package com.norrotia.app.wenwen.library.entity.http;

import com.norrotia.app.wenwen.library.entity.reward.MessagePopupDTO;

import java.io.Serializable;

/**
 * 这边统一处理体验分返回的弹窗信息
 */

public class BaseReWardResult implements Serializable {

    public MessagePopupDTO reward;
}
