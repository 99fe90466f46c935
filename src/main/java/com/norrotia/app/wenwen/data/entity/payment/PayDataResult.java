package com.norrotia.app.wenwen.data.entity.payment;

import java.util.HashMap;

/**
 * 统一下单请求返回参数
 */

public class PayDataResult extends HashMap<String,String>{

}
