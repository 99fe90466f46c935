/*
 * Serializable type with no fields or behavior of its own.
 */
package com.norrotia.payment.weixin.entity;

import java.io.Serializable;

public class ReChargeWXQueryResultDTO implements Serializable {

}
