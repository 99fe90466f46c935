/*
 * greenDAO entity for one school row. It holds the name, size and level as text, the ids of its
 * province, city and region, and the gmtCreate and gmtModified values, all stored as strings.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * SchoolDTO 学校
 *
 */
@Entity(nameInDb = "youqu_school")
public class SchoolDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances compatible across builds that keep
     * the same fields.
     */
    private static final long serialVersionUID = -4718236016373825594L;

    // 数据库主健id
    @Id(autoincrement = true)
    private Long id;

    // 学校名称
    private String schoolName;

    // 学生人数
    private String studentCount;

    // 学校级别
    private String schoolLevel;

    // 所在省份ID
    private String provinceId;

    // 所在城市ID
    private String cityId;

    // 所在区县ID
    private String regionId;

    private String gmtCreate;

    private String gmtModified;

    /**
     * Full-row constructor in column order, the form greenDAO uses to rebuild a school from the
     * database.
     */
    public SchoolDTO(Long id, String schoolName, String studentCount, String schoolLevel, String provinceId,
            String cityId, String regionId, String gmtCreate, String gmtModified) {
        this.id = id;
        this.schoolName = schoolName;
        this.studentCount = studentCount;
        this.schoolLevel = schoolLevel;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.regionId = regionId;
        this.gmtCreate = gmtCreate;
        this.gmtModified = gmtModified;
    }

    /**
     * Empty form for inserts and imports; an id left null lets the autoincrement key be assigned
     * on insert.
     */
    public SchoolDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * The student count is a String, so comparing or summing counts needs parsing, and an empty or
     * non-numeric value must be handled.
     */
    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(String schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    /**
     * Province, city and region are held as text ids, like LocationDTO.parentId, not as the Long
     * keys that LocationDTO uses for its id.
     */
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }
}
