/*
 * Maps AutoSignBean objects to rows of AUTO_SIGN_BEAN for the greenDAO session: it creates and
 * drops the table, binds an entity's fields to insert and update statements, and rebuilds entities
 * from cursor rows. The Properties ordinals, the bind indexes (ordinal plus one), the cursor
 * offsets and the column order in createTable all describe the same four columns and must change
 * together. The sign time is kept as epoch milliseconds in an INTEGER column and turned back into
 * a Date on read.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.greendao.entity.login.AutoSignBean;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTO_SIGN_BEAN".
*/
public class AutoSignBeanDao extends AbstractDao<AutoSignBean, Long> {

    public static final String TABLENAME = "AUTO_SIGN_BEAN";

    /**
     * Properties of entity AutoSignBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; each column name here must match the
         * one declared in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property SignDate = new Property(2, String.class, "signDate", false, "SIGN_DATE");
        public final static Property SignTime = new Property(3, Date.class, "signTime", false, "SIGN_TIME");
    }


    public AutoSignBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AutoSignBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // One row per sign-in; AutoSignBeanUtil looks rows up by TOKEN and SIGN_DATE (yyyy-MM-dd).
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_SIGN_BEAN\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"SIGN_DATE\" TEXT," + // 2: signDate
                "\"SIGN_TIME\" INTEGER);"); // 3: signTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_SIGN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoSignBean entity) {
        // The statement is reused between entities, so clearing first leaves every skipped
        // parameter as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(3, signDate);
        }
 
        Date signTime = entity.getSignTime();
        if (signTime != null) {
            // Stores milliseconds since the epoch; a Date one second after the epoch is written as
            // 1000.
            stmt.bindLong(4, signTime.getTime());
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoSignBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(3, signDate);
        }
 
        Date signTime = entity.getSignTime();
        if (signTime != null) {
            stmt.bindLong(4, signTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, which starts at offset in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AutoSignBean readEntity(Cursor cursor, int offset) {
        // Columns are read by position starting at offset, in the same order as the constructor
        // arguments; a NULL column becomes null rather than 0 or an empty string.
        AutoSignBean entity = new AutoSignBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // signDate
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // signTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AutoSignBean entity, int offset) {
        // Fills an existing instance in place from the same column positions, so it must be kept
        // in step with the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSignDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignTime(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AutoSignBean entity, long rowId) {
        // The row id SQLite returns is the ID value, because ID is declared INTEGER PRIMARY KEY;
        // writing it back lets the entity be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AutoSignBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AutoSignBean entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
