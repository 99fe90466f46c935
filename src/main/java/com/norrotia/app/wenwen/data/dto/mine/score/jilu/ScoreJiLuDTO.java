/*
 * Serializable score JiLu record with a signed display helper.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.jilu;

import java.io.Serializable;

public class ScoreJiLuDTO implements Serializable {
    public String createTime;
    public int num;
    public boolean added = true;
    public String typeName;

    /**
     * Prefixes num with a sign taken from added, which defaults to true: num 5 gives "+5", or "-5"
     * when added is false.
     */
    public String getScoreNumDesc(){
        return (added ? "+" : "-") + num;
    }
}
