/*
 * One stored history message, read from a receive stream in the order fromId, createTime, msgType,
 * msgId, msgLen, then the content.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

public class PEMsgHistory {

    public String fromId;
    public byte msgType;
    public int createTime;
    public int msgLen;
    public int msgId;
    public byte[] byteContent;

    public PEMsgHistory() {
    }

    public static PEMsgHistory decode(IMByteRecStream recStream) {

        PEMsgHistory history = new PEMsgHistory();
        history.fromId = recStream.readString();
        history.createTime = recStream.readInt();
        history.msgType = recStream.readByte();
        history.msgId = recStream.readInt();
        history.msgLen = recStream.readInt();
        // msgLen bytes are taken as the content; a negative msgLen yields an empty array.
        history.byteContent = recStream.readBytes(history.msgLen);

        return history;
    }
}
