/*
 * Maps SchoolSimpleDTO objects to rows of the T_SCHOOL_SIMPLE_DTO SQLite table for greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into a prepared statement, and readKey and the readEntity methods turn
 * a cursor row back into an object. Column order is the shared contract: the Property ordinal, the
 * CREATE TABLE position and the cursor offset must match, and the bind index is one more. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity so getKey and hasKey see it.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.locationschool.SchoolSimpleDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_SCHOOL_SIMPLE_DTO".
*/
public class SchoolSimpleDTODao extends AbstractDao<SchoolSimpleDTO, Long> {

    /**
     * The same name is written literally inside createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "T_SCHOOL_SIMPLE_DTO";

    /**
     * Properties of entity SchoolSimpleDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in the table and its offset within a cursor row,
         * and only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property MDiplomaCode = new Property(1, String.class, "mDiplomaCode", false, "M_DIPLOMA_CODE");
        public final static Property MProvinceId = new Property(2, String.class, "mProvinceId", false, "M_PROVINCE_ID");
        public final static Property MPrefrectureId = new Property(3, String.class, "mPrefrectureId", false, "M_PREFRECTURE_ID");
        public final static Property MCountyId = new Property(4, String.class, "mCountyId", false, "M_COUNTY_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
    }


    public SchoolSimpleDTODao(DaoConfig config) {
        super(config);
    }
    
    public SchoolSimpleDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "T_SCHOOL_SIMPLE_DTO"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id makes SQLite pick a
        // new row id; the other five columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"T_SCHOOL_SIMPLE_DTO\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_DIPLOMA_CODE\" TEXT," + // 1: mDiplomaCode
                "\"M_PROVINCE_ID\" TEXT," + // 2: mProvinceId
                "\"M_PREFRECTURE_ID\" TEXT," + // 3: mPrefrectureId
                "\"M_COUNTY_ID\" TEXT," + // 4: mCountyId
                "\"NAME\" TEXT);"); // 5: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_SCHOOL_SIMPLE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolSimpleDTO entity) {
        // Clearing resets every parameter to NULL first, so a field skipped below because it is
        // null is stored as NULL instead of keeping a value left from an earlier use of the
        // statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: id (ordinal 0) goes to
        // parameter 1, name (ordinal 5) to parameter 6. A null id stays NULL, which lets the
        // AUTOINCREMENT column assign one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mDiplomaCode = entity.getMDiplomaCode();
        if (mDiplomaCode != null) {
            stmt.bindString(2, mDiplomaCode);
        }
 
        String mProvinceId = entity.getMProvinceId();
        if (mProvinceId != null) {
            stmt.bindString(3, mProvinceId);
        }
 
        String mPrefrectureId = entity.getMPrefrectureId();
        if (mPrefrectureId != null) {
            stmt.bindString(4, mPrefrectureId);
        }
 
        String mCountyId = entity.getMCountyId();
        if (mCountyId != null) {
            stmt.bindString(5, mCountyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolSimpleDTO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mDiplomaCode = entity.getMDiplomaCode();
        if (mDiplomaCode != null) {
            stmt.bindString(2, mDiplomaCode);
        }
 
        String mProvinceId = entity.getMProvinceId();
        if (mProvinceId != null) {
            stmt.bindString(3, mProvinceId);
        }
 
        String mPrefrectureId = entity.getMPrefrectureId();
        if (mPrefrectureId != null) {
            stmt.bindString(4, mPrefrectureId);
        }
 
        String mCountyId = entity.getMCountyId();
        if (mCountyId != null) {
            stmt.bindString(5, mCountyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, since a row can carry
        // other columns before them; the key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolSimpleDTO readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so SQL NULL becomes Java null; with offset 2, id
        // comes from cursor column 2 and name from column 7.
        SchoolSimpleDTO entity = new SchoolSimpleDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mDiplomaCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mProvinceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mPrefrectureId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mCountyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchoolSimpleDTO entity, int offset) {
        // Fills an existing instance instead of constructing one, with the same column mapping and
        // null handling as the form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMDiplomaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMProvinceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMPrefrectureId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMCountyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SchoolSimpleDTO entity, long rowId) {
        // rowId is the value SQLite assigned on insert; writing it back lets a later update or
        // delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchoolSimpleDTO entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SchoolSimpleDTO entity) {
        // Unlike getKey, which returns null for a null entity, this dereferences entity directly,
        // so callers must pass a non-null object.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
