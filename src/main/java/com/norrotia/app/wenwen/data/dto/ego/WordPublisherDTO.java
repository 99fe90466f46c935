/*
 * Holds a publisher's id and name, plus the type code documented on the type field.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class WordPublisherDTO implements Serializable {

    public String id;
    public String name;
    /**
     * 1:全年级
     * 2:共命题
     */
    public int type;

}
