/*
 * Persists WalkmanAlbumDTO objects in the T_WALKMAN_ALBUM_DTO table through greenDAO's
 * AbstractDao, keyed by a Long uuid that SQLite assigns on insert. The id field is a separate text
 * column, not the key. bindValues writes the six fields as statement parameters 1 to 6, and
 * readEntity reads them back from cursor columns offset to offset + 5. The int and boolean fields
 * live in NOT NULL columns and are written on every bind.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_WALKMAN_ALBUM_DTO".
*/
public class WalkmanAlbumDTODao extends AbstractDao<WalkmanAlbumDTO, Long> {

    public static final String TABLENAME = "T_WALKMAN_ALBUM_DTO";

    /**
     * Properties of entity WalkmanAlbumDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uuid is the primary-key Property; Id at ordinal 1 is ordinary text.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property WordNum = new Property(3, int.class, "wordNum", false, "WORD_NUM");
        /**
         * Selected is a boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Selected = new Property(4, boolean.class, "selected", false, "SELECTED");
        public final static Property MToken = new Property(5, String.class, "mToken", false, "M_TOKEN");
    }


    public WalkmanAlbumDTODao(DaoConfig config) {
        super(config);
    }
    
    public WalkmanAlbumDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the SQL gains IF NOT EXISTS, so an existing table is left as is.
        db.execSQL("CREATE TABLE " + constraint + "\"T_WALKMAN_ALBUM_DTO\" (" +
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"WORD_NUM\" INTEGER NOT NULL ," + // 3: wordNum
                "\"SELECTED\" INTEGER NOT NULL ," + // 4: selected
                "\"M_TOKEN\" TEXT);"); // 5: mToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_WALKMAN_ALBUM_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalkmanAlbumDTO entity) {
        // Clearing makes skipped null strings NULL instead of values left from a previous entity,
        // and leaves a null uuid NULL so SQLite assigns one.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // wordNum and selected are bound unconditionally because their columns are NOT NULL;
        // selected true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.getWordNum());
        stmt.bindLong(5, entity.getSelected() ? 1L: 0L);
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(6, mToken);
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalkmanAlbumDTO entity) {
        // Same six bindings as the DatabaseStatement overload, for the platform SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getWordNum());
        stmt.bindLong(5, entity.getSelected() ? 1L: 0L);
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(6, mToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads uuid, the first column of this entity's block, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WalkmanAlbumDTO readEntity(Cursor cursor, int offset) {
        // With offset 0, a row (5, NULL, 'x', 12, 1, NULL) yields uuid 5, id null, name "x",
        // wordNum 12, selected true and mToken null.
        WalkmanAlbumDTO entity = new WalkmanAlbumDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // wordNum
            cursor.getShort(offset + 4) != 0, // selected
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mToken
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WalkmanAlbumDTO entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWordNum(cursor.getInt(offset + 3));
        // Any non-zero stored value reads as true.
        entity.setSelected(cursor.getShort(offset + 4) != 0);
        entity.setMToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WalkmanAlbumDTO entity, long rowId) {
        // Writes the SQLite row id into uuid only; id is unchanged.
        entity.setUuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WalkmanAlbumDTO entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WalkmanAlbumDTO entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
