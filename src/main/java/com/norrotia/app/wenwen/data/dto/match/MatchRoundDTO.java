/*
 * One round of a match, with its gateway count, type, word, rule and time window. It refers to its
 * match, its level and the preceding round by integer ids.
 */
package com.norrotia.app.wenwen.data.dto.match;

import java.util.Date;

public class MatchRoundDTO extends BaseMatchDTO{

    public String name;

    public int gateway_count;

    public int math_round_type_id;

    public int word_id;

    public int rule;

    public Date starttime;

    public Date endtime;

    public int pre_match_round_id;

    public int match_info_id;

    public String description;

    public int Code;

    public int match_level_id;

    public Date word_starttime;

}
