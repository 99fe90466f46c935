/*
 * String-keyed map of order info with no members beyond those of HashMap.
 */
package com.norrotia.payment.weixin.entity;

import java.io.Serializable;
import java.util.HashMap;

public class WXPayOrderInfoResultDTO extends HashMap<String, String> implements Serializable{
}
