/*
 * Pairs a word book id with a word id to identify one word being memorized; the no-arg constructor
 * leaves both null.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class WordMemoryDTO implements Serializable {
    public String wordBookId;
    public String wordId;

    public WordMemoryDTO(String wordBookId, String wordId) {
        this.wordBookId = wordBookId;
        this.wordId = wordId;
    }

    public WordMemoryDTO() {
    }
}
