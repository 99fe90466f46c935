package com.norrotia.app.wenwen.data.entity.baseInfo;

import java.io.Serializable;

/**
 * 课本例题
 */
public class Exercises implements Serializable{
}
