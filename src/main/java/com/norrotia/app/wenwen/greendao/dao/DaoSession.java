/*
 * Holds one data-access object for each of seventeen stored entity types, all bound to one
 * database handle. The constructor works through the types one by one. For each it copies the
 * type's config from the passed map, gives the copy an identity scope of the requested kind,
 * builds the DAO on that copy and registers it under its entity class, so the base session can
 * route generic calls by entity type. clear empties all seventeen identity scopes at once, and the
 * getters hand out the DAOs built in the constructor.
 */
package com.norrotia.app.wenwen.greendao.dao;

import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanPlayStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordFragmentDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordMeaningDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordSpellDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.LocationDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.SchoolDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.SchoolSimpleDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactHistoryDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.entity.login.AutoSignBean;
import com.norrotia.app.wenwen.greendao.entity.login.CouponBean;
import com.norrotia.app.wenwen.greendao.entity.login.TokenBean;
import com.norrotia.app.wenwen.greendao.entity.system.SPBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each entity type appears here as a config field, a DAO field and a registerDao call. Adding a
 * type needs all three plus a clearIdentityScope line in clear, or its cached instances would
 * survive clear.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, each carrying the identity scope created in the constructor;
     * clear reaches the scopes through these fields.
     */
    private final DaoConfig sPBeanDaoConfig;
    private final DaoConfig autoSignBeanDaoConfig;
    private final DaoConfig couponBeanDaoConfig;
    private final DaoConfig tokenBeanDaoConfig;
    private final DaoConfig egoUserStatisticsDTODaoConfig;
    private final DaoConfig wordFragmentDTODaoConfig;
    private final DaoConfig wordSpellDTODaoConfig;
    private final DaoConfig wordMeaningDTODaoConfig;
    private final DaoConfig wordDTODaoConfig;
    private final DaoConfig walkmanAlbumDTODaoConfig;
    private final DaoConfig walkmanPlayStatusDTODaoConfig;
    private final DaoConfig phoneContactDTODaoConfig;
    private final DaoConfig phoneContactHistoryDTODaoConfig;
    private final DaoConfig locationDTODaoConfig;
    private final DaoConfig schoolSimpleDTODaoConfig;
    private final DaoConfig schoolDTODaoConfig;
    private final DaoConfig userBeanDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter returns the same instance
     * for the lifetime of the session.
     */
    private final SPBeanDao sPBeanDao;
    private final AutoSignBeanDao autoSignBeanDao;
    private final CouponBeanDao couponBeanDao;
    private final TokenBeanDao tokenBeanDao;
    private final EgoUserStatisticsDTODao egoUserStatisticsDTODao;
    private final WordFragmentDTODao wordFragmentDTODao;
    private final WordSpellDTODao wordSpellDTODao;
    private final WordMeaningDTODao wordMeaningDTODao;
    private final WordDTODao wordDTODao;
    private final WalkmanAlbumDTODao walkmanAlbumDTODao;
    private final WalkmanPlayStatusDTODao walkmanPlayStatusDTODao;
    private final PhoneContactDTODao phoneContactDTODao;
    private final PhoneContactHistoryDTODao phoneContactHistoryDTODao;
    private final LocationDTODao locationDTODao;
    private final SchoolSimpleDTODao schoolSimpleDTODao;
    private final SchoolDTODao schoolDTODao;
    private final UserBeanDao userBeanDao;

    /**
     * daoConfigMap must hold an entry for every one of the seventeen DAO classes below. A missing
     * key makes get return null, and the following clone throws a NullPointerException that aborts
     * construction. The type argument sets the same kind of identity scope for all seventeen
     * configs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session keeps db and the entity-class-to-DAO registry that the registerDao
        // calls below fill.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this session. Without it the scope would live on the config object held in
        // the map, which other sessions built from the same map would share.
        sPBeanDaoConfig = daoConfigMap.get(SPBeanDao.class).clone();
        // With IdentityScopeType.None no scope is created. With Session the config gets a cache
        // from keys to loaded entity instances, so loading the same row twice yields the same
        // object.
        sPBeanDaoConfig.initIdentityScope(type);

        autoSignBeanDaoConfig = daoConfigMap.get(AutoSignBeanDao.class).clone();
        autoSignBeanDaoConfig.initIdentityScope(type);

        couponBeanDaoConfig = daoConfigMap.get(CouponBeanDao.class).clone();
        couponBeanDaoConfig.initIdentityScope(type);

        tokenBeanDaoConfig = daoConfigMap.get(TokenBeanDao.class).clone();
        tokenBeanDaoConfig.initIdentityScope(type);

        egoUserStatisticsDTODaoConfig = daoConfigMap.get(EgoUserStatisticsDTODao.class).clone();
        egoUserStatisticsDTODaoConfig.initIdentityScope(type);

        wordFragmentDTODaoConfig = daoConfigMap.get(WordFragmentDTODao.class).clone();
        wordFragmentDTODaoConfig.initIdentityScope(type);

        wordSpellDTODaoConfig = daoConfigMap.get(WordSpellDTODao.class).clone();
        wordSpellDTODaoConfig.initIdentityScope(type);

        wordMeaningDTODaoConfig = daoConfigMap.get(WordMeaningDTODao.class).clone();
        wordMeaningDTODaoConfig.initIdentityScope(type);

        wordDTODaoConfig = daoConfigMap.get(WordDTODao.class).clone();
        wordDTODaoConfig.initIdentityScope(type);

        walkmanAlbumDTODaoConfig = daoConfigMap.get(WalkmanAlbumDTODao.class).clone();
        walkmanAlbumDTODaoConfig.initIdentityScope(type);

        walkmanPlayStatusDTODaoConfig = daoConfigMap.get(WalkmanPlayStatusDTODao.class).clone();
        walkmanPlayStatusDTODaoConfig.initIdentityScope(type);

        phoneContactDTODaoConfig = daoConfigMap.get(PhoneContactDTODao.class).clone();
        phoneContactDTODaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern as the other types, only wrapped; it must still finish
        // before the matching DAO is constructed below.
        phoneContactHistoryDTODaoConfig = daoConfigMap.get(PhoneContactHistoryDTODao.class).
                clone();
        phoneContactHistoryDTODaoConfig.initIdentityScope(type);

        locationDTODaoConfig = daoConfigMap.get(LocationDTODao.class).clone();
        locationDTODaoConfig.initIdentityScope(type);

        schoolSimpleDTODaoConfig = daoConfigMap.get(SchoolSimpleDTODao.class).clone();
        schoolSimpleDTODaoConfig.initIdentityScope(type);

        schoolDTODaoConfig = daoConfigMap.get(SchoolDTODao.class).clone();
        schoolDTODaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because a DAO takes its
        // identity scope from its config when constructed. Passing this lets each DAO reach the
        // session that owns it.
        sPBeanDao = new SPBeanDao(sPBeanDaoConfig, this);
        autoSignBeanDao = new AutoSignBeanDao(autoSignBeanDaoConfig, this);
        couponBeanDao = new CouponBeanDao(couponBeanDaoConfig, this);
        tokenBeanDao = new TokenBeanDao(tokenBeanDaoConfig, this);
        egoUserStatisticsDTODao = new EgoUserStatisticsDTODao(egoUserStatisticsDTODaoConfig, this);
        wordFragmentDTODao = new WordFragmentDTODao(wordFragmentDTODaoConfig, this);
        wordSpellDTODao = new WordSpellDTODao(wordSpellDTODaoConfig, this);
        wordMeaningDTODao = new WordMeaningDTODao(wordMeaningDTODaoConfig, this);
        wordDTODao = new WordDTODao(wordDTODaoConfig, this);
        walkmanAlbumDTODao = new WalkmanAlbumDTODao(walkmanAlbumDTODaoConfig, this);
        walkmanPlayStatusDTODao = new WalkmanPlayStatusDTODao(walkmanPlayStatusDTODaoConfig, this);
        phoneContactDTODao = new PhoneContactDTODao(phoneContactDTODaoConfig, this);
        phoneContactHistoryDTODao = new PhoneContactHistoryDTODao(
                phoneContactHistoryDTODaoConfig, this);
        locationDTODao = new LocationDTODao(locationDTODaoConfig, this);
        schoolSimpleDTODao = new SchoolSimpleDTODao(schoolSimpleDTODaoConfig, this);
        schoolDTODao = new SchoolDTODao(schoolDTODaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so AbstractDaoSession methods that take
        // an entity or class, such as insert or load, can find the right DAO. Each class is
        // registered exactly once.
        registerDao(SPBean.class, sPBeanDao);
        registerDao(AutoSignBean.class, autoSignBeanDao);
        registerDao(CouponBean.class, couponBeanDao);
        registerDao(TokenBean.class, tokenBeanDao);
        registerDao(EgoUserStatisticsDTO.class, egoUserStatisticsDTODao);
        registerDao(WordFragmentDTO.class, wordFragmentDTODao);
        registerDao(WordSpellDTO.class, wordSpellDTODao);
        registerDao(WordMeaningDTO.class, wordMeaningDTODao);
        registerDao(WordDTO.class, wordDTODao);
        registerDao(WalkmanAlbumDTO.class, walkmanAlbumDTODao);
        registerDao(WalkmanPlayStatusDTO.class, walkmanPlayStatusDTODao);
        registerDao(PhoneContactDTO.class, phoneContactDTODao);
        registerDao(PhoneContactHistoryDTO.class, phoneContactHistoryDTODao);
        registerDao(LocationDTO.class, locationDTODao);
        registerDao(SchoolSimpleDTO.class, schoolSimpleDTODao);
        registerDao(SchoolDTO.class, schoolDTODao);
        registerDao(UserBean.class, userBeanDao);
    }

    /**
     * Drops every cached entity instance from the seventeen identity scopes without touching the
     * database, so later loads build fresh objects from the rows. When the session was built with
     * no identity scope, these calls have nothing to clear.
     */
    public void clear() {
        sPBeanDaoConfig.clearIdentityScope();
        autoSignBeanDaoConfig.clearIdentityScope();
        couponBeanDaoConfig.clearIdentityScope();
        tokenBeanDaoConfig.clearIdentityScope();
        egoUserStatisticsDTODaoConfig.clearIdentityScope();
        wordFragmentDTODaoConfig.clearIdentityScope();
        wordSpellDTODaoConfig.clearIdentityScope();
        wordMeaningDTODaoConfig.clearIdentityScope();
        wordDTODaoConfig.clearIdentityScope();
        walkmanAlbumDTODaoConfig.clearIdentityScope();
        walkmanPlayStatusDTODaoConfig.clearIdentityScope();
        phoneContactDTODaoConfig.clearIdentityScope();
        phoneContactHistoryDTODaoConfig.clearIdentityScope();
        locationDTODaoConfig.clearIdentityScope();
        schoolSimpleDTODaoConfig.clearIdentityScope();
        schoolDTODaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built for this session, so all callers share that DAO's identity
     * scope and cache.
     */
    public SPBeanDao getSPBeanDao() {
        return sPBeanDao;
    }

    public AutoSignBeanDao getAutoSignBeanDao() {
        return autoSignBeanDao;
    }

    public CouponBeanDao getCouponBeanDao() {
        return couponBeanDao;
    }

    public TokenBeanDao getTokenBeanDao() {
        return tokenBeanDao;
    }

    public EgoUserStatisticsDTODao getEgoUserStatisticsDTODao() {
        return egoUserStatisticsDTODao;
    }

    public WordFragmentDTODao getWordFragmentDTODao() {
        return wordFragmentDTODao;
    }

    public WordSpellDTODao getWordSpellDTODao() {
        return wordSpellDTODao;
    }

    public WordMeaningDTODao getWordMeaningDTODao() {
        return wordMeaningDTODao;
    }

    public WordDTODao getWordDTODao() {
        return wordDTODao;
    }

    public WalkmanAlbumDTODao getWalkmanAlbumDTODao() {
        return walkmanAlbumDTODao;
    }

    public WalkmanPlayStatusDTODao getWalkmanPlayStatusDTODao() {
        return walkmanPlayStatusDTODao;
    }

    public PhoneContactDTODao getPhoneContactDTODao() {
        return phoneContactDTODao;
    }

    public PhoneContactHistoryDTODao getPhoneContactHistoryDTODao() {
        return phoneContactHistoryDTODao;
    }

    public LocationDTODao getLocationDTODao() {
        return locationDTODao;
    }

    public SchoolSimpleDTODao getSchoolSimpleDTODao() {
        return schoolSimpleDTODao;
    }

    public SchoolDTODao getSchoolDTODao() {
        return schoolDTODao;
    }

    /**
     * Returns the same instance registered for UserBean, so calls through this getter and through
     * the session's generic methods reach one DAO.
     */
    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
