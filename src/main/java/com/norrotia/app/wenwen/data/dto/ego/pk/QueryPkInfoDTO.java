/*
 * Paging request for PK info; the no-arg constructor leaves both values zero, the other sets them.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class QueryPkInfoDTO implements Serializable {

    public int pageBegin;

    public int pageLimit;

    public QueryPkInfoDTO(int pageBegin, int pageLimit){
        this.pageBegin = pageBegin;
        this.pageLimit = pageLimit;
    }

    public QueryPkInfoDTO(){

    }
}
