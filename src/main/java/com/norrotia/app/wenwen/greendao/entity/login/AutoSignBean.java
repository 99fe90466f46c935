/*
 * Declares a greenDAO entity for a sign-in record: an auto-incremented Long id, the signing user's
 * token, the sign date kept as text and the sign time kept as a Date. The date text and the Date
 * are separate fields that nothing in this class keeps in agreement.
 */
package com.norrotia.app.wenwen.greendao.entity.login;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 签到记录实体，每个token每天一条
 */
@Entity
public class AutoSignBean {

    //数据库主键id
    @Id(autoincrement = true)
    private Long id;

    //签到用户的token
    private String token;

    //签到日期 yyyy-MM-dd
    private String signDate;

    //签到时间
    private Date signTime;

    /**
     * Sets every stored field, id included, in declaration order.
     */
    public AutoSignBean(Long id, String token, String signDate, Date signTime) {
        this.id = id;
        this.token = token;
        this.signDate = signDate;
        this.signTime = signTime;
    }

    /**
     * Leaves id null, so the insert assigns it.
     */
    public AutoSignBean(String token, String signDate, Date signTime) {
        this.token = token;
        this.signDate = signDate;
        this.signTime = signTime;
    }

    /**
     * The no-argument form leaves all fields null for callers that fill them through setters.
     */
    public AutoSignBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting id to null before an insert lets the autoincrement key be assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }
}
