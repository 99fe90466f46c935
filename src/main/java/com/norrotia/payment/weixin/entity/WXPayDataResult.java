/*
 * String-to-string map with no members of its own, so values are read by key.
 */
package com.norrotia.payment.weixin.entity;

import java.util.HashMap;

public class WXPayDataResult extends HashMap<String, String> {
}
