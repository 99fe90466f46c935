/*
 * Process-wide event bus built on RxJava 1 PublishSubjects and reached through the $() singleton.
 * A receiver calls register with a Context and a String tag, then subscribes to the returned
 * Observable. post with that tag pushes a value to each subject stored under it, and the
 * three-argument unregister drops one Context's subject. Values posted before a subscription are
 * not replayed to it, because PublishSubject only emits to current subscribers.
 */
package com.norrotia.app.wenwen.library.entity.rx;

import android.content.Context;
import android.support.annotation.NonNull;

import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.logger.LogUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {

    private static final String TAG = "RxBus";

    private static RxBus instance;

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    /**
     * Keyed first by tag, then by the registering Context, so there is at most one subject per tag
     * and Context pair.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Context, Subject>> mSubjectMapper = new ConcurrentHashMap<>();

    /**
     * Lazy singleton. The method is synchronized so two threads that reach first use together
     * cannot create two buses.
     */
    public synchronized static RxBus $() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * A fresh PublishSubject is created on each call but stored only when this Context has none
     * under the tag. Registering twice with the same Context and tag returns the first subject
     * again.
     */
    public <T> Observable<T> register(@NonNull Context mContext, @NonNull String mTag) {
        ConcurrentHashMap<Context, Subject> mSubjectMapperList = mSubjectMapper.get(mTag);
        Subject<T, T> subject = PublishSubject.create();
        if (mSubjectMapperList == null) {
            mSubjectMapperList = new ConcurrentHashMap<>();
        }
        Subject mSubject = mSubjectMapperList.get(mContext);
        if (mSubject == null) {
            mSubject = subject;
            mSubjectMapperList.put(mContext, mSubject);
        }
        // Putting the map back is what attaches a newly created per-tag map; for an existing map
        // it rewrites the same entry.
        mSubjectMapper.put(mTag, mSubjectMapperList);
        return mSubject;
    }

    /**
     * 使用此方法来解除注册
     *
     * @param tag
     */
    public void unregister(@NonNull Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            subjectMapper.remove(tag);
        }
        // Removes the whole per-tag map, dropping the subject of every Context under this tag, not
        // just one.
        mSubjectMapper.remove(tag);
    }

    /**
     * Returns the singleton for chaining, and the observable is only null-checked, not looked up.
     * When the last Context under a tag is removed, the tag itself is dropped, so a later post to
     * it reaches nothing.
     */
    public RxBus unregister(@NonNull Context mContext, @NonNull String mTag, @NonNull Observable<?> observable) {
        if (observable == null) {
            return $();
        }
        ConcurrentHashMap<Context, Subject> mSubjectMapperList = mSubjectMapper.get(mTag);
        if (mSubjectMapperList != null && !mSubjectMapperList.isEmpty()) {
            mSubjectMapperList.remove(mContext);
            if (mSubjectMapperList.isEmpty()) {
                mSubjectMapper.remove(mTag);
            }
        }
        return $();
    }


    /**
     * The runtime class's fully qualified name becomes the tag. Because that name is a String, the
     * call resolves to post(String, Object).
     */
    public void post(@NonNull Object content) {
        post(content.getClass().getName(), content);
    }

    /**
     * The null content also resolves to post(String, Object), the more specific overload, so
     * subscribers receive null.
     */
    public void post(@NonNull String mTag) {
        post(mTag, null);
    }

    /**
     * Delivers to each subject under the tag in map iteration order; with no registrations nothing
     * happens.
     */
    public void post(@NonNull String mTag, @NonNull Object content) {
        ConcurrentHashMap<Context, Subject> mSubjectMapperList = mSubjectMapper.get(mTag);
        if (mSubjectMapperList != null && !mSubjectMapperList.isEmpty()) {
            for (Map.Entry<Context, Subject> subjectEntry : mSubjectMapperList.entrySet()) {
                Subject subject = mSubjectMapperList.get(subjectEntry.getKey());
                subject.onNext(content);
            }
        }
    }

    /**
     * Chosen only when the tag's static type is not String. It reads subjectMapper rather than the
     * map register fills, and logs the tag once up front and again for each subject.
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        LogUtil.e(TAG, "eventName: " + tag);
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
                LogUtil.e(TAG, "eventName: " + tag);
                LogUtil.e(TAG, "content: " + content);
            }
        }
    }

    public static boolean isEmpty(Collection<Subject> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
