/*
 * Records at most one daily sign-in per user token in the greenDAO AutoSignBean table. sign first
 * calls hasSigned, which formats today's date as yyyy-MM-dd and looks for rows matching both the
 * current token and that date. Only when no row matches and the token is non-empty does sign
 * insert a new row with the token, the date string and the current timestamp.
 */
package com.norrotia.app.wenwen.greendao.util;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.greendao.dao.AutoSignBeanDao;
import com.norrotia.app.wenwen.greendao.entity.login.AutoSignBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * 签到的辅助类
 *
 */

public class AutoSignBeanUtil {

    public static void sign() {
        /***
         * 每天签到的唯一ID为：token of signDate(yyyy-MM-dd)
         */
        if (!hasSigned()) {
            String mToken = WenWenApplication.currentUser().token;
            if (!StringUtils.isEmpty(mToken)) {
                //获取当前时间
                Date mDate = new Date();
                // The pattern is formatted in the default time zone, so the sign-in date rolls
                // over at local midnight.
                SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
                String mSignDate = mSdf.format(mDate);

                //更新签到的表
                AutoSignBeanDao mAutoSignBeanDao = GreenDaoUtil.getInstance().getAutoSignBeanDao();
                mAutoSignBeanDao.insert(new AutoSignBean(mToken, mSignDate, new Date()));
            }
        }
    }

    /**
     * 判断当前是否已经签到到了
     */
    public static boolean hasSigned() {
        boolean signed = false;
        String mToken = WenWenApplication.currentUser().token;
        if (!StringUtils.isEmpty(mToken)) {
            //获取当前时间
            Date mDate = new Date();
            SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
            String mSignDate = mSdf.format(mDate);

            AutoSignBeanDao mAutoSignBeanDao = GreenDaoUtil.getInstance().getAutoSignBeanDao();
            Query<AutoSignBean> mSignBeanQuery = mAutoSignBeanDao.queryBuilder()
                    .where(AutoSignBeanDao.Properties.Token.eq(mToken),
                            AutoSignBeanDao.Properties.SignDate.eq(mSignDate))
                    .build();
            List<AutoSignBean> mSignBeanList = mSignBeanQuery.list();
            // Any matching row, including duplicates, counts as signed; an empty token skips the
            // query and reports false.
            if (!CollectionUtils.isEmpty(mSignBeanList)) {
                signed = true;
            }
        }
        return signed;
    }
}
