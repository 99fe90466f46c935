/*
 * Lazily builds one shared greenDAO DaoSession over the writable wenwen.db database and lets
 * callers tear it down. getInstance creates the open helper, the DaoMaster and the session
 * together inside a lock on DaoSession.class. closeConnection clears the session and then closes
 * the helper, so the next getInstance call rebuilds both.
 */
package com.norrotia.app.wenwen.greendao.util;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.greendao.dao.DaoMaster;
import com.norrotia.app.wenwen.greendao.dao.DaoSession;
import com.norrotia.app.wenwen.greendao.helper.WenWenSQLiteOpenHelper;

/**
 * greendao操作工具
 *
 */

public class GreenDaoUtil {
    private static WenWenSQLiteOpenHelper mDevOpenHelper;
    private static DaoSession mDaoSession;

    private GreenDaoUtil() {
    }

    public static DaoSession getInstance() {
        if (mDaoSession == null) {
            synchronized (DaoSession.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // opening the database twice.
                if (mDaoSession == null) {
                    mDevOpenHelper = new WenWenSQLiteOpenHelper(WenWenApplication.getApplicationCtx(),"wenwen.db",null);
                    DaoMaster mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
                    mDaoSession = mDaoMaster.newSession();
                }
            }
        }
        return mDaoSession;
    }

    /**
     * 关闭所有连接
     */
    public static void closeConnection() {
        closeDaoSession();
        closeHelper();
    }

    /**
     * 关闭session
     */
    public static void closeDaoSession() {
        if (null != mDaoSession) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    /**
     * 关闭sqlite链接
     */
    public static void closeHelper() {
        if (null != mDevOpenHelper) {
            mDevOpenHelper.close();
            mDevOpenHelper = null;
        }
    }

}
