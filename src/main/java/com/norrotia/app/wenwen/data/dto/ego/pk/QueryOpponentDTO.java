/*
 * Request carrying one opponent identifier; the no-arg constructor leaves it null for later
 * assignment.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class QueryOpponentDTO implements Serializable {

    public String identifier;

    public QueryOpponentDTO(){

    }

    public QueryOpponentDTO(String identifier){
        this.identifier = identifier;
    }

}
