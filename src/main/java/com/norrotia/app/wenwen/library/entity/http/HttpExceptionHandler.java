/*
 * Turns any request failure into an ApiException with a numeric code and a user-facing message.
 * handleException tests the throwable's type in order. Timeouts and unknown hosts get 1002,
 * Retrofit HTTP errors 1003, ServerException keeps its own code and message, parse failures get
 * 1001, connect failures 1002 and anything else 1000. Only HTTP 500 is examined further: its error
 * body is parsed as a ServerResponse, and the message is chosen from that response's code.
 */
package com.norrotia.app.wenwen.library.entity.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * HTTP异常处理工具类
 *
 */

public class HttpExceptionHandler {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // A DNS failure is reported with the same timeout message and code as a socket timeout.
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {//超时或网络错误
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接服务器超时");
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, 1003);
            // Every status except 500, including the listed constants, falls through to default
            // and shows the generic network message.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setDisplayMessage("网络错误");
                    break;

                case INTERNAL_SERVER_ERROR: {  //系统内部错的情况，这边也需要解析的
                    //提示服务器错误
                    if (e == null || null == ((HttpException) e).response() || null == ((HttpException) e).response().errorBody()) {
                        ex.setDisplayMessage("服务器错误");
                        break;
                    }

                    ResponseBody body = ((HttpException) e).response().errorBody();
                    try {
                        // OkHttp's string() reads and consumes the body, so it can be read only
                        // once.
                        String resultStr = body.string();
                        ServerResponse mServerResponse = new Gson().fromJson(resultStr, ServerResponse.class);

                        ex.setDisplayMessage("服务器错误");
                        // error_session also replaces the code with 9988 and keeps whichever
                        // message the checks below choose.
                        if (mServerResponse != null && "error_session".equals(mServerResponse.getCode())) {
                            ex.setCode(9988);
                        }

                        // Codes other than error_unknow show info, error_unknow shows summary, and
                        // error_running then overrides with info, or with summary when info is
                        // empty; e.g. code error_running with an empty info ends on summary. A
                        // null parse keeps the generic message.
                        if (mServerResponse != null && !"error_unknow".equals(mServerResponse.getCode())) {
                            ex.setDisplayMessage(mServerResponse.getInfo());
                        }

                        //未知错误时显示摘要信息
                        if (mServerResponse != null && "error_unknow".equals(mServerResponse.getCode())) {
                            ex.setDisplayMessage(mServerResponse.getSummary());
                        }

                        /**
                         * 用于系统的维护提示信息
                         */
                        if (mServerResponse != null && "error_running".equals(mServerResponse.getCode())) {
                            ex.setDisplayMessage(StringUtils.isEmpty(mServerResponse.getInfo()) ? mServerResponse.getSummary() : mServerResponse.getInfo());
                        }

                    } catch (IOException | JsonParseException ioException) {
                        // An unreadable or malformed body falls back to the generic server
                        // message.
                        ex.setDisplayMessage("服务器错误");
                    }

                    break;
                }
            }
            return ex;

        } else if (e instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");
            ex.printStackTrace();
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");
        } else {
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
