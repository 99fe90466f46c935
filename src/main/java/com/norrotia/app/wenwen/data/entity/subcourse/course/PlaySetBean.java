/*
 * One playback variant: definition, video bitrate, width, height and URL.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

public class PlaySetBean {

    public int definition;
    public int vbitrate;
    public int vwidth;
    public int vheight;
    public String url;
}
