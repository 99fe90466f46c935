/*
 * Holds a stage's id and name, plus a level code from 1 to 3 documented on type.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class WordStageDTO implements Serializable {

    public String id;
    public String name;

    /**
     * 1:最少级别
     * 2:中间级别
     * 3:最高级别,取本地缓存
     */
    public int type;

}
