/*
 * Describes a word book: its publisher, grade, volume and stage, its word count, its purchase
 * state and its prices. It derives display strings for the name, price, member price and word
 * count. The price text depends on isFree, which treats any beanNum of zero or below as free.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

public class WordBookDTO implements Serializable {
    public String id;
    public String photo;
    public String name;//当name有值时，之前那一串不显示
    //出版社
    public String publisherId;
    public String publisherName;
    //年级
    public String gradeId;
    public String gradeName;
    //册别
    public String volumeId;
    public String volumeName;
    //级别
    public String stageId;
    public String stageName;
    //单词数量
    public int wordNum;
    //是否购买
    public boolean buyed;
    //是否兑换
    public boolean exchange;
    //单词本价格
    public int beanNum;
    //vip减免价格，如果大于0，则表示为vip可以减免
    public int vipBeanNum;
    //套餐名称，有值表示为赠送的
    public String comboName;

    public WordBookDTO() {
    }

    /**
     * Builds a query-style book from four ids only; all names and prices stay unset.
     */
    public WordBookDTO(String publisherId, String gradeId, String stageId, String volumeId) {
        this.publisherId = publisherId;
        this.gradeId = gradeId;
        this.stageId = stageId;
        this.volumeId = volumeId;
    }

    public WordBookDTO(String name) {
        this.name = name;
    }

    /**
     * A non-empty name wins outright. Otherwise publisherName, gradeName and volumeName are joined
     * with no separator and empty parts are skipped, so P, G and V give PGV, and all three empty
     * give the empty string.
     */
    public String getBookName() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        }
        String mBookName = "";
        if (!StringUtils.isEmpty(publisherName)) {
            mBookName += publisherName;
        }
        if (!StringUtils.isEmpty(gradeName)) {
            mBookName += gradeName;
        }
        if (!StringUtils.isEmpty(volumeName)) {
            mBookName += volumeName;
        }
        return mBookName;
    }

    public String getPriceInfo() {
        // A beanNum of 30 gives 30闻豆; 0 or a negative value gives 免费.
        return isFree() ? "免费" : beanNum + "闻豆";
    }

    public String getVipBeanNum() {
        // Shown only for a paid book with a positive member price: beanNum 30 and vipBeanNum 5
        // give 会员:5闻豆. A free book, or a vipBeanNum of 0, gives the empty string.
        return isFree() || vipBeanNum <= 0 ? "" : "会员:" + vipBeanNum + "闻豆";
    }

    public boolean isFree() {
        return beanNum <= 0;
    }

    public String getWordNumInfo() {
        // A wordNum of 120 gives 120词.
        return wordNum + "词";
    }
}
