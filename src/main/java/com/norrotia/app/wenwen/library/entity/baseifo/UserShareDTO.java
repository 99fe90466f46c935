/*
 * Serializable holder of a user's invitation code, honor level, learned-word count and PK wins and
 * losses, read through the public fields or the getters.
 */
package com.norrotia.app.wenwen.library.entity.baseifo;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * <P>分享链接用的用户信息DTO</P>
 */

public class UserShareDTO implements Serializable {

    /**
     * 邀请码
     */
    public String invitation;

    /**
     * 荣誉等级
     */
    public String honorLevel;

    /**
     * 已背单词数
     */
    public int wordNum;

    /**
     * PK胜场
     */
    public int winNum;

    /**
     * PK负场
     */
    public int loseNum;

    public String getInvitation() {
        return invitation;
    }

    /**
     * 等级为空时为"Lv.0"
     */
    public String getHonorLevelName() {
        // Uses isEmpty, not isBlank, so null or "" gives "Lv.0", "5" gives "Lv.5", and a
        // whitespace-only level is kept as it is.
        return "Lv." + (StringUtils.isEmpty(honorLevel) ? "0" : honorLevel);
    }

    public int getWordNum() {
        return wordNum;
    }
}
