/*
 * Turns any Throwable from a network call into an ApiException carrying a numeric code and a
 * user-facing message. handleException checks the exception type in a fixed order: timeouts and
 * unknown hosts, Retrofit HttpException by status code, the app's ServerException, JSON or parse
 * errors, refused connections, and finally anything else. Only HTTP 500 reads the response body,
 * which is parsed as a ServerResponse to refine the message and code.
 */
package com.norrotia.app.wenwen.base.http;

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
 * 网络异常捕获处理
 */

public class HttpExceptionHandler {

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    /**
     * Statuses named in the switch below; any other status falls to the default case with the same
     * network error message.
     */
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            // Shares code 1002 with ConnectException further down, but gets a timeout message
            // instead.
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接服务器超时");
        } else if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, 1003);
            // Every HTTP error carries code 1003; only the message varies by status.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    ex.setDisplayMessage("网络错误");
                    break;
                case INTERNAL_SERVER_ERROR:
                    // The body is read only when both the response and its errorBody exist;
                    // otherwise the generic server error message is used.
                    if (e != null && ((HttpException) e).response() != null && ((HttpException) e).response().errorBody() != null) {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        ServerResponse serverResponse;
                        try {
                            Gson gson = new Gson();
                            // string() consumes the body, so it can be read only once; Gson
                            // returns null for an empty body, which leaves the generic message.
                            serverResponse = gson.fromJson(responseBody.string(), ServerResponse.class);
                            ex.setDisplayMessage("服务器错误");

                            // These checks run in sequence and later ones overwrite the message:
                            // error_session sets code 9988 and takes info, error_unknow takes
                            // summary, and error_running takes info, or summary when info is
                            // empty. Example: code error_running with empty info and summary S
                            // ends with message S.
                            if(serverResponse != null && "error_session".equals(serverResponse.getCode())){
                                ex.setCode(9988);
                            }

                            if(serverResponse != null && !"error_unknow".equals(serverResponse.getCode()) ){
                                ex.setDisplayMessage(serverResponse.getInfo());
                            }

                            if(serverResponse != null && "error_unknow".equals(serverResponse.getCode()) ){
                                ex.setDisplayMessage(serverResponse.getSummary());
                            }

                            if(serverResponse != null && "error_running".equals(serverResponse.getCode()) ){
                                ex.setDisplayMessage(StringUtils.isEmpty(serverResponse.getInfo()) ? serverResponse.getSummary() : serverResponse.getInfo());
                            }
                        } catch (IOException | JsonParseException e1) {
                            // An unreadable or malformed body falls back to the generic server
                            // error message.
                            ex.setDisplayMessage("服务器错误");
                        }
                    } else {
                        ex.setDisplayMessage("服务器错误");
                    }

                    break;
                default:
                    ex.setDisplayMessage("网络错误");
                    break;
            }
        } else if (e instanceof ServerException) {                 //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Server-reported errors keep their own code and message.
            ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");            //均视为解析错误
            ex.printStackTrace();
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");  //均视为网络错误
        } else {
            // Anything not matched above gets code 1000.
            ex = new ApiException(e, 1000);          //未知错误
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
