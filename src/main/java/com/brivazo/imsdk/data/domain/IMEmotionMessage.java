/*
 * Emotion message whose network body is kept as UTF-8 text in msgContent. parseFromDb does
 * nothing, so stored content is used unchanged. Each constructor sets emotionType to 6, the same
 * value returned as display type.
 */
package com.brivazo.imsdk.data.domain;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.io.UnsupportedEncodingException;

/**
 * 表情消息
 */
public class IMEmotionMessage extends IMMessageEntity {

    protected int emotionType;

    public IMEmotionMessage() {
        super();
        emotionType = 6;
    }

    public IMEmotionMessage(PEMessage peMessage) {
        super(peMessage);
        emotionType = 6;
    }

    public IMEmotionMessage(PEMsgHistory peMsgHistory, String userId) {
        super(peMsgHistory, userId);
        emotionType = 6;
    }

    public IMEmotionMessage(IMMessageEntity entity) {
        super(entity);
        emotionType = 6;
    }

    @Override
    public int getDisplayType() {
        return 6;
    }

    @Override
    public void parseFromNet(byte[] body) throws UnsupportedEncodingException {
        // Decoding errors are thrown to the caller; status and display type are set only after
        // decoding succeeds.
        msgContent = new String(body, "utf-8");
        status = 3;
        displayType = 6;
    }

    @Override
    public void parseFromDb() {

    }

    public int getEmotionType() {
        return emotionType;
    }

    public void setEmotionType(int emotionType) {
        this.emotionType = emotionType;
    }
}
