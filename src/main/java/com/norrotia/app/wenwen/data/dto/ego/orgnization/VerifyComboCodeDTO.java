/*
 * Carries a combo id and a teacher code for verifying that code.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;

public class VerifyComboCodeDTO implements Serializable{

    public String teacherCode;
    public String comboId;

    /**
     * Takes comboId first and teacherCode second, the reverse of the field order, so check the
     * argument order at call sites.
     */
    public VerifyComboCodeDTO(String comboId, String teacherCode) {
        this.comboId = comboId;
        this.teacherCode = teacherCode;
    }
}
