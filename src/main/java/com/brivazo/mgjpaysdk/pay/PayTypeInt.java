/*
 * Integer codes for payment types, with IntDef annotations that limit int values to the full set
 * or to a subset.
 */
package com.brivazo.mgjpaysdk.pay;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayTypeInt {

    /** 蘑菇街支付类型 */
    public static final int OTHER = 0; // 其它类型
    /**
     * Codes 1 to 3 form the DirectPayType subset, which matches the values MGDirectPay.getIntType
     * can return.
     */
    public static final int BALANCE = 1;
    public static final int FUND = 2;
    public static final int MAILO = 3;
    public static final int CARD = 4; // 已保存银行卡(快捷支付)
    public static final int ADD_NEW = 5; // 新卡快捷支付
    /** 第三方机构包括 */
    public static final int UP_PAY = 6; // 银联在线支付
    public static final int WEIXIN_PAY = 7;// 微信支付
    public static final int ALI_PAY = 8; // 支付宝
    public static final int MY_MAN_PAY = 9;
    /** 无效值 */
    public static final int PAY_TYPE_INVALID = -1;

    @IntDef({OTHER, BALANCE, FUND, MAILO, CARD, ADD_NEW, UP_PAY, WEIXIN_PAY, ALI_PAY, MY_MAN_PAY, PAY_TYPE_INVALID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AllPayType {}

    @IntDef({BALANCE, FUND, MAILO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirectPayType {}

    @IntDef({UP_PAY, WEIXIN_PAY, ALI_PAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdPayType {}
}
