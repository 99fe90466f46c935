/*
 * Maps PhoneContactDTO objects to T_PHONE_CONTACT_DTO rows keyed by the auto-incremented UUID
 * column, with the address-book ID, name, number, nickname and photo as nullable text and TYPE as
 * a required integer. Writing goes through the paired bindValues methods, reading goes through
 * readKey and the readEntity pair, and updateKeyAfterInsert copies the new row id into uuid.
 * Property ordinals, bind indexes, cursor offsets and the createTable column list share one
 * seven-column order.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactDTO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "T_PHONE_CONTACT_DTO".
*/
public class PhoneContactDTODao extends AbstractDao<PhoneContactDTO, Long> {

    public static final String TABLENAME = "T_PHONE_CONTACT_DTO";

    /**
     * Properties of entity PhoneContactDTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is uuid, not id; the text ID column has no uniqueness constraint, so the same
         * address-book contact can be stored in more than one row.
         */
        public final static Property Uuid = new Property(0, Long.class, "uuid", true, "UUID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Photo = new Property(5, String.class, "photo", false, "PHOTO");
        /**
         * Declared with int.class, so this property always carries a value; it maps to the NOT
         * NULL TYPE column.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }


    public PhoneContactDTODao(DaoConfig config) {
        super(config);
    }
    
    public PhoneContactDTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is the only NOT NULL column, matching the primitive int field; every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"T_PHONE_CONTACT_DTO\" (" +
                "\"UUID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uuid
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"NUMBER\" TEXT," + // 3: number
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"PHOTO\" TEXT," + // 5: photo
                "\"TYPE\" INTEGER NOT NULL );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_PHONE_CONTACT_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneContactDTO entity) {
        // Clearing is needed because a reused statement would otherwise keep the previous
        // contact's nickname or photo when this one has none.
        stmt.clearBindings();
 
        Long uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid binds nothing, so SQLite assigns the next AUTOINCREMENT key on insert.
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
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }
        // Bound without a null check because the int field always has a value; an unset type is
        // stored as 0, which satisfies NOT NULL.
        stmt.bindLong(7, entity.getType());
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneContactDTO entity) {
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
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads uuid from the first column of this entity's block, null when the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhoneContactDTO readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+6 feed the constructor in its argument order; NULL text
        // columns become null.
        PhoneContactDTO entity = new PhoneContactDTO(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photo
            cursor.getInt(offset + 6) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneContactDTO entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check is made here because TYPE is declared NOT NULL.
        entity.setType(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhoneContactDTO entity, long rowId) {
        // Writes the new row id into uuid rather than id, since uuid is the INTEGER PRIMARY KEY
        // column whose value equals the SQLite row id.
        entity.setUuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhoneContactDTO entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one not yet inserted.
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhoneContactDTO entity) {
        // Requires a non-null entity; true once an insert has set uuid or a row was read with one.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
