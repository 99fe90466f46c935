/*
 * Maps CouponBean objects to COUPON_BEAN rows, an auto-incremented ID plus one nullable
 * COUPON_CODE text column, for the greenDAO session. createTable and dropTable manage the table,
 * the bindValues pair writes an entity into a statement, and the readEntity pair rebuilds one from
 * a cursor; the Properties ordinals, bind indexes and cursor offsets all follow the same column
 * order.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.greendao.entity.login.CouponBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COUPON_BEAN".
*/
public class CouponBeanDao extends AbstractDao<CouponBean, Long> {

    public static final String TABLENAME = "COUPON_BEAN";

    /**
     * Properties of entity CouponBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property CouponCode = new Property(1, String.class, "couponCode", false, "COUPON_CODE");
    }


    public CouponBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CouponBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUPON_BEAN\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUPON_CODE\" TEXT);"); // 1: couponCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUPON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CouponBean entity) {
        // Clearing first matters because the statement is reused: a null coupon code must reach
        // the row as NULL, not as the code bound for the previous entity.
        stmt.clearBindings();
 
        // With no id bound, the insert gets the next AUTOINCREMENT value, and AUTOINCREMENT keeps
        // ids of deleted rows from being handed out again.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(2, couponCode);
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CouponBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(2, couponCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so a query that joins other
        // tables can still read the key from its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CouponBean readEntity(Cursor cursor, int offset) {
        // Reads the two columns in constructor order; a NULL code becomes null.
        CouponBean entity = new CouponBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // couponCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CouponBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CouponBean entity, long rowId) {
        // Copies the new row id into the entity; it equals ID because ID is the INTEGER PRIMARY
        // KEY, and after this hasKey is true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CouponBean entity) {
        // Tolerates a null entity by returning null, while hasKey below requires a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CouponBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
