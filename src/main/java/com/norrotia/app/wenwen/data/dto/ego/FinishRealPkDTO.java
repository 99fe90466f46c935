/*
 * Request body reporting a finished match with its type, its pkInfoId and a boxed win flag that
 * may be null.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class FinishRealPkDTO implements Serializable {

    /**
     * PK类型
     */
    public String type;

    /**
     * 当前战斗结果
     */
    public Boolean isWin;

    public String pkInfoId;

    public FinishRealPkDTO(String type, Boolean isWin, String pkInfoId) {
        this.type = type;
        this.isWin = isWin;
        this.pkInfoId = pkInfoId;
    }
}
