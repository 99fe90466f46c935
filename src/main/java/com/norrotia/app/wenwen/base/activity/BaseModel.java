package com.norrotia.app.wenwen.base.activity;

/**
 * 类描述：Model层的基类
 */

public interface BaseModel {
}
