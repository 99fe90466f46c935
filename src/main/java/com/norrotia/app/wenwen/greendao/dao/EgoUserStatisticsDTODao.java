/*
 * Maps EgoUserStatisticsDTO objects to rows of the T_EGO_USER_STATISTICS_DTO table, whose sixteen
 * columns are keyed by an auto-incremented UUID. Properties fixes each field's column position,
 * and createTable lays the columns out in that order. bindValues writes an entity into statement
 * slots numbered one higher, and both readEntity methods read cursor columns at the same positions
 * plus a caller's offset. After an insert the base class hands the new row id to
 * updateKeyAfterInsert, which stores it back as the entity's key.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_EGO_USER_STATISTICS_DTO".
 */
public class EgoUserStatisticsDTODao extends AbstractDao<EgoUserStatisticsDTO, Long> {

    public static final String TABLENAME = "T_EGO_USER_STATISTICS_DTO";

    /**
     * Properties of entity EgoUserStatisticsDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position, used as the cursor offset and, plus
         * one, as the bind slot. The boolean marks the primary key, so only Uuid is true. The last
         * argument is the column name that query builders put into SQL.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * int-typed properties map to NOT NULL columns and are always bound, while Long and String
         * ones are nullable and bound only when set. For example, WinNum at position 2 is read at
         * cursor offset plus 2 and bound to slot 3.
         */
        public final static Property WinNum = new Property(2, int.class, "winNum", false,
                "WINNUM");
        public final static Property LoseNum = new Property(3, int.class, "loseNum", false,
                "LOSENUM");
        public final static Property WordNumSection = new Property(4, int.class, "wordNumSection",
                false, "WORDNUMSECTION");
        public final static Property WordNumMemory = new Property(5, int.class, "wordNumMemory",
                false, "WORDNUMMEMORY");
        public final static Property WordNum = new Property(6, int.class, "wordNum", false,
                "WORDNUM");
        public final static Property WalkmanNum = new Property(7, int.class, "walkmanNum", false,
                "WALKMANNUM");
        public final static Property GameNum = new Property(8, int.class, "gameNum", false,
                "GAMENUM");
        public final static Property BookName = new Property(9, String.class, "bookName", false,
                "BOOKNAME");
        public final static Property BookId = new Property(10, String.class, "bookId", false,
                "BOOKID");
        public final static Property AlbumName = new Property(11, String.class, "albumName", false,
                "ALBUMNAME");
        public final static Property CurSection = new Property(12, int.class, "curSection", false,
                "CURSECTION");
        public final static Property TotalSection = new Property(13, int.class, "totalSection",
                false, "TOTALSECTION");
        public final static Property CurMemoryNum = new Property(14, int.class, "curMemoryNum",
                false, "CURMEMORYNUM");
        public final static Property TotalMemoryNum = new Property(15, int.class, "totalMemoryNum",
                false, "TOTALMEMORYNUM");
    }

    /**
     * Passes no session to the base class; DaoSession uses the two-argument form instead.
     */
    public EgoUserStatisticsDTODao(DaoConfig config) {
        super(config);
    }

    public EgoUserStatisticsDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // for an existing table; with false it fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties positions and the readEntity argument order.
        // UUID as INTEGER PRIMARY KEY is SQLite's row id, so a NULL key on insert gets the next
        // id. AUTOINCREMENT also keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"T_EGO_USER_STATISTICS_DTO\" (" + //
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"ID\" TEXT," + // 1: id
                "\"WINNUM\" INTEGER NOT NULL ," + // 2: winNum
                "\"LOSENUM\" INTEGER NOT NULL ," + // 3: loseNum
                "\"WORDNUMSECTION\" INTEGER NOT NULL ," + // 4: wordNumSection
                "\"WORDNUMMEMORY\" INTEGER NOT NULL ," + // 5: wordNumMemory
                "\"WORDNUM\" INTEGER NOT NULL ," + // 6: wordNum
                "\"WALKMANNUM\" INTEGER NOT NULL ," + // 7: walkmanNum
                "\"GAMENUM\" INTEGER NOT NULL ," + // 8: gameNum
                "\"BOOKNAME\" TEXT," + // 9: bookName
                "\"BOOKID\" TEXT," + // 10: bookId
                "\"ALBUMNAME\" TEXT," + // 11: albumName
                "\"CURSECTION\" INTEGER NOT NULL ," + // 12: curSection
                "\"TOTALSECTION\" INTEGER NOT NULL ," + // 13: totalSection
                "\"CURMEMORYNUM\" INTEGER NOT NULL ," + // 14: curMemoryNum
                "\"TOTALMEMORYNUM\" INTEGER NOT NULL );"); // 15: totalMemoryNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every stored statistics row; with ifExists false the statement
        // fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_EGO_USER_STATISTICS_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EgoUserStatisticsDTO entity) {
        // Statements are reused across entities, and the null fields below are skipped rather than
        // bound. Without clearing first, a null field would keep the previous entity's value;
        // cleared slots are bound as NULL.
        stmt.clearBindings();

        // A null uuid leaves slot 1 NULL, which on insert makes SQLite assign the key.
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Primitive ints have no null case and go straight to their NOT NULL columns.
        stmt.bindLong(3, entity.getWinNum());
        stmt.bindLong(4, entity.getLoseNum());
        stmt.bindLong(5, entity.getWordNumSection());
        stmt.bindLong(6, entity.getWordNumMemory());
        stmt.bindLong(7, entity.getWordNum());
        stmt.bindLong(8, entity.getWalkmanNum());
        stmt.bindLong(9, entity.getGameNum());

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(10, bookName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(11, bookId);
        }

        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(12, albumName);
        }
        stmt.bindLong(13, entity.getCurSection());
        stmt.bindLong(14, entity.getTotalSection());
        stmt.bindLong(15, entity.getCurMemoryNum());
        // The slot is always the property position plus one: totalMemoryNum at position 15 lands
        // in slot 16, the last of the sixteen.
        stmt.bindLong(16, entity.getTotalMemoryNum());
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android statement. The two must
     * stay in step, or the same entity would be stored differently depending on which statement
     * type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EgoUserStatisticsDTO entity) {
        stmt.clearBindings();

        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(1, uuid);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getWinNum());
        stmt.bindLong(4, entity.getLoseNum());
        stmt.bindLong(5, entity.getWordNumSection());
        stmt.bindLong(6, entity.getWordNumMemory());
        stmt.bindLong(7, entity.getWordNum());
        stmt.bindLong(8, entity.getWalkmanNum());
        stmt.bindLong(9, entity.getGameNum());

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(10, bookName);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(11, bookId);
        }

        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(12, albumName);
        }
        stmt.bindLong(13, entity.getCurSection());
        stmt.bindLong(14, entity.getTotalSection());
        stmt.bindLong(15, entity.getCurMemoryNum());
        stmt.bindLong(16, entity.getTotalMemoryNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, nonzero when several entities
        // share one row. The key is column 0 relative to it and comes back null for a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EgoUserStatisticsDTO readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column
        // positions. Nullable columns are checked with isNull so that SQL NULL becomes Java null
        // rather than a default value.
        EgoUserStatisticsDTO entity = new EgoUserStatisticsDTO( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.getInt(offset + 2), // winNum
                cursor.getInt(offset + 3), // loseNum
                cursor.getInt(offset + 4), // wordNumSection
                cursor.getInt(offset + 5), // wordNumMemory
                cursor.getInt(offset + 6), // wordNum
                cursor.getInt(offset + 7), // walkmanNum
                cursor.getInt(offset + 8), // gameNum
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bookName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bookId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // albumName
                cursor.getInt(offset + 12), // curSection
                cursor.getInt(offset + 13), // totalSection
                cursor.getInt(offset + 14), // curMemoryNum
                cursor.getInt(offset + 15) // totalMemoryNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EgoUserStatisticsDTO entity, int offset) {
        // Overwrites every field of an existing instance from the cursor row and keeps its object
        // identity, unlike the other readEntity, which creates a new object.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWinNum(cursor.getInt(offset + 2));
        entity.setLoseNum(cursor.getInt(offset + 3));
        entity.setWordNumSection(cursor.getInt(offset + 4));
        entity.setWordNumMemory(cursor.getInt(offset + 5));
        entity.setWordNum(cursor.getInt(offset + 6));
        entity.setWalkmanNum(cursor.getInt(offset + 7));
        entity.setGameNum(cursor.getInt(offset + 8));
        entity.setBookName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBookId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAlbumName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurSection(cursor.getInt(offset + 12));
        entity.setTotalSection(cursor.getInt(offset + 13));
        entity.setCurMemoryNum(cursor.getInt(offset + 14));
        entity.setTotalMemoryNum(cursor.getInt(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(EgoUserStatisticsDTO entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row, equal to UUID since that column is
        // the row id. For example, a first insert into an empty table gives 1, which becomes the
        // entity's uuid.
        entity.setUuid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(EgoUserStatisticsDTO entity) {
        // Returns null for a null entity instead of failing.
        return entity != null ? entity.getUuid() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(EgoUserStatisticsDTO entity) {
        // Unlike getKey this dereferences entity, so it needs a non-null argument. It is false
        // while uuid is unset, as for a new entity before its first insert.
        return entity.getUuid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares instances changeable in place, as updateKeyAfterInsert and the in-place
        // readEntity require.
        return true;
    }

}
