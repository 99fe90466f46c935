/*
 * Holds the token returned after login together with a reward popup payload.
 */
package com.norrotia.app.wenwen.data.dto.login;

import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;

import java.io.Serializable;

public class LoginResultDTO implements Serializable {
    public String token;
    public MessagePopupDTO reward;
}
