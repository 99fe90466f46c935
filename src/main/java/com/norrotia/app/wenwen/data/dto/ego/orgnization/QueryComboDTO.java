/*
 * Carries paging fields and an organization-name filter for a combo list query.
 */
package com.norrotia.app.wenwen.data.dto.ego.orgnization;

import java.io.Serializable;

/**
 * 查询套餐列表参数
 */
public class QueryComboDTO implements Serializable{

    public int pageBegin;
    public int pageLimit;
    public String organizationName;//机构名称
}
