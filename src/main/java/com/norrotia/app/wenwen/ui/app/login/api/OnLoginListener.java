/*
 * Receives the platform name and profile map of a finished third-party login.
 */
package com.norrotia.app.wenwen.ui.app.login.api;

import java.util.HashMap;

public interface OnLoginListener {
    public boolean onLogin(String platform,HashMap<String, Object> res);
}
