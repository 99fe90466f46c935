/*
 * Collects payment constants: app credentials, Alipay result codes, payment-way codes and the list
 * of payment ways offered. Each payment way is built from a logo resource, a title, a slogan and a
 * code.
 */
package com.norrotia.payment.constant;

import com.norrotia.payment.R;
import com.norrotia.payment.entity.PayWayDTO;

public class PaySDKConstant {
      public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
      public static final String WEIXIN_APP_SECRECT = "YOUR_WEIXIN_APP_SECRET";
      public static final String QQ_APP_SECRECT = "YOUR_QQ_APP_SECRET";
      public static final String QQ_APPID = "YOUR_QQ_APPID";
      public static final String ALI_PAY_CODE_SUCCESS = "9000";
      public static final String ALI_PAY_CODE_CANCEL = "6001";//支付平台取消code
      public static final String PAY_WEY_WEIXIN = "weixin";
      public static final String PAY_WEY_QQ = "qq";
      public static final String PAY_WEY_ALIPAY = "zhifubao";
      /**
       * Holds two entries, WeChat then Alipay, each tagged with a PAY_WEY code. The QQ code has no
       * entry here.
       */
      public static final PayWayDTO[] M_PAY_WAY_ARR = {
              new PayWayDTO(R.drawable.logo_weixin_pay,"微信支付", "亿万用户的选择，更快更安全",PAY_WEY_WEIXIN),
              new PayWayDTO(R.drawable.logo_zhifubao_pay,"支付宝支付","数亿用户都在用，安全可托付",PAY_WEY_ALIPAY)
      };
}
