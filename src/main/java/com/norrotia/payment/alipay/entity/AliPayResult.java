/*
 * Pulls the resultStatus entry out of the map returned by a payment call.
 */
package com.norrotia.payment.alipay.entity;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回结果的解析：resultStatus为结果码（9000 支付成功，6001 用户取消）
 */
public class AliPayResult {

	private String resultStatus;

	public AliPayResult(Map<String, String> rawResult) {
		// A null map leaves the status null.
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
