/*
 * Loads and saves the current user, keeping a greenDAO UserBean table and a JSON copy in SPUtil
 * preferences in step. getUserBean prefers the first database row and falls back to the stored
 * JSON. Either result goes through initCurrentUser, which installs it as the application's current
 * user and marks Api as logged in when isEffect holds. putUserBean replaces every table row with
 * the given bean and rewrites the JSON copy.
 */
package com.norrotia.app.wenwen.greendao.util;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.dao.UserBeanDao;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 用于查询当前用户信息的工具类
 *
 */

public class UserBeanUtil {

    private static Gson mGson = new Gson();

    /**
     * Preferences key for the JSON copy; renaming it leaves previously saved copies unread.
     */
    public static final String M_USER_BEAN_KEY = "M_USER_BEAN_KEY_2017-10-16";

    public static UserBean getUserBean() {
        UserBeanDao mUserBeanDao = GreenDaoUtil.getInstance().getUserBeanDao();
        QueryBuilder<UserBean> mQueryBuilder = mUserBeanDao.queryBuilder();

        UserBean mUserBean;
        List<UserBean> mUserBeenList = mQueryBuilder.list();
        if (!CollectionUtils.isEmpty(mUserBeenList)) {
            mUserBean = mUserBeenList.get(0);
            initCurrentUser(mUserBean);
        } else {
            //数据库中没有时从SP中读取
            String mUserBeanStr = (String) SPUtil.get(M_USER_BEAN_KEY, mGson.toJson(new UserBean()));
            if (!StringUtils.isEmpty(mUserBeanStr)) {
                mUserBean = mGson.fromJson(mUserBeanStr, UserBean.class);
            } else {
                mUserBean = new UserBean();
            }

            //没有token时使用当前时间作为token
            if (StringUtils.isEmpty(mUserBean.token)) {
                // The fallback token is the current epoch time in milliseconds as a string, e.g.
                // 1500000000000 becomes "1500000000000".
                mUserBean.token = new Date().getTime() + "";
            }

            initCurrentUser(mUserBean);
        }

        return mUserBean;
    }

    public static void putUserBean(UserBean mUserBean) {
        if (mUserBean != null) {
            // These five fields come from the in-memory current user, so the passed bean cannot
            // change the token or the win, lose and word counts.
            mUserBean.isEnFaYin = WenWenApplication.currentUser().isEnFaYin;
            mUserBean.token = WenWenApplication.currentUser().token;
            mUserBean.winNum = WenWenApplication.currentUser().winNum;
            mUserBean.loseNum = WenWenApplication.currentUser().loseNum;
            mUserBean.wordNum = WenWenApplication.currentUser().wordNum;

            UserBeanDao mUserBeanDao = GreenDaoUtil.getInstance().getUserBeanDao();
            mUserBeanDao.deleteAll();

            mUserBeanDao.insert(mUserBean);

            //同时保存到SP中
            SPUtil.put(M_USER_BEAN_KEY, mGson.toJson(mUserBean));
        }
    }

    private static void initCurrentUser(UserBean mUserBean) {
        WenWenApplication.setCurrentUser(mUserBean);
        if(mUserBean.isEffect()) {
            Api.setLogin(true);
        }
    }
}
