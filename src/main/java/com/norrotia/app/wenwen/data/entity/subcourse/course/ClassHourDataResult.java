/*
 * Playback result carrying status code, description, message, an image URL and a list of
 * PlaySetBean variants.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.course;

import java.util.List;

/**
 * 课程数据返回结果
 */

public class ClassHourDataResult {

    public int code;
    public String codeDesc;
    public String message;
    public String image_url;

    /**
     * One entry per playable variant, each with its own definition, bitrate, size and URL.
     */
    public List<PlaySetBean> playSet;
}
