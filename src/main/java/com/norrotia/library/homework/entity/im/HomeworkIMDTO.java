/*
 * Wraps a homework IM message as a type code plus a payload. The constructor stores the data
 * string in the untyped jsonData field and creates a new transport base object for data.
 */
package com.norrotia.library.homework.entity.im;

import com.norrotia.app.wenwen.library.entity.im.IMTransportDataBaseDTO;

import java.io.Serializable;

public class HomeworkIMDTO implements Serializable {
    private static final long serialVersionUID = -1864853092549899252L;

    public String type;// 数据类型.
    public Object jsonData;
    public IMTransportDataBaseDTO data;

    public HomeworkIMDTO(String type, String dataStr) {
        data = new IMTransportDataBaseDTO();
        this.type = type;
        this.jsonData = dataStr;
    }
}
