package com.norrotia.app.wenwen.base.http;

import java.io.Serializable;

/**
 * 无具体数据的请求结果
 */
public class BaseHttpResult implements Serializable {
}
