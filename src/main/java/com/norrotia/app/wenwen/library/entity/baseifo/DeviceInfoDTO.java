/*
 * Serializable carrier of device details: OS type, manufacturer, OS version, model, screen
 * resolution and screen size, all as public strings.
 */
package com.norrotia.app.wenwen.library.entity.baseifo;

import java.io.Serializable;

/**
 * <P>设备信息DTO</P>
 */

public class DeviceInfoDTO implements Serializable {

    /**
     * 操作系统类型
     */
    public String os;

    /**
     * 生产厂商
     */
    public String brand;

    /**
     * 操作系统版本
     */
    public String version;

    /**
     * 手机型号
     */
    public String type;

    /**
     * 屏幕分辨率
     */
    public String resolution;

    /**
     * 屏幕尺寸
     */
    public String size;

    public DeviceInfoDTO(String os, String brand, String version, String type, String resolution, String size) {
        this.os = os;
        this.brand = brand;
        this.version = version;
        this.type = type;
        this.resolution = resolution;
        this.size = size;
    }

    /**
     * No-arg constructor leaves every field null, for callers or deserializers that fill the
     * fields afterwards.
     */
    public DeviceInfoDTO() {
    }
}
