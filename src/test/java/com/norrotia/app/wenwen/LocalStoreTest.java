/*
 * Checks what survives through the app's static entry points: the user row written by
 * UserBeanUtil, one sign-in record per day and token, and the EGO-mode flag read by onCreate. Each
 * test starts from the reset state that AppTest sets up.
 */
package com.norrotia.app.wenwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;

import java.lang.reflect.Field;

import org.junit.Test;

/** What the app keeps on the phone: the logged-in user, the day's sign-in, and the settings read at start-up. */
public class LocalStoreTest extends AppTest {

    @Test
    public void storedUserComesBackAfterRestart() {
        UserBean user = new UserBean();
        user.token = "t-1";
        user.mobile = "13900000009";
        user.nickname = "Ann";
        WenWenApplication.setCurrentUser(user);
        UserBeanUtil.putUserBean(user);

        // Closing the database connection and clearing the in-memory user imitate a restart, so
        // currentUser() is expected to rebuild the user from the stored row.
        GreenDaoUtil.closeConnection();
        WenWenApplication.setCurrentUser(null);
        UserBean back = WenWenApplication.currentUser();
        assertEquals("13900000009", back.getMobile());
        assertEquals("Ann", back.getNickname());
        assertEquals("t-1", back.token);
    }

    @Test
    public void signInCountsOncePerDayAndToken() {
        UserBean user = new UserBean();
        user.token = "t-2";
        WenWenApplication.setCurrentUser(user);
        assertFalse(AutoSignBeanUtil.hasSigned());
        AutoSignBeanUtil.sign();
        AutoSignBeanUtil.sign();
        assertTrue(AutoSignBeanUtil.hasSigned());
        assertEquals(1, GreenDaoUtil.getInstance().getAutoSignBeanDao().count());

        // hasSigned turns false again when only the token changes, so the sign-in depends on the
        // current token. Signing with an empty token then adds no row, and the count stays at 1.
        user.token = "t-3";
        assertFalse(AutoSignBeanUtil.hasSigned());
        user.token = "";
        AutoSignBeanUtil.sign();
        assertEquals(1, GreenDaoUtil.getInstance().getAutoSignBeanDao().count());
    }

    /** The start reads the EGO-mode setting before SPUtil.init runs. */
    @Test
    public void egoModeSettingIsReadAtStart() throws Exception {
        app.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("IS_EGO_MODE_SP_KEY", true).commit();
        Field prefs = SPUtil.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        // Nulling SPUtil's static preferences by reflection recreates the state before
        // SPUtil.init. The finally block resets the static flag so that later tests do not run in
        // EGO mode.
        prefs.set(null, null);
        try {
            app.onCreate();
            assertTrue(WenWenConst.EGO_VERSION);
        } finally {
            WenWenConst.EGO_VERSION = false;
        }
    }
}
