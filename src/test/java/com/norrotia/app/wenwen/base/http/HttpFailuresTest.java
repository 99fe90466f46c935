/*
 * Pushes each kind of failure into an Rx error stream, routes it through HttpResultFunc, and
 * checks the code and display message of the ApiException that NorrotiaObserver hands to onError.
 * The cases cover network exceptions, HTTP statuses with JSON, empty and HTML bodies, a
 * ServerException, parse errors and any other throwable.
 */
package com.norrotia.app.wenwen.base.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import org.junit.Test;

/** How a failed request reaches a screen: every failure becomes an ApiException with its code and message. */
public class HttpFailuresTest {

    private static ApiException failWith(Throwable cause) {
        List<ApiException> seen = new ArrayList<>();
        // HttpResultFunc receives the raw throwable as the resume function, and the converted
        // ApiException reaches the overridden onError. The list collects whatever arrives.
        Observable.<String>error(cause).onErrorResumeNext(new HttpResultFunc<>()).subscribe(new NorrotiaObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                seen.add(ex);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String s) {
            }
        });
        // Exactly one conversion must arrive, so the check also fails if the error is lost or
        // delivered twice.
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    private static HttpException http(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    private static void assertFailure(int code, String message, Throwable cause) {
        ApiException ex = failWith(cause);
        assertEquals(code, ex.getCode());
        assertEquals(message, ex.getDisplayMessage());
    }

    @Test
    public void networkFailures() {
        assertFailure(1002, "连接服务器超时", new SocketTimeoutException());
        assertFailure(1002, "连接服务器超时", new UnknownHostException("learner.example"));
        assertFailure(1002, "连接失败", new java.net.ConnectException());
        assertFailure(1003, "网络错误", http(404, "{}"));
    }

    @Test
    public void serverErrorBodies() {
        // With status 500 the JSON body decides the result. error_session gives 9988 with info as
        // the message. Other codes give 1003 with summary as the message, even when info is empty.
        // An empty body falls back to 服务器错误.
        assertFailure(9988, "会话已失效", http(500, "{\"code\":\"error_session\",\"info\":\"会话已失效\"}"));
        assertFailure(1003, "内部错误", http(500, "{\"code\":\"error_unknow\",\"info\":\"x\",\"summary\":\"内部错误\"}"));
        assertFailure(1003, "运行错误", http(500, "{\"code\":\"error_running\",\"info\":\"\",\"summary\":\"运行错误\"}"));
        assertFailure(1003, "服务器错误", http(500, ""));
        assertFailure(7, "余额不足", new ServerException(7, "余额不足"));
    }

    /** A 500 whose body is an HTML error page, not JSON, still reads as a server error. */
    @Test
    public void serverErrorPage() {
        assertFailure(1003, "服务器错误", http(500, "<html><body>500 Internal Server Error</body></html>"));
    }

    @Test
    public void parseAndUnknownFailures() {
        // Gson's parse exception maps to 1001. Any throwable not matched above, such as
        // IllegalStateException, maps to 1000, whose default display text is checked separately.
        assertFailure(1001, "解析错误", new JsonParseException("bad json"));
        assertFailure(1000, "未知错误", new IllegalStateException());
        assertEquals("网络异常，请稍后重试", new ApiException(new RuntimeException(), 1000).getDisplayMessageDefault());
    }
}
