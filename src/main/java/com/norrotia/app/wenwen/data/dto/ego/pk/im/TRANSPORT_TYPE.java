/*
 * Message kinds for the PK transport, each pairing a lowercase code with a Chinese description.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public enum TRANSPORT_TYPE {

    ACCEPT("accept", "接受PK"),
    HANDSHAKE("handshake", "握手"),
    INVITE("invite", "发送邀请"),
    DISMISS("dismiss", "解散群组"),
    REFUSE("refuse", "拒绝PK"),
    WORD("word", "发送单词"),
    FINISH("finish", "完成PK"),
    /**
     * Codes drop the underscore of the constant name: SCREEN_OFF becomes screenoff and
     * USER_PRESENT becomes userpresent.
     */
    SCREEN_OFF("screenoff", "锁屏状态"),
    USER_PRESENT("userpresent", "解锁状态"),
    EXIT("exit", "退出PK");

    public String code;

    public String describe;

    TRANSPORT_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

}
