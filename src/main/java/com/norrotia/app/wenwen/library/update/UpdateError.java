/*
 * Checked exception that carries a numeric error code along with the message shown to the user;
 * UpdateAgent throws the MD5 code and maps other download failures to the network code.
 */
package com.norrotia.app.wenwen.library.update;

/**
 * 更新过程中的错误：code 为错误类型，message 为提示
 */
public class UpdateError extends Exception {

    public static final int DOWNLOAD_NETWORK_ERROR = 3001;

    public static final int DOWNLOAD_MD5_ERROR = 3002;

    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }
}
