/*
 * Generic service response holding a success flag, a string code, a message and a payload. Fields
 * default to success false and code "-1". No constructor sets msg, so it stays null unless it is
 * written directly. toString prints all four fields.
 */
package com.norrotia.app.wenwen.base.http;

import java.io.Serializable;

/**
 * 服务返回结果
 */

public class ServiceResult<T> implements Serializable {
    public Boolean success = false;
    public String code = "-1";
    //消息
    public String msg;
    //实体
    public T data;

    public ServiceResult(Boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public ServiceResult(Boolean success, String code, T data) {
        this.success = success;
        this.code = code;
        this.data = data;
    }

    public ServiceResult(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceResult{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
