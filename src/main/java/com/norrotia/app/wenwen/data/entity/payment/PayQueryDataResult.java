/*
 * Holds the fields of a payment order-query response as plain strings, from the return and result
 * codes through the trade, fee and state details.
 */
package com.norrotia.app.wenwen.data.entity.payment;

/**
 * https://api.mch.weixin.qq.com/pay/orderquery 请求
 */

public class PayQueryDataResult {

    public String return_code ;
    public String return_msg ;
    public String appid ;
    public String mch_id ;
    public String device_info;
    public String nonce_str ;
    public String sign ;
    public String result_code ;

    public String attach ;
    public String openid ;
    public String is_subscribe ;
    public String trade_type ;
    public String bank_type ;
    public String total_fee ;
    public String fee_type ;
    public String cash_fee ;

    public String transaction_id;
    public String out_trade_no ;
    public String time_end;
    public String trade_state ;

    /**
     * The one non-string field. Unlike the rest, its name is not in the response's underscore
     * style, and it defaults to false.
     */
    public boolean kkxReceiveWXPayNotify ;

}
