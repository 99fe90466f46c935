package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 册别
 */
public class Volumes implements Serializable {
    /**
     * Public fields are read directly. Books holds one of these as volume, next to volume_id.
     */
    public int id;

    public String name;

    public String description;
}
