/*
 * Links a user to a match and a match level for an enrollment.
 */
package com.norrotia.app.wenwen.data.dto.match;

public class MatchEnrollDTO extends BaseMatchDTO {

    public int user_id;

    public int math_info_id;

    public int match_level_id;
}
