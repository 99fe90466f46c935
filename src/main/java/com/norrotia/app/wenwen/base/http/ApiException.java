/*
 * Checked exception that wraps the original failure with a numeric code and an optional
 * user-facing message, which callers set after construction.
 */
package com.norrotia.app.wenwen.base.http;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * 网络请求异常：code 见 HttpExceptionHandler，displayMessage 为展示给用户的提示
 */
public class ApiException extends Exception {

    private static final String DEFAULT_MESSAGE = "网络异常，请稍后重试";

    private int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * 没有提示信息时返回默认提示
     */
    public String getDisplayMessageDefault() {
        return getDisplayMessageDefault(DEFAULT_MESSAGE);
    }

    public String getDisplayMessageDefault(String defaultMessage) {
        // Falls back when the message is null or empty. With nothing set, the no-argument form
        // returns DEFAULT_MESSAGE; a set text is returned unchanged.
        return StringUtils.isEmpty(displayMessage) ? defaultMessage : displayMessage;
    }
}
