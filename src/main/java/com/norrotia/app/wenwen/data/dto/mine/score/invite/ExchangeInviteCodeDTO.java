/*
 * Serializable request body holding one invitation code, set through the constructor; the public
 * field can still be reassigned later.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.invite;

import java.io.Serializable;

public class ExchangeInviteCodeDTO implements Serializable {
    public String invitation;

    public ExchangeInviteCodeDTO(String invitation) {
        this.invitation = invitation;
    }
}
