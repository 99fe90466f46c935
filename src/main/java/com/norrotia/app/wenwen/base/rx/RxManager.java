/*
 * Tracks one owner's RxBus subscriptions so they can be released together. on registers an event
 * name with the bus for a Context, subscribes the action on the Android main thread, and keeps
 * both the observable and the subscription. clear unsubscribes everything and unregisters each
 * name for the Context it is given, which should match the one passed to on because the bus keys
 * subjects by Context.
 */
package com.norrotia.app.wenwen.base.rx;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * rxbus  管理类，负责管理整个流程
 **/
public class RxManager {
    public RxBus mRxBus = RxBus.$();

    /**
     * One entry per event name; calling on again with a name already subscribed does nothing.
     */
    private Map<String, Observable<?>> mObservables = new HashMap<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void on(Context mContext,String eventName, Action1<Object> action1) {
        if (mObservables.containsKey(eventName)) {
            return;
        }
        Observable<?> mObservable = mRxBus.register(mContext, eventName);
        if (mObservable != null) {
            mObservables.put(eventName, mObservable);
            // observeOn moves delivery to the main thread even when post runs elsewhere; errors
            // are only printed.
            mCompositeSubscription.add(mObservable.observeOn(AndroidSchedulers.mainThread())

                    .subscribe(action1, throwable -> throwable.printStackTrace()));
        }

    }

    public void add(Subscription m) {
        if(m != null){
            mCompositeSubscription.add(m);
        }

    }

    public void remove(Subscription m) {
        if(m != null){
            // CompositeSubscription.remove also unsubscribes the subscription it removes.
            mCompositeSubscription.remove(m);
        }

    }

    public void clear(Context mContext) {
        // The composite stays unsubscribed and mObservables is not emptied, so later subscriptions
        // added here are unsubscribed at once and on with a used name returns early.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : mObservables.entrySet()) {
            mRxBus.unregister(mContext,entry.getKey(), entry.getValue());
        }
    }

    public void post(String mTag, Object content) {
        // Forwards to RxBus.post(String, Object), the per-Context path that on subscribes to.
        mRxBus.post(mTag, content);
    }

    public void post(String mTag) {
        mRxBus.post(mTag);
    }
}
