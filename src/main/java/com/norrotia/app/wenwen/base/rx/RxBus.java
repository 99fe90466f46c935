/*
 * Process-wide event bus built on RxJava PublishSubjects. register keeps one subject per tag and
 * Context in mSubjectMapper and returns it as an Observable. The String-tag post methods push a
 * value to every Context's subject under that tag, and unregister drops one Context or a whole
 * tag. A second map, subjectMapper, keyed by any object, is read by post(Object, Object) and
 * cleared by unregister(Object). Being PublishSubjects, the subjects give a subscriber only the
 * values posted after it subscribed.
 */
package com.norrotia.app.wenwen.base.rx;

import android.content.Context;
import android.support.annotation.NonNull;

import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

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

    // key: tag; value:同一个tag的订阅者list
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    // key: tag; value: 每个context对应的订阅者
    private ConcurrentHashMap<String, ConcurrentHashMap<Context, Subject> > mSubjectMapper = new ConcurrentHashMap<>();

    // 单一实例
    public static synchronized RxBus $() {
        // The method is synchronized, so concurrent first calls still create just one instance.
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * @param mContext 上下文
     * @param mTag     标志
     * @param <T>
     * @return
     */
    public <T> Observable<T> register(@NonNull Context mContext, @NonNull String mTag) {
        ConcurrentHashMap<Context,Subject> mSubjectMapperList = mSubjectMapper.get(mTag);
        Subject<T, T> subject = PublishSubject.create();
        if (mSubjectMapperList == null) {
            mSubjectMapperList = new ConcurrentHashMap<Context, Subject>(16);
        }
        // Registering the same Context and tag again returns the stored subject, so a Context has
        // one stream per tag and the newly created subject is discarded.
        Subject mSubject = mSubjectMapperList.get(mContext);
        if (mSubject == null) {
            mSubject = subject;
            mSubjectMapperList.put(mContext, mSubject);
        }

        // The per-tag map is put back on every call, which also stores a newly created map the
        // first time a tag is seen.
        mSubjectMapper.put(mTag, mSubjectMapperList);
        return mSubject;
    }

    /**
     * 注销事件
     *
     * @param tag
     */
    public  void unregister(@NonNull Object tag) {
        // Removes the tag's list from subjectMapper and the tag's subjects made by register, for
        // every context.
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            subjectMapper.remove(tag);

        }
        mSubjectMapper.remove(tag);
    }

    public  RxBus unregister(@NonNull Context mContext,@NonNull String mTag,
                                                    @NonNull Observable<?> observable){
        // The observable is only checked for null; removal goes by Context under the tag, not by
        // this observable.
        if (observable == null) {
            return $();
        }
        ConcurrentHashMap<Context,Subject> mSubjectMapperList = mSubjectMapper.get(mTag);
        if (mSubjectMapperList != null&&!mSubjectMapperList.isEmpty()) {
            // The removed subject is not completed, so its subscribers remain until they
            // unsubscribe themselves; a tag left with no Context is dropped entirely.
            mSubjectMapperList.remove(mContext);
            if(mSubjectMapperList.isEmpty()){
                mSubjectMapper.remove(mTag);
            }

        }
        // Returns the singleton so calls can be chained.
        return $();
    }

    /**
     * 用于给订阅者发送订息
     *
     * @param content
     */
    public void post(@NonNull Object content) {
        // Uses the content's class name as the tag, so posting an instance of a.b.Event reaches
        // subscribers registered under "a.b.Event".
        post(content.getClass().getName(),content);
    }

    /**
     * 用于给订阅者发送订息
     *
     * @param mTag
     */
    public void post(@NonNull String mTag) {
        // A String tag resolves this to post(String, Object), so subscribers receive null as the
        // value.
        post(mTag,null);
    }

    /**
     * 用于给订阅者发送订息
     *
     * @param mTag
     * @param content
     */
    public void post(@NonNull String mTag, @NonNull Object content) {
        ConcurrentHashMap<Context,Subject> mSubjectMapperList = mSubjectMapper.get(mTag);

        if (mSubjectMapperList != null) {
            Subject subject;
            if(!mSubjectMapperList.isEmpty()){
                for (Map.Entry<Context, Subject> subjectEntry: mSubjectMapperList.entrySet()) {
                    subject = mSubjectMapperList.get(subjectEntry.getKey());

                    // onNext delivers on the posting thread; subscribers that need another thread
                    // must switch themselves, as RxManager does with observeOn.
                    subject.onNext(content);

                }

            }
        }

    }

    /**
     * 用于给订阅者发送订息
     *
     * @param tag     消息类型
     * @param content 消息内容
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        // Reached only when the tag's static type is not String, because String tags, including
        // those from RxManager, resolve to post(String, Object). Logs the tag once, then the tag
        // and content again for each subject.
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
