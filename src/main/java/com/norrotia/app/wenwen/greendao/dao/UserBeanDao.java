/*
 * Maps UserBean objects to the 27-column USER_BEAN table through greenDAO's AbstractDao. The
 * primary key is the Long UU_ID column, which SQLite assigns on insert and updateKeyAfterInsert
 * copies back. The separate ID column is ordinary text and plays no part in readKey, getKey or
 * hasKey. Each method treats the fields in three groups: nullable strings bound only when
 * non-null, primitive ints always bound, and booleans stored as 1 or 0. The table definition, both
 * bindValues overloads and both readEntity forms depend on one column order, so a new field must
 * go at the same position in each.
 */
package com.norrotia.app.wenwen.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * The same name appears literally in createTable and dropTable; all three must agree.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UU_ID at ordinal 0 is the only Property flagged as primary key; Id at ordinal 1 is a
         * plain String column and is not used to identify rows.
         */
        public final static Property UU_ID = new Property(0, Long.class, "UU_ID", true, "UU_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
        public final static Property Photo = new Property(10, String.class, "photo", false, "PHOTO");
        public final static Property Qq = new Property(11, String.class, "qq", false, "QQ");
        public final static Property Weixin = new Property(12, String.class, "weixin", false, "WEIXIN");
        /**
         * Properties typed boolean.class or int.class back INTEGER NOT NULL columns. IsEnFaYin,
         * Otc and Vip hold 1 or 0, and the int ones hold their number.
         */
        public final static Property IsEnFaYin = new Property(13, boolean.class, "isEnFaYin", false, "IS_EN_FA_YIN");
        public final static Property Invitation = new Property(14, String.class, "invitation", false, "INVITATION");
        public final static Property SignInDayNum = new Property(15, int.class, "signInDayNum", false, "SIGN_IN_DAY_NUM");
        public final static Property TotalBeanNum = new Property(16, int.class, "totalBeanNum", false, "TOTAL_BEAN_NUM");
        public final static Property RedPackFee = new Property(17, int.class, "redPackFee", false, "RED_PACK_FEE");
        public final static Property RewardBeanNum = new Property(18, String.class, "rewardBeanNum", false, "REWARD_BEAN_NUM");
        public final static Property HonorLevel = new Property(19, String.class, "honorLevel", false, "HONOR_LEVEL");
        public final static Property Otc = new Property(20, boolean.class, "otc", false, "OTC");
        public final static Property TokenNum = new Property(21, int.class, "tokenNum", false, "TOKEN_NUM");
        public final static Property BeanNum = new Property(22, int.class, "beanNum", false, "BEAN_NUM");
        public final static Property ScoreNum = new Property(23, int.class, "scoreNum", false, "SCORE_NUM");
        public final static Property Ticket = new Property(24, int.class, "ticket", false, "TICKET");
        public final static Property UngetTicket = new Property(25, int.class, "ungetTicket", false, "UNGET_TICKET");
        public final static Property Vip = new Property(26, boolean.class, "vip", false, "VIP");
    }


    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "USER_BEAN", so
        // repeating the call on an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinals 0 to 26. TEXT columns accept NULL, while the INTEGER
        // NOT NULL ones match the primitive int and boolean fields, which always carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"UU_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: UU_ID
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"USERNAME\" TEXT," + // 3: username
                "\"SEX\" TEXT," + // 4: sex
                "\"BIRTHDAY\" TEXT," + // 5: birthday
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"CITY\" TEXT," + // 8: city
                "\"TOKEN\" TEXT," + // 9: token
                "\"PHOTO\" TEXT," + // 10: photo
                "\"QQ\" TEXT," + // 11: qq
                "\"WEIXIN\" TEXT," + // 12: weixin
                "\"IS_EN_FA_YIN\" INTEGER NOT NULL ," + // 13: isEnFaYin
                "\"INVITATION\" TEXT," + // 14: invitation
                "\"SIGN_IN_DAY_NUM\" INTEGER NOT NULL ," + // 15: signInDayNum
                "\"TOTAL_BEAN_NUM\" INTEGER NOT NULL ," + // 16: totalBeanNum
                "\"RED_PACK_FEE\" INTEGER NOT NULL ," + // 17: redPackFee
                "\"REWARD_BEAN_NUM\" TEXT," + // 18: rewardBeanNum
                "\"HONOR_LEVEL\" TEXT," + // 19: honorLevel
                "\"OTC\" INTEGER NOT NULL ," + // 20: otc
                "\"TOKEN_NUM\" INTEGER NOT NULL ," + // 21: tokenNum
                "\"BEAN_NUM\" INTEGER NOT NULL ," + // 22: beanNum
                "\"SCORE_NUM\" INTEGER NOT NULL ," + // 23: scoreNum
                "\"TICKET\" INTEGER NOT NULL ," + // 24: ticket
                "\"UNGET_TICKET\" INTEGER NOT NULL ," + // 25: ungetTicket
                "\"VIP\" INTEGER NOT NULL );"); // 26: vip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Resets all 27 parameters to NULL so that string fields skipped below for being null are
        // written as NULL and nothing carries over from the previous entity bound to this
        // statement.
        stmt.clearBindings();
 
        // Parameter 1 is the key. If UU_ID is null it stays NULL, and the AUTOINCREMENT column
        // receives a fresh row id from SQLite.
        Long UU_ID = entity.getUU_ID();
        if (UU_ID != null) {
            stmt.bindLong(1, UU_ID);
        }
 
        // The text id is bound at parameter 2 like any other nullable string; it is not the key.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(11, photo);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(12, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(13, weixin);
        }
        // The boolean is written as 1 or 0 with no null check, because its column is NOT NULL and
        // must always get a value.
        stmt.bindLong(14, entity.getIsEnFaYin() ? 1L: 0L);
 
        String invitation = entity.getInvitation();
        if (invitation != null) {
            stmt.bindString(15, invitation);
        }
        // The int fields are bound on every call, widened to long, to keep their NOT NULL columns
        // filled. A signInDayNum of 7 sets parameter 16 to 7.
        stmt.bindLong(16, entity.getSignInDayNum());
        stmt.bindLong(17, entity.getTotalBeanNum());
        stmt.bindLong(18, entity.getRedPackFee());
 
        String rewardBeanNum = entity.getRewardBeanNum();
        if (rewardBeanNum != null) {
            stmt.bindString(19, rewardBeanNum);
        }
 
        String honorLevel = entity.getHonorLevel();
        if (honorLevel != null) {
            stmt.bindString(20, honorLevel);
        }
        // otc sits at ordinal 20 and so at parameter 21, following the ordinal-plus-one rule used
        // throughout.
        stmt.bindLong(21, entity.getOtc() ? 1L: 0L);
        stmt.bindLong(22, entity.getTokenNum());
        stmt.bindLong(23, entity.getBeanNum());
        stmt.bindLong(24, entity.getScoreNum());
        stmt.bindLong(25, entity.getTicket());
        stmt.bindLong(26, entity.getUngetTicket());
        // Parameter 27 is the last column, so any field added later would take index 28 here and
        // in the SQLiteStatement overload.
        stmt.bindLong(27, entity.getVip() ? 1L: 0L);
    }

    /**
     * This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same 27 bindings, indexes and null checks as the DatabaseStatement overload, applied to
        // the platform SQLiteStatement. A change to one must be copied to the other.
        stmt.clearBindings();
 
        Long UU_ID = entity.getUU_ID();
        if (UU_ID != null) {
            stmt.bindLong(1, UU_ID);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(11, photo);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(12, qq);
        }
 
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(13, weixin);
        }
        stmt.bindLong(14, entity.getIsEnFaYin() ? 1L: 0L);
 
        String invitation = entity.getInvitation();
        if (invitation != null) {
            stmt.bindString(15, invitation);
        }
        stmt.bindLong(16, entity.getSignInDayNum());
        stmt.bindLong(17, entity.getTotalBeanNum());
        stmt.bindLong(18, entity.getRedPackFee());
 
        String rewardBeanNum = entity.getRewardBeanNum();
        if (rewardBeanNum != null) {
            stmt.bindString(19, rewardBeanNum);
        }
 
        String honorLevel = entity.getHonorLevel();
        if (honorLevel != null) {
            stmt.bindString(20, honorLevel);
        }
        stmt.bindLong(21, entity.getOtc() ? 1L: 0L);
        stmt.bindLong(22, entity.getTokenNum());
        stmt.bindLong(23, entity.getBeanNum());
        stmt.bindLong(24, entity.getScoreNum());
        stmt.bindLong(25, entity.getTicket());
        stmt.bindLong(26, entity.getUngetTicket());
        stmt.bindLong(27, entity.getVip() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads UU_ID from the first column of this entity's block, not the text ID column at
        // offset + 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Text columns pass through isNull, so NULL
        // becomes null, and ints are read directly. Booleans use getShort(...) != 0, so a stored 1
        // gives true, 0 gives false, and any other non-zero value also gives true.
        UserBean entity = new UserBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // UU_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // token
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // photo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // qq
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // weixin
            cursor.getShort(offset + 13) != 0, // isEnFaYin
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // invitation
            cursor.getInt(offset + 15), // signInDayNum
            cursor.getInt(offset + 16), // totalBeanNum
            cursor.getInt(offset + 17), // redPackFee
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rewardBeanNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // honorLevel
            cursor.getShort(offset + 20) != 0, // otc
            cursor.getInt(offset + 21), // tokenNum
            cursor.getInt(offset + 22), // beanNum
            cursor.getInt(offset + 23), // scoreNum
            cursor.getInt(offset + 24), // ticket
            cursor.getInt(offset + 25), // ungetTicket
            cursor.getShort(offset + 26) != 0 // vip
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing UserBean field by field with the same offsets and conversions as the
        // constructor form, so both readEntity methods must change together.
        entity.setUU_ID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQq(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeixin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No isNull check for booleans and ints, because their columns are declared NOT NULL.
        entity.setIsEnFaYin(cursor.getShort(offset + 13) != 0);
        entity.setInvitation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSignInDayNum(cursor.getInt(offset + 15));
        entity.setTotalBeanNum(cursor.getInt(offset + 16));
        entity.setRedPackFee(cursor.getInt(offset + 17));
        entity.setRewardBeanNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHonorLevel(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOtc(cursor.getShort(offset + 20) != 0);
        entity.setTokenNum(cursor.getInt(offset + 21));
        entity.setBeanNum(cursor.getInt(offset + 22));
        entity.setScoreNum(cursor.getInt(offset + 23));
        entity.setTicket(cursor.getInt(offset + 24));
        entity.setUngetTicket(cursor.getInt(offset + 25));
        entity.setVip(cursor.getShort(offset + 26) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Only UU_ID receives the inserted row id; the text id keeps whatever the caller set.
        entity.setUU_ID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        if(entity != null) {
            // Identity is UU_ID alone. Two rows with the same text id but different UU_ID values
            // are separate entities to this DAO, since ID carries no UNIQUE constraint.
            return entity.getUU_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserBean entity) {
        // Needs a non-null entity. It becomes true once UU_ID is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getUU_ID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
