/*
 * Request naming the PK info record whose status is set; the no-arg constructor leaves the id
 * null.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class SettingPkStatusDTO implements Serializable {

    public String pkInfoId;

    public SettingPkStatusDTO(){

    }

    public SettingPkStatusDTO(String pkInfoId){
        this.pkInfoId = pkInfoId;
    }

}
