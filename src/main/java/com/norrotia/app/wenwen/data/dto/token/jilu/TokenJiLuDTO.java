/*
 * One record entry whose count is always shown as a gain.
 */
package com.norrotia.app.wenwen.data.dto.token.jilu;

import java.io.Serializable;

public class TokenJiLuDTO implements Serializable {
    public String createtime;

    private String tokenNum;

    public String typeName;

    /**
     * A tokenNum of "5" gives "+5".
     */
    public String getBeanNumDesc() {
        return "+" + tokenNum ;
    }
}
