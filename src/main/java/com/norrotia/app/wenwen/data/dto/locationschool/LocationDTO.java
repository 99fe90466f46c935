/*
 * greenDAO entity for one administrative area, linked to its parent area through parentId. Its
 * fields are public and are also exposed through getters and setters.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * LocationDTO 省市区
 *
 */
@Entity(nameInDb = "T_LOCATION_DTO")
public class LocationDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across builds that keep compatible
     * fields.
     */
    private static final long serialVersionUID = 3306417125740963418L;

    // 数据库主健id
    @Id(autoincrement = true)
    public Long id;

    // 名称
    public String name;

    // 上级（省/市）ID
    public String parentId;

    public LocationDTO(Long id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public LocationDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * parentId is text while id is a Long, so linking a child to its parent needs a conversion
     * between the two.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
