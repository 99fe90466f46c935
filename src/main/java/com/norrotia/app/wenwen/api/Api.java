/*
 * Lazily builds one shared Retrofit ApiService on an OkHttp client. For every request, its
 * interceptor may first move the request to an override host and then attaches the current user's
 * token. Both the property and the token are read per request, so changes take effect without
 * rebuilding the client. The login flag is a separate static switch and is not derived from the
 * token.
 */
package com.norrotia.app.wenwen.api;

import com.google.gson.GsonBuilder;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：ApiService 的每个接口都是绝对地址，baseUrl 只为满足 Retrofit。
 * 每个请求在 header "token" 中带上当前用户的登录令牌；日期按 yyyy-MM-dd HH:mm:ss 收发。
 * 设置了系统属性 wenwen.api.host（如 http://127.0.0.1:8080）时，三个接口主机改写为该地址，路径和参数不变。
 */
public class Api {

    public static final String API_HOST_KEY = "wenwen.api.host";

    public static final String TOKEN_HEADER = "token";

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String[] API_HOSTS = {"https://platform.example", "https://learner.example", "https://uploads.example"};

    private static volatile Api mInstance;

    private static boolean isLogin = false;

    public final ApiService service;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The host rewrite runs before the token is added, so the header goes to
                    // whichever host the request ends up on. header() replaces any token header
                    // the call already set.
                    Request.Builder builder = chain.request().newBuilder().url(rewriteHost(chain.request().url()));
                    String token = WenWenApplication.currentUser().token;
                    if (!StringUtils.isEmpty(token)) {
                        builder.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_HOSTS[0] + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat(DATE_FORMAT).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static Api getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance. The second check inside the lock stops two threads from both
        // constructing one.
        if (mInstance == null) {
            synchronized (Api.class) {
                if (mInstance == null) {
                    mInstance = new Api();
                }
            }
        }
        return mInstance;
    }

    /**
     * 属性在每次请求时读取；未设置或地址不属于三个接口主机时原样返回
     */
    private static HttpUrl rewriteHost(HttpUrl url) {
        String host = System.getProperty(API_HOST_KEY);
        HttpUrl target = StringUtils.isEmpty(host) ? null : HttpUrl.parse(host);
        if (target == null) {
            return url;
        }
        // Only scheme and host are compared, so the incoming port, path and query do not affect
        // whether a rewrite happens.
        String origin = url.scheme() + "://" + url.host();
        for (String apiHost : API_HOSTS) {
            if (apiHost.equals(origin)) {
                // Path and query are kept and only the origin changes. With the property set to an
                // http host on port 8080, an https request to the second listed host becomes http
                // on port 8080. A property without a port gets the scheme default from HttpUrl,
                // such as 80 for http.
                return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            }
        }
        return url;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean login) {
        isLogin = login;
    }
}
