/*
 * Fallback message for content with no specific handling: the body is kept as UTF-8 text and the
 * display type is 7.
 */
package com.brivazo.imsdk.data.domain;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

/**
 * 不支持的消息
 */
public class IMUnSupportMessage extends IMMessageEntity {

    public IMUnSupportMessage() {
    }

    public IMUnSupportMessage(IMMessageEntity msg) {
        super(msg);
    }

    public IMUnSupportMessage(PEMessage msg) {
        super(msg);
    }

    public IMUnSupportMessage(PEMsgHistory historyMessage, String userId) {
        super(historyMessage, userId);
    }

    @Override
    public void parseFromDb() {
    }

    @Override
    public void parseFromNet(byte[] body) throws UnsupportedEncodingException {
        // Unlike the other message types, status is not changed here.
        msgContent = new String(body, "utf-8");
    }

    @Override
    public int getDisplayType() {
        return 7;
    }
}
