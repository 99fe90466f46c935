/*
 * Describes a match: its organizers, link, description and time window. enrollstarttime is a
 * String, while the other times are Dates.
 */
package com.norrotia.app.wenwen.data.dto.match;

import java.util.Date;

public class MatchInfoDTO extends BaseMatchDTO {

    public String name;

    public String organizer;

    public String sponsor;

    public String url;

    public String description;

    public Date starttime;

    public Date endtime;

    public Date enrollendtime;

    public String enrollstarttime;


}
