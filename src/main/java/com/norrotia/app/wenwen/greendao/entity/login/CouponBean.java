/*
 * greenDAO entity holding a single coupon code under an auto-increment key; the generated DAO and
 * table follow these annotations, so changing a field changes the schema.
 */
package com.norrotia.app.wenwen.greendao.entity.login;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 优惠码实体
 */
@Entity
public class CouponBean {

    //数据库主键id
    @Id(autoincrement = true)
    private Long id;

    //优惠码
    private String couponCode;

    /**
     * Takes an explicit id; pass null to let the database assign the key on insert.
     */
    public CouponBean(Long id, String couponCode) {
        this.id = id;
        this.couponCode = couponCode;
    }

    public CouponBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
