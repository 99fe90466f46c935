/*
 * Serializable holder for one persisted switch: a string key, a display name, a Boolean value and
 * an Integer version code, each with a getter and setter. The boxed Boolean and Integer fields can
 * be null, so callers must check getMValue and getMVersionCode before unboxing them.
 */
package com.norrotia.app.wenwen.greendao.entity.system;

import java.io.Serializable;

/**
 * SP持久化实体
 */
public class SPBean implements Serializable {

    //数据库主键id
    private String mKey;

    //开关显示的名称
    private String mName;

    //开关的值
    private Boolean mValue;

    //版本号
    private Integer mVersionCode;

    /**
     * Fixed serialization id, so stored instances still deserialize while the field layout stays
     * the same.
     */
    public static final long serialVersionUID =  5736024766511872388L;

    public SPBean(String mKey, String mName, Boolean mValue, Integer mVersionCode) {
        this.mKey = mKey;
        this.mName = mName;
        this.mValue = mValue;
        this.mVersionCode = mVersionCode;
    }

    /**
     * No-arg constructor leaves every field null.
     */
    public SPBean() {
    }

    public String getMKey() {
        return mKey;
    }

    public void setMKey(String mKey) {
        this.mKey = mKey;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public Boolean getMValue() {
        return mValue;
    }

    public void setMValue(Boolean mValue) {
        this.mValue = mValue;
    }

    public Integer getMVersionCode() {
        return mVersionCode;
    }

    public void setMVersionCode(Integer mVersionCode) {
        this.mVersionCode = mVersionCode;
    }
}
