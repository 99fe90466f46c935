package com.norrotia.app.wenwen.data.dto.match;

import com.norrotia.app.wenwen.data.dto.PageDTO;

/**
 * 目前无默认参数，需要默认参数时需加上该字段
 */
public class MatchInfoQueryDTO extends PageDTO {
}
