/*
 * Serializable score entry whose getters format its private fields for display: the
 * sub-description is wrapped in parentheses, and the unit description gets a fixed label prefix.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.huoqu;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

public class ScoreHuoQuDTO implements Serializable {
    public String name;
    private String subDesc;
    private String unitDesc;

    private static final String M_UNITE_LABLE ="";

    /**
     * When StringUtils.isEmpty reports subDesc empty, returns an empty string instead of bare
     * parentheses; "daily" becomes "(daily)".
     */
    public String getSubDesc() {
        return StringUtils.isEmpty(subDesc) ? "" : "(" + subDesc + ")";
    }

    /**
     * A null unitDesc is appended as the text null.
     */
    public String getBeanDesc(){
        return M_UNITE_LABLE + unitDesc;
    }
}
