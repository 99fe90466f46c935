/*
 * Serializable county entry holding an ID and a name.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * CountyDTO
 *
 */
public class CountyDTO implements Serializable {

    public String id;

    public String name;

}
