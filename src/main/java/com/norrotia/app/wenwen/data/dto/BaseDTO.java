package com.norrotia.app.wenwen.data.dto;

import java.io.Serializable;

/**
 * Description :
 * 基本DTO
 */
abstract public class BaseDTO implements Serializable {

}
