/*
 * Immutable message for one step of an SMS verification exchange: an event id, an EventType saying
 * what happened, and optional code and msg strings. The shorter constructors chain to the
 * four-argument one and pass null for what they omit, so readers of code and msg must allow for
 * null.
 */
package com.brivazo.mgjpfbasesdk.smsverify;

public class SmsVerifyEvent {
    public final long eventId;
    public final EventType eventType;
    /**
     * 包含验证码或密码 或错误信息
     */
    public final String code;
    public final String msg;

    public SmsVerifyEvent(long eventId, EventType eventType) {
        this(eventId, eventType, null);
    }

    public SmsVerifyEvent(long eventId, EventType eventType, String code) {
        this(eventId, eventType, code, null);
    }

    public SmsVerifyEvent(long eventId, EventType eventType, String code, String msg) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.msg = msg;
        this.code = code;
    }

    public enum EventType {
        REQUEST_SEND_SMS_CODE, // 发送短信请求
        REQUEST_VERIFY_CODE, // 校验密码
        CANCEL_VERIFY, // 取消操作
        VERIFY_FAILED, // 验证失败
        VERIFY_SUCCED, // 验证成功
        SMS_CODE_SENT_SUCCED, // 短信发送成功
        SMS_CODE_SENT_FAILED, // 短信发送失败
    }

}
