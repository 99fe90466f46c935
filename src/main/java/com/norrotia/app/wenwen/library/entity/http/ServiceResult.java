/*
 * Generic service response with a success flag, a string code, a message and a typed payload.
 * Fields start as a failure, success false and code "-1", and constructors keep these defaults for
 * anything they don't set. msg stays null because no constructor assigns it.
 */
package com.norrotia.app.wenwen.library.entity.http;

import java.io.Serializable;

/**
 * 服务结果
 *
 */

public class ServiceResult<T> implements Serializable {

    /**
     * 是否成功
     */
    public Boolean success = false;

    /**
     * 结果编码
     */
    public String code = "-1";

    /**
     * 返回信息
     */
    public String msg;

    /**
     * 返回数据
     */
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
