/*
 * Serializable textbook record, plus helpers that turn its fields into display text: a title, a
 * price label and a word-count label. The four-argument constructor fills only the publisher,
 * grade, stage and volume ids, and the one-argument constructor fills only the name.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * 教材
 */
public class WordBookDTO implements Serializable{

    /**
     * 积分
     */
    public int beanNum;

    /**
     * 有没有购买
     */
    public boolean buyed;

    public String comboName;

    public String gradeName;

    /**
     * 教材ID
     */
    public String id;

    public String name;

    /**
     * 封面url
     */
    public String photo;

    public String publisherId;

    public String publisherName;

    public String stageId;

    public String stageName;

    public int wordNum;

    public String volumeName;

    public String gradeId;

    public String volumeId;

    public WordBookDTO() {

    }

    public WordBookDTO(String publisherId, String gradeId, String stageId, String volumeId) {
        this.publisherId = publisherId;
        this.gradeId = gradeId;
        this.stageId = stageId;
        this.volumeId = volumeId;
    }

    /**
     * A non-empty name wins. Otherwise publisherName, gradeName and volumeName are joined with no
     * separator, skipping empty parts: publisher "P", grade "G" and no volume give "PG", and all
     * empty gives "".
     */
    public String getBookName() {
        String bookName = "";
        if(!StringUtils.isEmpty(name)) {
            bookName = name;
        } else {
            if(!StringUtils.isEmpty(publisherName)) {
                bookName += publisherName;
            }
            if(!StringUtils.isEmpty(gradeName)) {
                bookName += gradeName;
            }
            if(!StringUtils.isEmpty(volumeName)) {
                bookName += volumeName;
            }
        }
        return bookName;
    }

    /**
     * Goes through isFree, so zero or a negative beanNum shows the free label, while 30 gives
     * "30积分".
     */
    public String getPriceInfo() {
        // 0积分显示成免费
        return isFree()? "免费" : beanNum + "积分";
    }

    public boolean isFree() {
        return beanNum <= 0;
    }

    public String getWordNumInfo() {
        return wordNum + "词";
    }

    public WordBookDTO(String name) {
        this.name = name;
    }
}
