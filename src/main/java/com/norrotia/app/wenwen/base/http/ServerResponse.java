/*
 * Error body shape with string code, info and summary. It has no setters, so its fields are filled
 * only reflectively, as Gson does.
 */
package com.norrotia.app.wenwen.base.http;

/**
 * HTTP 500 时的错误内容：code 如 error_session、error_unknow、error_running
 */
public class ServerResponse {

    private String code;
    private String info;
    private String summary;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getSummary() {
        return summary;
    }
}
