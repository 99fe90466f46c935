/*
 * Token and a nullable boxed pass flag from a Zhendi login response.
 */
package com.norrotia.app.wenwen.data.dto.login;

import java.io.Serializable;

/**
 * 诊帝账号登录返回实体
 */
public class ZhendiLoginResultDTO implements Serializable {
    public String token;
    public Boolean pass;
}
