package com.tencent.qcloud.presentation.dto;

import java.io.Serializable;

/**
 * 用户基本信息
 */

public class QueryTIMUserDataDTO implements Serializable {
}
