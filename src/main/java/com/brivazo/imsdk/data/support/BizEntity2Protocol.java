/*
 * Copies a business-layer message entity, field by field, into a new protocol message for sending.
 * The payload comes from the entity's send content, and the client type is set to a fixed value.
 */
package com.brivazo.imsdk.data.support;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

/**
 * 业务层实体转接口层实体
 */
public class BizEntity2Protocol {

    public static PEMessage transform(IMMessageEntity entity) {
        PEMessage peMessage = new PEMessage();
        peMessage.fromId = entity.getFromId();
        peMessage.sessionId = entity.getSessionId();
        peMessage.clientType = 4; //客户端发送该字段
        // Whatever getSendContent returns at call time becomes the wire payload, so the entity's
        // send content must already be filled in.
        peMessage.byteContent = entity.getSendContent();
        peMessage.createTime = entity.getCreateTime();
        peMessage.pushName = entity.getPushName();
        peMessage.renderType = entity.getRenderType();
        peMessage.msgType = entity.getMsgType();
        peMessage.msgId = entity.getMsgId();
        return peMessage;
    }

}
