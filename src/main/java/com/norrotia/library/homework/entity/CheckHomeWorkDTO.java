/*
 * Serializable pair of a last homework id and a last update time, which starts as the creation
 * time.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;
import java.util.Date;

public class CheckHomeWorkDTO implements Serializable{

    public Date lastUpdateTime = new Date();

    public String lastHomeworkId;

}
