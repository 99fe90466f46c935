/*
 * Declares nothing beyond BaseReWardResult, so it holds only that base class's result data.
 */
package com.norrotia.app.wenwen.data.dto.mine.userinfo;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

public class PerfectResultDTO extends BaseReWardResult {
}
