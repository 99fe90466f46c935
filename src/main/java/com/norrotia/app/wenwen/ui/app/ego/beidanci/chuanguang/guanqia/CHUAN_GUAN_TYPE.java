/*
 * Enumerates the two level types, each pairing a string code with a display description.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

/**
 * Description 穿关类型
 */

public enum CHUAN_GUAN_TYPE {
    NORMAL("1", "常规"),
    HOMEWORK("2", "任务"),
    ;
    public String code;
    // 描述
    public String describe;

    CHUAN_GUAN_TYPE(String code,String describe){
        this.code = code;
        this.describe = describe;
    }

}
