package com.norrotia.app.wenwen.data.query;

import java.util.List;

/**
 * 分页查询结果
 */
public class Page<T> {

    // 当前页，从1开始（0也视为第一页）
    public int page;

    // 数据总量
    public int total;

    // 当前页的数据
    public List<T> rows;
}
