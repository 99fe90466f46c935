/*
 * Maps LocationDTO objects to T_LOCATION_DTO rows with an auto-incremented ID and nullable NAME
 * and PARENT_ID text columns. The bindValues pair writes an entity into insert and update
 * statements, readKey and the readEntity pair read rows back by column position from a given
 * offset, and updateKeyAfterInsert stores the new row id on the entity; all follow the column
 * order declared in Properties and createTable.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.locationschool.LocationDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_LOCATION_DTO".
*/
public class LocationDTODao extends AbstractDao<LocationDTO, Long> {

    public static final String TABLENAME = "T_LOCATION_DTO";

    /**
     * Properties of entity LocationDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * PARENT_ID is a TEXT column, so ordering on it compares strings: "10" sorts before "9".
         */
        public final static Property ParentId = new Property(2, String.class, "parentId", false, "PARENT_ID");
    }


    public LocationDTODao(DaoConfig config) {
        super(config);
    }
    
    public LocationDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // CREATE fails on an existing table when ifNotExists is false; DaoMaster's onCreate passes
        // false because it runs only on a new file.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"T_LOCATION_DTO\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" TEXT);"); // 2: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_LOCATION_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationDTO entity) {
        // Clears the previous entity's bindings, so a null name or parent id is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding an id makes the insert use that exact ID, and an id already in the table
            // makes a plain insert fail; leaving it null lets SQLite pick the next one.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationDTO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(3, parentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocationDTO readEntity(Cursor cursor, int offset) {
        // Columns are read in constructor order from offset; a NULL name or parent id becomes
        // null, not an empty string.
        LocationDTO entity = new LocationDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationDTO entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocationDTO entity, long rowId) {
        // The returned row id equals ID because ID is INTEGER PRIMARY KEY, so the in-memory entity
        // now matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocationDTO entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocationDTO entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
