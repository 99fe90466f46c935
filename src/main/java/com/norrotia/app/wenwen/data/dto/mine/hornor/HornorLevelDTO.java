/*
 * Exposes the private level and count as display strings, e.g. level 3 gives Lv.3 and num 12 gives
 * 12.
 */
package com.norrotia.app.wenwen.data.dto.mine.hornor;

import java.io.Serializable;

/**
 * 荣誉等级实体
 */
public class HornorLevelDTO implements Serializable{
    /**
     * 等级
     */
    private int level;
    /**
     * 荣誉数量
     */
    private int num;

    public String getLevelName(){
        return "Lv." + level;
    }

    public String getLevelNum(){
        return num + "";
    }
}
