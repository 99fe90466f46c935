/*
 * Maps WordDTO objects to rows of the T_WORD_DTO SQLite table through greenDAO's AbstractDao base
 * class, keyed by a Long uuid. The nineteen columns keep one fixed order throughout: property
 * ordinal n is column n in CREATE TABLE, bind index n + 1 when writing, and cursor position offset
 * + n when reading. The base class calls bindValues on insert and update, readEntity or readKey on
 * query results, and updateKeyAfterInsert once SQLite has assigned a row id. Changing a column
 * means changing the schema, Properties, both bindValues overloads and both readEntity methods
 * together.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_WORD_DTO".
*/
public class WordDTODao extends AbstractDao<WordDTO, Long> {

    /**
     * The CREATE and DROP statements below spell out this same name as literals, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "T_WORD_DTO";

    /**
     * Properties of entity WordDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is the position readEntity reads at offset + ordinal. The key is
         * UUID at ordinal 1, not the first column, while ID at ordinal 2 is an ordinary text
         * column.
         */
        public final static Property MToken = new Property(0, String.class, "mToken", false, "M_TOKEN");
        public final static Property Uuid = new Property(1, Long.class, "uuid", true, "UUID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property SymbolsEn = new Property(4, String.class, "symbolsEn", false, "SYMBOLS_EN");
        public final static Property SymbolsAm = new Property(5, String.class, "symbolsAm", false, "SYMBOLS_AM");
        public final static Property Spell = new Property(6, String.class, "spell", false, "SPELL");
        /**
         * Stress is the only primitive int property, matching the NOT NULL column, so it has no
         * null state.
         */
        public final static Property Stress = new Property(7, int.class, "stress", false, "STRESS");
        public final static Property Paraphrase = new Property(8, String.class, "paraphrase", false, "PARAPHRASE");
        public final static Property Variant = new Property(9, String.class, "variant", false, "VARIANT");
        public final static Property ExamplesDiglossia = new Property(10, String.class, "examplesDiglossia", false, "EXAMPLES_DIGLOSSIA");
        public final static Property Meaning = new Property(11, String.class, "meaning", false, "MEANING");
        /**
         * Held as a Date but stored as INTEGER milliseconds; see the updateTime steps in
         * bindValues and readEntity.
         */
        public final static Property UpdateTime = new Property(12, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ModuleCode = new Property(13, String.class, "moduleCode", false, "MODULE_CODE");
        public final static Property AlbumId = new Property(14, String.class, "albumId", false, "ALBUM_ID");
        public final static Property Type = new Property(15, String.class, "type", false, "TYPE");
        public final static Property WordBookId = new Property(16, String.class, "wordBookId", false, "WORD_BOOK_ID");
        public final static Property WalkmanWordId = new Property(17, String.class, "walkmanWordId", false, "WALKMAN_WORD_ID");
        public final static Property Photo = new Property(18, String.class, "photo", false, "PHOTO");
    }


    /**
     * Both constructors hand their arguments to AbstractDao; the second also passes the
     * DaoSession.
     */
    public WordDTODao(DaoConfig config) {
        super(config);
    }
    
    public WordDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing. UUID is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it when an insert leaves it null and does not reuse ids
        // of deleted rows; STRESS is the only column declared NOT NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"T_WORD_DTO\" (" +
                "\"M_TOKEN\" TEXT," + // 0: mToken
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: uuid
                "\"ID\" TEXT," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"SYMBOLS_EN\" TEXT," + // 4: symbolsEn
                "\"SYMBOLS_AM\" TEXT," + // 5: symbolsAm
                "\"SPELL\" TEXT," + // 6: spell
                "\"STRESS\" INTEGER NOT NULL ," + // 7: stress
                "\"PARAPHRASE\" TEXT," + // 8: paraphrase
                "\"VARIANT\" TEXT," + // 9: variant
                "\"EXAMPLES_DIGLOSSIA\" TEXT," + // 10: examplesDiglossia
                "\"MEANING\" TEXT," + // 11: meaning
                "\"UPDATE_TIME\" INTEGER," + // 12: updateTime
                "\"MODULE_CODE\" TEXT," + // 13: moduleCode
                "\"ALBUM_ID\" TEXT," + // 14: albumId
                "\"TYPE\" TEXT," + // 15: type
                "\"WORD_BOOK_ID\" TEXT," + // 16: wordBookId
                "\"WALKMAN_WORD_ID\" TEXT," + // 17: walkmanWordId
                "\"PHOTO\" TEXT);"); // 18: photo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table succeeds silently; with false, SQLite
        // rejects the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_WORD_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared insert or update statement, where the bind index
     * is the property ordinal plus one, so mToken goes to 1 and photo to 19. A null field is
     * skipped, so its slot stays NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WordDTO entity) {
        // Statements are reused across entities, so without clearing, a field that is null now
        // would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(1, mToken);
        }
 
        // A null uuid is left unbound, which lets AUTOINCREMENT pick the key on insert;
        // updateKeyAfterInsert then writes that key back.
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(2, uuid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String symbolsEn = entity.getSymbolsEn();
        if (symbolsEn != null) {
            stmt.bindString(5, symbolsEn);
        }
 
        String symbolsAm = entity.getSymbolsAm();
        if (symbolsAm != null) {
            stmt.bindString(6, symbolsAm);
        }
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(7, spell);
        }
        // Bound unconditionally because getStress returns a primitive and the column is NOT NULL.
        stmt.bindLong(8, entity.getStress());
 
        String paraphrase = entity.getParaphrase();
        if (paraphrase != null) {
            stmt.bindString(9, paraphrase);
        }
 
        String variant = entity.getVariant();
        if (variant != null) {
            stmt.bindString(10, variant);
        }
 
        String examplesDiglossia = entity.getExamplesDiglossia();
        if (examplesDiglossia != null) {
            stmt.bindString(11, examplesDiglossia);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(12, meaning);
        }
 
        // The Date is stored as its getTime() value, so a Date whose getTime() is 1000 is written
        // as 1000 and readEntity rebuilds it with new Date(1000).
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(13, updateTime.getTime());
        }
 
        String moduleCode = entity.getModuleCode();
        if (moduleCode != null) {
            stmt.bindString(14, moduleCode);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(15, albumId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
 
        String wordBookId = entity.getWordBookId();
        if (wordBookId != null) {
            stmt.bindString(17, wordBookId);
        }
 
        String walkmanWordId = entity.getWalkmanWordId();
        if (walkmanWordId != null) {
            stmt.bindString(18, walkmanWordId);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(19, photo);
        }
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WordDTO entity) {
        // The base class calls this overload when its statement is a plain Android SQLiteStatement
        // rather than greenDAO's DatabaseStatement wrapper.
        stmt.clearBindings();
 
        String mToken = entity.getMToken();
        if (mToken != null) {
            stmt.bindString(1, mToken);
        }
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindLong(2, uuid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String symbolsEn = entity.getSymbolsEn();
        if (symbolsEn != null) {
            stmt.bindString(5, symbolsEn);
        }
 
        String symbolsAm = entity.getSymbolsAm();
        if (symbolsAm != null) {
            stmt.bindString(6, symbolsAm);
        }
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(7, spell);
        }
        stmt.bindLong(8, entity.getStress());
 
        String paraphrase = entity.getParaphrase();
        if (paraphrase != null) {
            stmt.bindString(9, paraphrase);
        }
 
        String variant = entity.getVariant();
        if (variant != null) {
            stmt.bindString(10, variant);
        }
 
        String examplesDiglossia = entity.getExamplesDiglossia();
        if (examplesDiglossia != null) {
            stmt.bindString(11, examplesDiglossia);
        }
 
        String meaning = entity.getMeaning();
        if (meaning != null) {
            stmt.bindString(12, meaning);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(13, updateTime.getTime());
        }
 
        String moduleCode = entity.getModuleCode();
        if (moduleCode != null) {
            stmt.bindString(14, moduleCode);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(15, albumId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
 
        String wordBookId = entity.getWordBookId();
        if (wordBookId != null) {
            stmt.bindString(17, wordBookId);
        }
 
        String walkmanWordId = entity.getWalkmanWordId();
        if (walkmanWordId != null) {
            stmt.bindString(18, walkmanWordId);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(19, photo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the UUID column at ordinal 1, hence offset + 1: with offset 0 it reads cursor
        // column 1. A NULL there yields a null key, not the 0 that getLong would return.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public WordDTO readEntity(Cursor cursor, int offset) {
        // Reads one row starting at offset, which lets the columns begin partway through a wider
        // row, and passes the nineteen values to the WordDTO constructor in ordinal order, so the
        // constructor's parameter order must match. The isNull guards matter most for uuid and
        // updateTime, whose getLong would give 0 for NULL. Stress skips the guard because its
        // column is NOT NULL.
        WordDTO entity = new WordDTO(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mToken
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // symbolsEn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // symbolsAm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // spell
            cursor.getInt(offset + 7), // stress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // paraphrase
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // variant
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // examplesDiglossia
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // meaning
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // updateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // moduleCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // albumId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wordBookId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // walkmanWordId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // photo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordDTO entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // rules as the constructing readEntity; the base class uses this path for refresh, which
        // isEntityUpdateable enables.
        entity.setMToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSymbolsEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSymbolsAm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpell(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStress(cursor.getInt(offset + 7));
        entity.setParaphrase(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVariant(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExamplesDiglossia(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMeaning(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setModuleCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAlbumId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWordBookId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWalkmanWordId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPhoto(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WordDTO entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because UUID is an INTEGER
        // PRIMARY KEY, that row id is the uuid value, so storing it makes hasKey true and lets
        // later updates and deletes find the row.
        entity.setUuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WordDTO entity) {
        // Returns the uuid, not the text id field; both a null entity and one with no uuid yet
        // yield null.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WordDTO entity) {
        // True once a uuid is set, either by the caller or by updateKeyAfterInsert; unlike getKey
        // this expects a non-null entity.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated and
        // refreshed in place.
        return true;
    }
    
}
