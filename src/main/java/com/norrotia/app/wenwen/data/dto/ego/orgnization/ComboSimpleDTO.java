/*
 * Holds a combo's id and name; the one-argument constructor sets only the name.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;

/**
 * 跟机构相关的套餐
 */
public class ComboSimpleDTO implements Serializable {

    public String id;
    public String name;

    public ComboSimpleDTO(String name) {
        this.name = name;
    }

    public ComboSimpleDTO() {
    }

}
