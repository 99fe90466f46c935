/*
 * Serializable holder for client device details (operating system, brand, version, type,
 * resolution, size and app version), filled either all at once by the seven-argument constructor
 * or field by field after the empty one.
 */
package com.norrotia.app.wenwen.data.dto.system;

import java.io.Serializable;

public class DeviceInfoDTO implements Serializable {

    public String os;
    public String brand;
    public String version;
    public String type;
    public String resolution;
    public String size;
    public String appVersion;

    public DeviceInfoDTO(String op, String brand, String version, String type, String resolution, String size, String appVersion) {
        // The parameter named op is what fills the os field.
        this.os = op;
        this.brand = brand;
        this.version = version;
        this.type = type;
        this.resolution = resolution;
        this.size = size;
        this.appVersion = appVersion;
    }

    public DeviceInfoDTO() {
    }
}
