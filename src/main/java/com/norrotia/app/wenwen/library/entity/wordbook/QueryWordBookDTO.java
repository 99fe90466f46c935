/*
 * Serializable request object carrying a single id, supplied through its only constructor.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

import java.io.Serializable;

public class QueryWordBookDTO implements Serializable{

    public String id;

    public QueryWordBookDTO(String id) {
        this.id = id;
    }
}
