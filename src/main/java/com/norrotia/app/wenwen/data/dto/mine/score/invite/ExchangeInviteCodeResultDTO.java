/*
 * Adds no members to BaseReWardResult, so it carries only what that base class defines.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.invite;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

public class ExchangeInviteCodeResultDTO extends BaseReWardResult{
}
