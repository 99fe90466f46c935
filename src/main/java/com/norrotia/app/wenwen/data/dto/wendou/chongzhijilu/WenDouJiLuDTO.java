/*
 * One bean record entry whose type name defaults to 充值成功 until it is overwritten.
 */
package com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu;

import java.io.Serializable;

public class WenDouJiLuDTO implements Serializable {

    public String createTime;

    public String typeName = "充值成功";

    private String num;

    public boolean added = false;

    /**
     * The added flag picks the sign, so a num of "30" gives "+30闻豆" when added is true and "-30闻豆"
     * by default.
     */
    public String getBeanNumDesc() {
        return (added ? "+" : "-")  + num + "闻豆";
    }
}
