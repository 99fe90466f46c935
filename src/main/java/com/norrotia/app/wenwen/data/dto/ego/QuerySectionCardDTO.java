/*
 * Request for section card data, giving the section and a result limit.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：请求查询小节卡片数据
 */
public class QuerySectionCardDTO implements Serializable {

    public String section;

    public int limit;

    public QuerySectionCardDTO(String section, int limit) {
        this.section = section;
        this.limit = limit;
    }
}
