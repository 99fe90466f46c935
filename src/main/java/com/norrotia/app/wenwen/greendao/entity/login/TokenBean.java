/*
 * greenDAO entity storing one login token string under an auto-increment key; the generated DAO
 * and table follow these annotations, so adding or renaming a field changes the schema.
 */
package com.norrotia.app.wenwen.greendao.entity.login;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录token实体
 */
@Entity
public class TokenBean {

    //数据库主键id
    @Id(autoincrement = true)
    private Long id;

    //登录token
    private String token;

    /**
     * A null id lets the database assign the key when the row is inserted.
     */
    public TokenBean(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public TokenBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
