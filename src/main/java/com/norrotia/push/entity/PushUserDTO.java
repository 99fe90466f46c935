/*
 * Serializable pair of a mobile number and a login token, both public fields.
 */
package com.norrotia.push.entity;

import java.io.Serializable;

public class PushUserDTO implements Serializable{

	/**
	 * 手机号
	 */
	public String mobile;
	/**
	 * 登录令牌
	 */
	public String token;
}
