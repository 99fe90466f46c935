/*
 * Two constants, each pairing a string code with a Chinese label held in public fields.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao;

public enum YUE_BAO_TYPE {

    NORMAL("1", "常规"),
    HOMEWORK("2", "任务");

    /**
     * Compare codes with equals, since they are strings.
     */
    public String code;
    public String describe;

    // 构造函数，枚举类型只能为私有
    YUE_BAO_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
