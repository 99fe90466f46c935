/*
 * Maps role code strings to a fixed set of role constants; each carries a code and two label
 * strings, where STUDENT fills only codeStr and the other three fill only describe.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.roletype;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

public enum PHONEBOOK_ROLE_TYPE {

    STUDENT("student", "(学生)", ""),
    TEACHER("teacher", "", "(老师)"),
    UNKNOWN("unknown", "", "(未知客户端)"),
    HOUSEHOLDER("householder", "", "(家长)");

    public String code;
    public String codeStr;
    public String describe;

    PHONEBOOK_ROLE_TYPE(String code, String codeStr, String describe) {

        this.code = code;
        this.codeStr = codeStr;
        this.describe = describe;
    }

    /**
     * Scans every constant without stopping early. The codes are distinct, so at most one matches,
     * and input that matches none yields UNKNOWN.
     */
    public static PHONEBOOK_ROLE_TYPE getRoleTypeByCode(String roletype) {
        PHONEBOOK_ROLE_TYPE typeEn = UNKNOWN;
        for (PHONEBOOK_ROLE_TYPE type : PHONEBOOK_ROLE_TYPE.values()) {
            if (StringUtils.equals(roletype, type.code))
                typeEn = type;
        }
        return typeEn;
    }

}
