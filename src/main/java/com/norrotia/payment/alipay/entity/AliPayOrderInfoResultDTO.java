/*
 * Serializable result wrapper with a single public order info field.
 */
package com.norrotia.payment.alipay.entity;

import java.io.Serializable;

public class AliPayOrderInfoResultDTO implements Serializable {

	/**
	 * 支付宝支付串
	 */
	public String orderInfo;
	
}
