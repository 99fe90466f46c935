/*
 * Request body reporting the result of a match against the given opponent id.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class FinishFakePkDTO implements Serializable {

    /**
     * 当前战斗结果
     */
    public boolean isWin;

    public String opponentId;

    public FinishFakePkDTO(String opponentId, boolean isWin) {
        this.opponentId = opponentId;
        this.isWin = isWin;
    }
}
