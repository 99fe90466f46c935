/*
 * Serializable school record holding a database key, a school code, the province, prefecture and
 * county IDs, and a name. Each field has a getter and a setter, and each accessor keeps the
 * field's m prefix, as in getMDiplomaCode. Three constructors cover an empty record, a record
 * without a key and a full record.
 */
package com.norrotia.app.wenwen.data.dto.locationschool;

import java.io.Serializable;

/**
 * SchoolSimpleDTO
 *
 */

public class SchoolSimpleDTO implements Serializable {
    /**
     * A fixed serial version lets serialized instances still be read after edits, as long as this
     * value stays the same.
     */
    private static final long serialVersionUID = -225277172549395538L;
    // 数据库主健id
    public Long id;

    // 学校ID
    public String mDiplomaCode;

    // 学校所在省份ID
    public String mProvinceId;

    // 学校所在城市ID
    public String mPrefrectureId;

    // 学校所在区县ID
    public String mCountyId;

    // 学校名称
    public String name;

    /**
     * Full constructor, and the only one that sets the database key id.
     */
    public SchoolSimpleDTO(Long id, String mDiplomaCode, String mProvinceId, String mPrefrectureId, String mCountyId, String name) {
        this.id = id;
        this.mDiplomaCode = mDiplomaCode;
        this.mProvinceId = mProvinceId;
        this.mPrefrectureId = mPrefrectureId;
        this.mCountyId = mCountyId;
        this.name = name;
    }

    /**
     * Takes the same values as the full constructor except id, which stays null.
     */
    public SchoolSimpleDTO(String mDiplomaCode, String mProvinceId, String mPrefrectureId, String mCountyId, String name) {
        this.mDiplomaCode = mDiplomaCode;
        this.mProvinceId = mProvinceId;
        this.mPrefrectureId = mPrefrectureId;
        this.mCountyId = mCountyId;
        this.name = name;
    }

    /**
     * Leaves every field null, so the setters or direct field writes must fill it in.
     */
    public SchoolSimpleDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMDiplomaCode() {
        return mDiplomaCode;
    }

    public void setMDiplomaCode(String mDiplomaCode) {
        this.mDiplomaCode = mDiplomaCode;
    }

    public String getMProvinceId() {
        return mProvinceId;
    }

    public void setMProvinceId(String mProvinceId) {
        this.mProvinceId = mProvinceId;
    }

    public String getMPrefrectureId() {
        return mPrefrectureId;
    }

    public void setMPrefrectureId(String mPrefrectureId) {
        this.mPrefrectureId = mPrefrectureId;
    }

    public String getMCountyId() {
        return mCountyId;
    }

    public void setMCountyId(String mCountyId) {
        this.mCountyId = mCountyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
