/*
 * Rx subscriber base that funnels every error into the typed onError. An ApiException passes
 * straight through; any other error is converted by HttpExceptionHandler first.
 */
package com.norrotia.app.wenwen.base.http;

import rx.Subscriber;

/**
 * 请求订阅者：所有错误都转换为 ApiException 后交给 onError(ApiException)
 */
public abstract class NorrotiaObserver<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(HttpExceptionHandler.handleException(e));
        }
    }

    protected abstract void onError(ApiException ex);
}
