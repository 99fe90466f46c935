/*
 * Stores SchoolDTO objects in the youqu_school table: a Long id that doubles as the SQLite row id,
 * plus eight nullable text columns. AbstractDao drives it, filling insert and update statements
 * through bindValues and turning cursor rows into objects through either readEntity overload.
 * Every non-key field, including the student count and the two gmt fields, is kept as TEXT exactly
 * as the entity holds it, with no parsing or conversion. A null id on insert lets SQLite assign
 * one, which updateKeyAfterInsert writes back onto the entity.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.locationschool.SchoolDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "youqu_school".
*/
public class SchoolDTODao extends AbstractDao<SchoolDTO, Long> {

    public static final String TABLENAME = "youqu_school";

    /**
     * Properties of entity SchoolDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key; each ordinal from 0 to 8 gives the column's position
         * in createTable, its bind index minus one and its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property SchoolName = new Property(1, String.class, "schoolName", false, "SCHOOL_NAME");
        /**
         * Declared as String, so the column holds text and query comparisons on it are textual:
         * "12" orders before "9".
         */
        public final static Property StudentCount = new Property(2, String.class, "studentCount", false, "STUDENT_COUNT");
        public final static Property SchoolLevel = new Property(3, String.class, "schoolLevel", false, "SCHOOL_LEVEL");
        public final static Property ProvinceId = new Property(4, String.class, "provinceId", false, "PROVINCE_ID");
        public final static Property CityId = new Property(5, String.class, "cityId", false, "CITY_ID");
        public final static Property RegionId = new Property(6, String.class, "regionId", false, "REGION_ID");
        /**
         * Both gmt fields are strings too, so ordering by them follows character order rather than
         * any numeric or date order.
         */
        public final static Property GmtCreate = new Property(7, String.class, "gmtCreate", false, "GMT_CREATE");
        public final static Property GmtModified = new Property(8, String.class, "gmtModified", false, "GMT_MODIFIED");
    }


    public SchoolDTODao(DaoConfig config) {
        super(config);
    }
    
    public SchoolDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The quoted name is used as is in each statement here, so TABLENAME, createTable and
        // dropTable must spell it identically.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"youqu_school\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCHOOL_NAME\" TEXT," + // 1: schoolName
                "\"STUDENT_COUNT\" TEXT," + // 2: studentCount
                "\"SCHOOL_LEVEL\" TEXT," + // 3: schoolLevel
                "\"PROVINCE_ID\" TEXT," + // 4: provinceId
                "\"CITY_ID\" TEXT," + // 5: cityId
                "\"REGION_ID\" TEXT," + // 6: regionId
                "\"GMT_CREATE\" TEXT," + // 7: gmtCreate
                "\"GMT_MODIFIED\" TEXT);"); // 8: gmtModified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"youqu_school\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolDTO entity) {
        // Resets all nine parameters to NULL first; each null field below is skipped and so stays
        // NULL instead of inheriting the last entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT key receives the next
        // id from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The field at ordinal n goes to parameter n + 1: schoolName (1) binds to 2 and
        // gmtModified (8) binds to 9.
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(2, schoolName);
        }
 
        String studentCount = entity.getStudentCount();
        if (studentCount != null) {
            stmt.bindString(3, studentCount);
        }
 
        String schoolLevel = entity.getSchoolLevel();
        if (schoolLevel != null) {
            stmt.bindString(4, schoolLevel);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(5, provinceId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(6, cityId);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(7, regionId);
        }
 
        String gmtCreate = entity.getGmtCreate();
        if (gmtCreate != null) {
            stmt.bindString(8, gmtCreate);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(9, gmtModified);
        }
    }

    /**
     * Same mapping for a raw Android SQLiteStatement; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolDTO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(2, schoolName);
        }
 
        String studentCount = entity.getStudentCount();
        if (studentCount != null) {
            stmt.bindString(3, studentCount);
        }
 
        String schoolLevel = entity.getSchoolLevel();
        if (schoolLevel != null) {
            stmt.bindString(4, schoolLevel);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(5, provinceId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(6, cityId);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(7, regionId);
        }
 
        String gmtCreate = entity.getGmtCreate();
        if (gmtCreate != null) {
            stmt.bindString(8, gmtCreate);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(9, gmtModified);
        }
    }

    /**
     * Reads only the key at offset, returning null when the ID column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolDTO readEntity(Cursor cursor, int offset) {
        // Builds a new entity from nine consecutive columns starting at offset; each NULL column
        // becomes null and strings are taken unchanged.
        SchoolDTO entity = new SchoolDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // studentCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provinceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // regionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gmtCreate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // gmtModified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchoolDTO entity, int offset) {
        // Overwrites all nine fields of an existing entity, so a field whose column is NULL is
        // reset to null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentCount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchoolLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGmtCreate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGmtModified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SchoolDTO entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the key itself, so it is stored on the entity
        // and returned: rowId 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchoolDTO entity) {
        // A null entity yields null instead of a read of its id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SchoolDTO entity) {
        // A null id marks the entity as not yet having a key, as before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update these rows, matching them by ID.
        return true;
    }
    
}
