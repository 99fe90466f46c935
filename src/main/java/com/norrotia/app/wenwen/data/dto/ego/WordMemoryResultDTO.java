package com.norrotia.app.wenwen.data.dto.ego;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

/**
 * 背记单词保存后返回的结果
 */
public class WordMemoryResultDTO extends BaseReWardResult {
}
