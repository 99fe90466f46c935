/*
 * A level within a match, which refers to that match through match_info_id.
 */
package com.norrotia.app.wenwen.data.dto.match;

public class MatchLevelDTO extends BaseMatchDTO {

    public String name;

    public int match_info_id;

    public String description;

    public int Code;

}
