/*
 * Represents an organization's combo package with its description, discounted and original bean
 * prices, and a list of book entries. The text getters substitute a Chinese placeholder when
 * StringUtils.isEmpty reports a value empty. Two builders render the prices as styled text: the
 * discount in the danger color, and the original price as a gray label followed by a
 * struck-through amount.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ComboDTO implements Serializable {
    public String id;//套餐ID
    private String organizationName;//机构名称
    private String name;//套餐名称
    private String description;//套餐说明
    private int discountBeanNum;//特惠闻豆
    private int beanNum;//原价闻豆


    /**
     * Falls back to 暂无机构名称 when empty; getName and getDescription follow the same pattern with
     * their own placeholders.
     */
    public String getOrganizationName() {
        return StringUtils.isEmpty(organizationName)?"暂无机构名称":organizationName;
    }

    public String getName() {
        return StringUtils.isEmpty(name)?"暂无套餐名称":name;
    }

    public String getDescription() {
        return StringUtils.isEmpty(description)?"暂无套餐说明":description;
    }

    public int getDiscountBeanNum() {
        return discountBeanNum;
    }
    public int getBeanNum() {
        return beanNum;
    }

    //单词本列表
    public List<String> bookList;

    /**
     * A discountBeanNum of 80 gives 特惠\t\t80闻豆. One span colors the whole string with the color
     * that UIUtils.getColor returns for color_cookie_msg_bg_danger.
     */
    public SpannableStringBuilder discountBeanNumStr() {
        String discountBeanNumStr="特惠\t\t"+ discountBeanNum + "闻豆";
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(discountBeanNumStr);
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_cookie_msg_bg_danger));
        mStringBuilder.setSpan(mColorSpan, 0, discountBeanNumStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilder;
    }

    /**
     * Builds the two pieces separately so each keeps its own style: the label 原价\t\t in gray, then
     * the price, such as 100闻豆, with only a strikethrough.
     */
    public SpannableStringBuilder beanNumStr() {
        String beanNumStr="原价\t\t";
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(beanNumStr);
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.colorGrayTextColor));
        mStringBuilder.setSpan(mColorSpan, 0, beanNumStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String priceStr=beanNum + "闻豆";
        SpannableStringBuilder mPriceBuilder = new SpannableStringBuilder(priceStr);
        StrikethroughSpan mPriceSpan = new StrikethroughSpan();
        mPriceBuilder.setSpan(mPriceSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending a Spanned to a SpannableStringBuilder copies its spans, so the strikethrough
        // lands on the price part while the gray span stays on the label.
        mStringBuilder.append(mPriceBuilder);
        return mStringBuilder;
    }

}
