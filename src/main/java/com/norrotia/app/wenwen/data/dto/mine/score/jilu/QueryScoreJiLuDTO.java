/*
 * Paging request for score JiLu records: pageLimit defaults to 20 per page, and pageBegin stays 0
 * unless it is passed to the constructor.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.jilu;

import java.io.Serializable;

public class QueryScoreJiLuDTO implements Serializable {
    public int pageLimit = 20;
    public int pageBegin;

    public QueryScoreJiLuDTO(){

    }

    public QueryScoreJiLuDTO(int pageBegin){
        this.pageBegin = pageBegin;
    }
}
