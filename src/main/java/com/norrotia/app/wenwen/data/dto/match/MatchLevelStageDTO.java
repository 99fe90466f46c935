/*
 * Named stage level with an isLocked flag that starts unlocked.
 */
package com.norrotia.app.wenwen.data.dto.match;

public class MatchLevelStageDTO extends BaseMatchDTO{
    /**
     * 级别名称
     */
    public String name;

    /**
     * 级别
     */
    public int level;

    public boolean isLocked = false;
}
