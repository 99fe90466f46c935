/*
 * Persists WalkmanPlayStatusDTO playback state in an SQLite table through greenDAO's AbstractDao,
 * which binds entity fields into insert and update statements and reads cursor rows back into
 * objects. The two booleans and two ints are primitives, so their columns are NOT NULL and are
 * bound and read without null checks. The id and the two album strings may be null. Booleans are
 * stored as INTEGER 1 or 0. A null id on insert lets SQLite assign the row id, which
 * updateKeyAfterInsert then writes onto the entity.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanPlayStatusDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_WALKMAN_STATUS_DTO".
*/
public class WalkmanPlayStatusDTODao extends AbstractDao<WalkmanPlayStatusDTO, Long> {

    public static final String TABLENAME = "T_WALKMAN_STATUS_DTO";

    /**
     * Properties of entity WalkmanPlayStatusDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * The primitive boolean.class type matches a NOT NULL column; column names differ from
         * field names, as mCurWordIndex maps to CUR_WORD_INDEX and mTotalWordNum to TOTAL_WORDNUM,
         * so queries should go through these Property objects.
         */
        public final static Property IsPlaying = new Property(1, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property MCurWordIndex = new Property(2, int.class, "mCurWordIndex", false, "CUR_WORD_INDEX");
        public final static Property MTotalWordNum = new Property(3, int.class, "mTotalWordNum", false, "TOTAL_WORDNUM");
        public final static Property IsShufflePlayMode = new Property(4, boolean.class, "isShufflePlayMode", false, "IS_SHUFFLE_PLAY_MODE");
        public final static Property MAlbumId = new Property(5, String.class, "mAlbumId", false, "ALBUM_ID");
        public final static Property MAlbumName = new Property(6, String.class, "mAlbumName", false, "ALBUM_NAME");
    }


    public WalkmanPlayStatusDTODao(DaoConfig config) {
        super(config);
    }
    
    public WalkmanPlayStatusDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the four primitive columns matches bindValues, which binds them for every
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"T_WALKMAN_STATUS_DTO\" (" +
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_PLAYING\" INTEGER NOT NULL ," + // 1: isPlaying
                "\"CUR_WORD_INDEX\" INTEGER NOT NULL ," + // 2: mCurWordIndex
                "\"TOTAL_WORDNUM\" INTEGER NOT NULL ," + // 3: mTotalWordNum
                "\"IS_SHUFFLE_PLAY_MODE\" INTEGER NOT NULL ," + // 4: isShufflePlayMode
                "\"ALBUM_ID\" TEXT," + // 5: mAlbumId
                "\"ALBUM_NAME\" TEXT);"); // 6: mAlbumName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_WALKMAN_STATUS_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalkmanPlayStatusDTO entity) {
        // Clearing first makes the optional id and album strings bind as NULL when absent instead
        // of keeping values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound for every entity: true writes 1 and false writes 0, so a playing, non-shuffled
        // state binds 1 at index 2 and 0 at index 5.
        stmt.bindLong(2, entity.getIsPlaying() ? 1L: 0L);
        // The int index and total are widened to long; primitives have no null case.
        stmt.bindLong(3, entity.getMCurWordIndex());
        stmt.bindLong(4, entity.getMTotalWordNum());
        stmt.bindLong(5, entity.getIsShufflePlayMode() ? 1L: 0L);
 
        String mAlbumId = entity.getMAlbumId();
        if (mAlbumId != null) {
            stmt.bindString(6, mAlbumId);
        }
 
        String mAlbumName = entity.getMAlbumName();
        if (mAlbumName != null) {
            stmt.bindString(7, mAlbumName);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalkmanPlayStatusDTO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsPlaying() ? 1L: 0L);
        stmt.bindLong(3, entity.getMCurWordIndex());
        stmt.bindLong(4, entity.getMTotalWordNum());
        stmt.bindLong(5, entity.getIsShufflePlayMode() ? 1L: 0L);
 
        String mAlbumId = entity.getMAlbumId();
        if (mAlbumId != null) {
            stmt.bindString(6, mAlbumId);
        }
 
        String mAlbumName = entity.getMAlbumName();
        if (mAlbumName != null) {
            stmt.bindString(7, mAlbumName);
        }
    }

    /**
     * Returns null only when the ID column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WalkmanPlayStatusDTO readEntity(Cursor cursor, int offset) {
        // Offsets 1 to 4 are read with no isNull check, relying on their NOT NULL columns; any
        // non-zero short counts as true.
        WalkmanPlayStatusDTO entity = new WalkmanPlayStatusDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isPlaying
            cursor.getInt(offset + 2), // mCurWordIndex
            cursor.getInt(offset + 3), // mTotalWordNum
            cursor.getShort(offset + 4) != 0, // isShufflePlayMode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mAlbumId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mAlbumName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WalkmanPlayStatusDTO entity, int offset) {
        // Overwrites every field of the given entity, the primitives included, from the row at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsPlaying(cursor.getShort(offset + 1) != 0);
        entity.setMCurWordIndex(cursor.getInt(offset + 2));
        entity.setMTotalWordNum(cursor.getInt(offset + 3));
        entity.setIsShufflePlayMode(cursor.getShort(offset + 4) != 0);
        entity.setMAlbumId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMAlbumName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WalkmanPlayStatusDTO entity, long rowId) {
        // The AUTOINCREMENT id is the SQLite row id, so the reported rowId becomes the entity's id
        // and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WalkmanPlayStatusDTO entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WalkmanPlayStatusDTO entity) {
        // An entity with a null id counts as keyless, as a newly built one not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update statements be issued for this table.
        return true;
    }
    
}
