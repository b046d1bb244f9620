/*
 * Plain text message: the network body is decoded as UTF-8 into msgContent and parseFromDb does
 * nothing, so stored content is used unchanged. The display type is 1. The URL and display
 * sequence fields are transient, so Gson and Java serialization skip them.
 */
package com.brivazo.imsdk.data.domain;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

/**
 * 说明：文本消息，显示类型为文本（含表情展示）
 */
public class IMTextMessage extends IMMessageEntity {

    /**
     * url
     */
    private transient String httpUrl;

    /**
     * 显示内容
     */
    private transient CharSequence mCharSequence;

    /**
     * 构造
     */
    public IMTextMessage() {
        super();
    }

    public IMTextMessage(PEMessage aeMessage) {
        super(aeMessage);
    }

    /**
     * 历史消息转换
     *
     * @param peMsgHistory
     * @param loginUserId
     */
    public IMTextMessage(PEMsgHistory peMsgHistory, String loginUserId) {
        super(peMsgHistory, loginUserId);
    }

    public IMTextMessage(IMMessageEntity entity) {
        super(entity);
    }

    @Override
    public int getDisplayType() {
        return 1;
    }

    @Override
    public void parseFromDb() {
    }

    @Override
    public void parseFromNet(byte[] body) throws UnsupportedEncodingException {
        // Decoding errors go to the caller; status is set only after decoding succeeds.
        msgContent = new String(body, "utf-8");
        status = 3;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public CharSequence getCharSequence() {
        return mCharSequence;
    }

    public void setCharSequence(CharSequence sequence) {
        this.mCharSequence = sequence;
    }

}
