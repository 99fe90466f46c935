/*
 * Serializable record of a contact history entry: an optional Long uuid plus creation and
 * latest-update timestamps. The values are reached through getters and setters, and the two dates
 * are also public fields.
 */
package com.norrotia.app.wenwen.data.dto.phonebook;

import java.io.Serializable;
import java.util.Date;

public class PhoneContactHistoryDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable for as long as the class shape
     * stays compatible.
     */
    private static final long serialVersionUID = 7623203508362637820L;

    /**
     * Boxed Long so it can be null, which it is after the two constructors that do not take it.
     */
    private Long uuid;

    public Date mCreateTime;

    public Date mLatestUpdateTime;

    public PhoneContactHistoryDTO(Long uuid, Date mCreateTime, Date mLatestUpdateTime) {
        this.uuid = uuid;
        this.mCreateTime = mCreateTime;
        this.mLatestUpdateTime = mLatestUpdateTime;
    }

    public PhoneContactHistoryDTO() {

    }

    /**
     * Leaves uuid null; only the three-argument constructor or setUuid assigns it.
     */
    public PhoneContactHistoryDTO(Date mCreateTime, Date mLatestUpdateTime) {
        this.mCreateTime = mCreateTime;
        this.mLatestUpdateTime = mLatestUpdateTime;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Date getMCreateTime() {
        return mCreateTime;
    }

    public void setMCreateTime(Date mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public Date getMLatestUpdateTime() {
        return mLatestUpdateTime;
    }

    public void setMLatestUpdateTime(Date mLatestUpdateTime) {
        this.mLatestUpdateTime = mLatestUpdateTime;
    }

}
