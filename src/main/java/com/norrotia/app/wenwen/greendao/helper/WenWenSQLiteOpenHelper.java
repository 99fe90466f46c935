/*
 * Gives greenDAO's open helper a schema upgrade that throws away all stored data instead of
 * migrating it.
 */
package com.norrotia.app.wenwen.greendao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norrotia.app.wenwen.greendao.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库打开辅助类
 *
 */

public class WenWenSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public WenWenSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 升级时删除所有表后重建。表里只有缓存：当前用户另存于SP（UserBeanUtil会从SP读回），
     * 助选词由WordHelperUtil在表为空时重新导入，其余数据重新从服务端获取。
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag adds IF EXISTS, so tables absent from an older schema don't make the drop
        // fail; onCreate then builds every current table empty.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
