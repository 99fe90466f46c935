/*
 * Serializable type with no fields or behavior of its own.
 */
package com.norrotia.payment.alipay.entity;

import java.io.Serializable;

public class ReChargeAliPayQueryResultDTO implements Serializable {

}
