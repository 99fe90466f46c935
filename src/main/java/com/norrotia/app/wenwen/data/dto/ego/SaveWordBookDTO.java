/*
 * Request body carrying the id of the word book to save.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class SaveWordBookDTO implements Serializable {

    public SaveWordBookDTO(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 课程单词书id
     */
    public String bookId;


}
