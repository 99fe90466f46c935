package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

/**
 * 功能：获取单词本章节列表
 */
public class QueryWordStageDTO implements Serializable {

}
