/*
 * Carries the text for the package exchange dialog, which is a set name, a discount flag and a
 * bean count, and builds its display strings from them. getTipsStr returns null when tips is
 * false.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util;

public class ExchangeSetDialogDTO {

    /**
     * 套餐名称
     */
    public String setName;

    /**
     * 优惠提示
     */
    public boolean tips;

    /**
     * 所需问豆
     */
    public String beanNum;

    public String getTitle() {
        return "你所选择的套餐:" + "\n" + setName;
    }

    public String getBeanNumStr() {
        // String concatenation turns a null beanNum into the text null followed by the unit.
        return beanNum + "闻豆";
    }

    public String getTipsStr() {
        return tips ? "恭喜你获得优惠套餐购买" : null;
    }

    public ExchangeSetDialogDTO(String setName, boolean tips, String beanNum) {
        this.setName = setName;
        this.tips = tips;
        this.beanNum = beanNum;
    }

    public ExchangeSetDialogDTO() {
    }
}
