/*
 * Serializable request object with no fields, so an instance carries no data.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

import java.io.Serializable;

public class QueryWordStageDTO implements Serializable{

    public QueryWordStageDTO() {

    }

}
