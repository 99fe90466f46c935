/*
 * Carries the teacher code and combo id sent when buying a combo package.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;

/**
 * 购买套餐参数
 */
public class BuyComboDTO implements Serializable{
    public String teacherCode;//老师码
    public String comboId;//套餐ID
}
