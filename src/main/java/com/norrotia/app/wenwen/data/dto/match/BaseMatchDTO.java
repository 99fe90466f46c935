/*
 * Shared id and creation and update timestamps inherited by the match entity classes.
 */
package com.norrotia.app.wenwen.data.dto.match;

import com.norrotia.app.wenwen.data.dto.BaseDTO;

import java.util.Date;

public class BaseMatchDTO extends BaseDTO {

    public String id;

    public Date createtime;
    public Date updatetime;
}
