package com.brivazo.mgjpaysdk.sys;

/**
 * The way a payment was made; reported back in PaymentResult.
 */
public enum PayType {
    OTHER,
    BALANCE,
    FUND,
    MAILO,
    SHORTCUT,
    ALI_PAY,
    WECHAT_PAY,
    UP_PAY,
    MY_MAN_PAY
}
