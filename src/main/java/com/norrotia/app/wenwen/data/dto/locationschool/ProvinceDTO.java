/*
 * Serializable province entry holding an ID, a name, a city ID and a direct-controlled flag.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * ProvinceDTO
 *
 */
public class ProvinceDTO implements Serializable {

    public String id;

    public String name;

    public String cityId;

    public boolean directControlled;//是否直辖市，如北京省市合一的，一些区列也没有 这类的就是true
}
