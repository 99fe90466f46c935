/*
 * Maps PhoneContactHistoryDTO objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. AbstractDao calls bindValues to fill insert and update statements and readEntity to
 * turn cursor rows back into objects. The Long uuid is the row id: a null uuid lets SQLite pick
 * one, and updateKeyAfterInsert copies it back onto the entity. Both Date fields are stored as
 * epoch milliseconds in INTEGER columns. Property ordinals, the CREATE TABLE column order, bind
 * indices (ordinal plus one) and cursor offsets must stay in step.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactHistoryDTO;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_PHONE_CONTACT_HISTORY_DTO".
*/
public class PhoneContactHistoryDTODao extends AbstractDao<PhoneContactHistoryDTO, Long> {

    public static final String TABLENAME = "T_PHONE_CONTACT_HISTORY_DTO";

    /**
     * Properties of entity PhoneContactHistoryDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (fourth argument true); each ordinal here equals the
         * column's position in createTable and its cursor offset in readEntity.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property MCreateTime = new Property(1, Date.class, "mCreateTime", false, "CREATE_TIME");
        public final static Property MLatestUpdateTime = new Property(2, Date.class, "mLatestUpdateTime", false, "LATEST_UPDATE_TIME");
    }


    public PhoneContactHistoryDTODao(DaoConfig config) {
        super(config);
    }
    
    public PhoneContactHistoryDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"T_PHONE_CONTACT_HISTORY_DTO\" (" +
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"CREATE_TIME\" INTEGER," + // 1: mCreateTime
                "\"LATEST_UPDATE_TIME\" INTEGER);"); // 2: mLatestUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_PHONE_CONTACT_HISTORY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneContactHistoryDTO entity) {
        // Statements are reused across entities, so clearing first makes any skipped null field
        // bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        // A null uuid leaves parameter 1 NULL, so on insert the AUTOINCREMENT key column receives
        // a new id from SQLite.
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        Date mCreateTime = entity.getMCreateTime();
        // Stored as milliseconds via getTime(): a Date whose getTime() is 1500 is written as 1500
        // and read back by new Date(1500).
        if (mCreateTime != null) {
            stmt.bindLong(2, mCreateTime.getTime());
        }
 
        Date mLatestUpdateTime = entity.getMLatestUpdateTime();
        if (mLatestUpdateTime != null) {
            stmt.bindLong(3, mLatestUpdateTime.getTime());
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneContactHistoryDTO entity) {
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        Date mCreateTime = entity.getMCreateTime();
        if (mCreateTime != null) {
            stmt.bindLong(2, mCreateTime.getTime());
        }
 
        Date mLatestUpdateTime = entity.getMLatestUpdateTime();
        if (mLatestUpdateTime != null) {
            stmt.bindLong(3, mLatestUpdateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhoneContactHistoryDTO readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset, so this DAO's columns can start anywhere in the
        // cursor; each NULL column becomes a null field.
        PhoneContactHistoryDTO entity = new PhoneContactHistoryDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // mCreateTime
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)) // mLatestUpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneContactHistoryDTO entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMCreateTime(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setMLatestUpdateTime(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhoneContactHistoryDTO entity, long rowId) {
        // Called after an insert with the SQLite row id; because UUID is an INTEGER PRIMARY KEY
        // that id is the key, so it is set on the entity and returned.
        entity.setUuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhoneContactHistoryDTO entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhoneContactHistoryDTO entity) {
        // A null uuid reports the entity as keyless, as before its first insert.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue update statements for these rows.
        return true;
    }
    
}
