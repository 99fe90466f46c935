/*
 * Builds the database schema for schema version 1 and hands out DaoSession objects that share one
 * Database and one DaoConfig per registered DAO. createAllTables and dropAllTables call each DAO's
 * static table method in one fixed order, the constructor registers the same DAO classes, and the
 * OpenHelper classes call these on first open and, in the development helper, on every version
 * change. Each DAO added to the schema needs an entry in all three lists.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this in the database file; opening a file whose stored version is
     * lower triggers onUpgrade, so the value has to rise whenever a table changes.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists stops the run with an
        // exception, so the tables after it in this list are not created.
        SPBeanDao.createTable(db, ifNotExists);
        AutoSignBeanDao.createTable(db, ifNotExists);
        CouponBeanDao.createTable(db, ifNotExists);
        TokenBeanDao.createTable(db, ifNotExists);
        EgoUserStatisticsDTODao.createTable(db, ifNotExists);
        WordFragmentDTODao.createTable(db, ifNotExists);
        WordSpellDTODao.createTable(db, ifNotExists);
        WordMeaningDTODao.createTable(db, ifNotExists);
        WordDTODao.createTable(db, ifNotExists);
        WalkmanAlbumDTODao.createTable(db, ifNotExists);
        WalkmanPlayStatusDTODao.createTable(db, ifNotExists);
        PhoneContactDTODao.createTable(db, ifNotExists);
        PhoneContactHistoryDTODao.createTable(db, ifNotExists);
        LocationDTODao.createTable(db, ifNotExists);
        SchoolSimpleDTODao.createTable(db, ifNotExists);
        SchoolDTODao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true skips tables that are missing; every row in the listed tables is lost.
        SPBeanDao.dropTable(db, ifExists);
        AutoSignBeanDao.dropTable(db, ifExists);
        CouponBeanDao.dropTable(db, ifExists);
        TokenBeanDao.dropTable(db, ifExists);
        EgoUserStatisticsDTODao.dropTable(db, ifExists);
        WordFragmentDTODao.dropTable(db, ifExists);
        WordSpellDTODao.dropTable(db, ifExists);
        WordMeaningDTODao.dropTable(db, ifExists);
        WordDTODao.dropTable(db, ifExists);
        WalkmanAlbumDTODao.dropTable(db, ifExists);
        WalkmanPlayStatusDTODao.dropTable(db, ifExists);
        PhoneContactDTODao.dropTable(db, ifExists);
        PhoneContactHistoryDTODao.dropTable(db, ifExists);
        LocationDTODao.dropTable(db, ifExists);
        SchoolSimpleDTODao.dropTable(db, ifExists);
        SchoolDTODao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and, for a new or older-version file, runs onCreate or the
        // drop-and-recreate upgrade before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase so both constructors
        // share the same registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering stores a DaoConfig for each class in daoConfigMap, which every new session
        // receives.
        registerDaoClass(SPBeanDao.class);
        registerDaoClass(AutoSignBeanDao.class);
        registerDaoClass(CouponBeanDao.class);
        registerDaoClass(TokenBeanDao.class);
        registerDaoClass(EgoUserStatisticsDTODao.class);
        registerDaoClass(WordFragmentDTODao.class);
        registerDaoClass(WordSpellDTODao.class);
        registerDaoClass(WordMeaningDTODao.class);
        registerDaoClass(WordDTODao.class);
        registerDaoClass(WalkmanAlbumDTODao.class);
        registerDaoClass(WalkmanPlayStatusDTODao.class);
        registerDaoClass(PhoneContactDTODao.class);
        registerDaoClass(PhoneContactHistoryDTODao.class);
        registerDaoClass(LocationDTODao.class);
        registerDaoClass(SchoolSimpleDTODao.class);
        registerDaoClass(SchoolDTODao.class);
        registerDaoClass(UserBeanDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope makes a session return the same object for a row loaded more
        // than once, so a change made through one reference is seen through every other.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None gives a fresh object on each load, with no cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Subclasses must still provide onUpgrade; the version passed here is what the platform
         * compares with the one stored in the file.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is new, so a plain CREATE TABLE without IF NOT
            // EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is discarded, and onCreate then rebuilds all tables empty
            // at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
