/*
 * Serializable purchase option that pairs an integer fee with a bean-count string, plus token
 * fields and a selected flag. The formatting getters build display strings from fee and beanNum.
 * The rest of the methods are plain accessors over the private fields.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import java.io.Serializable;

public class WenDouDTO implements Serializable {
    public String id;
    private int fee;
    private String beanNum;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean selected = false;
    private int tokenNum;
    private int tokenValue;

    private static final String M_LABLE = "闻豆";
    private static final String M_MONEY_LABEL = "元";

    public WenDouDTO(int fee, String beanNum) {
        this.fee = fee;
        this.beanNum = beanNum;
    }

    /**
     * Appends the fixed money label to the fee, so a fee of 6 becomes "6" followed by that label.
     */
    public String getWenDouValueString(){
        return fee + M_MONEY_LABEL;
    }

    /**
     * Puts the ￥ sign before the fee: 6 gives "￥6".
     */
    public String getWenDouValueUnit(){
        return "￥" + fee;
    }

    /**
     * beanNum is a string and is appended as-is before the fixed label; a null beanNum shows as
     * the text null.
     */
    public String getWenDouValue(){
        return beanNum + M_LABLE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(String beanNum) {
        this.beanNum = beanNum;
    }

    /**
     * Returns the fee as plain digits with no label, for example "6".
     */
    public String getFeeValue() {
        return fee + "";
    }

    public int getTokenNum() {
        return tokenNum;
    }

    public void setTokenNum(int tokenNum) {
        this.tokenNum = tokenNum;
    }

    public int getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(int tokenValue) {
        this.tokenValue = tokenValue;
    }
}
