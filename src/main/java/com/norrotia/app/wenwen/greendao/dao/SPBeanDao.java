/*
 * Persists SPBean entries in an SQLite table keyed by the String mKey rather than by a row id,
 * each with a nullable name, Boolean value and Integer version code. AbstractDao fills statements
 * through bindValues and rebuilds objects through readEntity; because the key is text, an insert
 * never changes it. The Boolean is stored as INTEGER 1 or 0 and a NULL column reads back as null,
 * so the value has three states: true, false and unset.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.greendao.entity.system.SPBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPBEAN".
*/
public class SPBeanDao extends AbstractDao<SPBean, String> {

    public static final String TABLENAME = "SPBEAN";

    /**
     * Properties of entity SPBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key; its column is TEXT PRIMARY KEY NOT NULL, so every stored row needs
         * a non-null mKey.
         */
        public final static Property MKey = new Property(0, String.class, "mKey", true, "M_KEY");
        public final static Property MName = new Property(1, String.class, "mName", false, "M_NAME");
        public final static Property MValue = new Property(2, Boolean.class, "mValue", false, "M_VALUE");
        public final static Property MVersionCode = new Property(3, Integer.class, "mVersionCode", false, "M_VERSION_CODE");
    }


    public SPBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SPBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_VALUE is INTEGER because SQLite has no boolean type; bindValues and readEntity convert
        // between Boolean and 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"SPBEAN\" (" +
                "\"M_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: mKey
                "\"M_NAME\" TEXT," + // 1: mName
                "\"M_VALUE\" INTEGER," + // 2: mValue
                "\"M_VERSION_CODE\" INTEGER);"); // 3: mVersionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SPBean entity) {
        // Clearing leaves every field skipped below as NULL, so an entity with a null mKey binds
        // NULL to the NOT NULL key column and its insert fails.
        stmt.clearBindings();
 
        String mKey = entity.getMKey();
        if (mKey != null) {
            stmt.bindString(1, mKey);
        }
 
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
 
        Boolean mValue = entity.getMValue();
        if (mValue != null) {
            // true binds 1 and false binds 0; a null mValue binds nothing and stays NULL.
            stmt.bindLong(3, mValue ? 1L: 0L);
        }
 
        Integer mVersionCode = entity.getMVersionCode();
        if (mVersionCode != null) {
            stmt.bindLong(4, mVersionCode);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep the parameter indices
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SPBean entity) {
        stmt.clearBindings();
 
        String mKey = entity.getMKey();
        if (mKey != null) {
            stmt.bindString(1, mKey);
        }
 
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
 
        Boolean mValue = entity.getMValue();
        if (mValue != null) {
            stmt.bindLong(3, mValue ? 1L: 0L);
        }
 
        Integer mVersionCode = entity.getMVersionCode();
        if (mVersionCode != null) {
            stmt.bindLong(4, mVersionCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SPBean readEntity(Cursor cursor, int offset) {
        // The value column is read as a short and compared with 0, so any non-zero stored number
        // becomes true: 1 gives true, 0 gives false.
        SPBean entity = new SPBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mName
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // mValue
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // mVersionCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SPBean entity, int offset) {
        entity.setMKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMValue(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setMVersionCode(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SPBean entity, long rowId) {
        // The rowId SQLite reports is ignored: with a TEXT primary key the row id is not the key,
        // so the entity's own mKey is returned unchanged.
        return entity.getMKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SPBean entity) {
        if(entity != null) {
            return entity.getMKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SPBean entity) {
        // An entity with a null mKey counts as keyless.
        return entity.getMKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update statements, which find the row by M_KEY.
        return true;
    }
    
}
