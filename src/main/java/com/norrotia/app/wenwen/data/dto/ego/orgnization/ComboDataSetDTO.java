/*
 * Groups an organization's name with its simple combo entries.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComboDataSetDTO implements Serializable{

    public String organizationName;
    public List<ComboSimpleDTO> comboList;

    /**
     * Starts comboList empty rather than null, so a default-built instance can be added to at
     * once.
     */
    public ComboDataSetDTO() {
        comboList = new ArrayList<>();
    }
}
