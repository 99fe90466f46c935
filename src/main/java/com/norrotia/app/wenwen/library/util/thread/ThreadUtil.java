/*
 * Holds one process-wide cached thread pool for background work, which creates threads on demand
 * and reuses idle ones. getScheduledInstance hands out a fresh single-thread scheduler on every
 * call.
 */
package com.norrotia.app.wenwen.library.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 后台线程
 */
public class ThreadUtil {

    private static final ExecutorService mExecutorService = Executors.newCachedThreadPool();

    /**
     * 共享的线程池，用 execute 提交任务
     */
    public static ExecutorService getInstance() {
        return mExecutorService;
    }

    /**
     * 每次返回新的单线程定时器，由调用者在不用时 shutdown
     */
    public static ScheduledExecutorService getScheduledInstance() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
