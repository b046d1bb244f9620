package com.brivazo.mgjpfbasesdk.bindcard.api;

import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

/**
 * desc: 绑卡service
 */
public interface IBindCardService {

    //卡bin检测
    <T extends MGBaseData> void checkBankCard(AddCardInfoParam addCardInfoParam, Class<T> clazz, UICallback<T> callback);

    //发送验证码
    <T extends MGBaseData> void sendSms(AddCardInfoParam addCardInfoParam, Class<T> clazz, UICallback<T> callback);

    //添加新卡并支付
    void pay(AddCardInfoParam addCardInfoParam, RawCallback callback);

    //校验绑卡结果
    <T extends MGBaseData> void queryBindResult(AddCardInfoParam addCardInfoParam, Class<T> clazz, UICallback<T> callback);
}
