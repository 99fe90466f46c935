package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

/**
 * 签到提交实体类
 */
public class SignInDTO implements Serializable{
}
