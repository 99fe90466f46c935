/*
 * Unchecked, so it can be thrown from Rx mapping functions without a throws clause. It carries the
 * server's numeric code and message.
 */
package com.norrotia.app.wenwen.base.http;

/**
 * 服务器返回的业务错误
 */
public class ServerException extends RuntimeException {

    private int code;
    private String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
