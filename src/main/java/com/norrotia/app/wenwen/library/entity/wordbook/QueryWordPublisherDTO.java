/*
 * Serializable request object carrying a single id, supplied through its only constructor.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

import java.io.Serializable;

public class QueryWordPublisherDTO implements Serializable{

    public String id;

    public QueryWordPublisherDTO(String id) {
        this.id = id;
    }
}
