/*
 * Shaped for Observable.onErrorResumeNext: any upstream error is replaced by a stream that fails
 * with the ApiException from HttpExceptionHandler.
 */
package com.norrotia.app.wenwen.base.http;

import rx.Observable;
import rx.functions.Func1;

/**
 * 请求出错时把异常统一转换为 ApiException
 */
public class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(HttpExceptionHandler.handleException(throwable));
    }
}
