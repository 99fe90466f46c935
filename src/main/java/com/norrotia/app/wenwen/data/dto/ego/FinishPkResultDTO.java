/*
 * Reward result of a finished match, adding whether it was won.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

public class FinishPkResultDTO extends BaseReWardResult {

    public boolean win;

}
