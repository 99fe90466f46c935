/*
 * Extends BaseReWardResult with a reward amount and a reward type string.
 */
package com.norrotia.app.wenwen.data.dto.mine.share;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

public class UserShareResultDTO extends BaseReWardResult {
    public int rewardNum;
    public String rewardType;
}
