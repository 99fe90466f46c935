/*
 * Request body for passing a section, with its word count and the stars earned.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class PassSectionDTO implements Serializable {

    public String sectionId;

    /**
     * 这一节的单词数量
     */
    public int wordNum;

    /**
     * 当前过关得到的星星
     */
    public int star;
}
