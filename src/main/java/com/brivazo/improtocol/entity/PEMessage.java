/*
 * Chat message that encode turns into bytes and decode rebuilds from bytes. Both use one shared
 * field order: sessionId, createTime, msgId, fromId, pushName, client type, msgType, renderType, a
 * length-prefixed content block, timeTick and msgVersion.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;

/**
 * IM消息实体
 *
 */
public class PEMessage {

    public String    sessionId;
    public byte[]    byteContent;
    public short     clientType;
    public int        timeTick;
    public int        msgVersion;     //消息版本

    public String    fromId;         //消息发送person Id
    public int        msgId;		     //消息id
    public String    pushName;
    public byte renderType;
    public int msgType;
    public long        createTime;

    public PEMessage() {
        timeTick = 0;
        msgVersion = 0;
    }

    /**
     * 写入字节流
     *
     * @param message
     * @return
     */
    public static IMByteSendStream encode(PEMessage message) {

        IMByteSendStream sendStream;
        sendStream = new IMByteSendStream();
        sendStream.writeString(message.sessionId);
        // Only the low 32 bits of createTime are sent; decode sign-extends them back into the
        // long.
        sendStream.writeInt((int) message.createTime);
        sendStream.writeInt(message.msgId);
        sendStream.writeString(message.fromId);    //发消息的pid
        sendStream.writeString(message.pushName);  //为发消息端的push name
        // The client type is always written as 4; the clientType field is not used when encoding.
        sendStream.writeShort((short) 4);   // 客户端类型
        // Only the low byte of msgType is written. decode reads it unsigned, so 200 round-trips as
        // 200.
        sendStream.writeByte(message.msgType);
        sendStream.writeByte(message.renderType);
        //特殊地-空字节序列判定
        if (null == message.byteContent) {
            sendStream.writeInt(0);
        } else {
            sendStream.writeInt(message.byteContent.length);
            sendStream.writeBytes(message.byteContent);
        }
        sendStream.writeInt(message.timeTick);
        sendStream.writeInt(message.msgVersion);
        return sendStream;
    }

    /**
     * 根据字节流信息，得到Message信息
     *
     * @param recStream
     * @return
     */
    public static PEMessage decode(IMByteRecStream recStream) {

        PEMessage message = new PEMessage();
        message.sessionId = recStream.readString();
        message.createTime = recStream.readInt();
        message.msgId = recStream.readInt();
        message.fromId = recStream.readString();
        message.pushName = recStream.readString();

        message.clientType = recStream.readShort();
        message.msgType = recStream.readUnsignByte();
        message.renderType = recStream.readByte();
        int byteContentLength = recStream.readInt();
        //获取message流
        message.byteContent = recStream.readBytes(byteContentLength);

        message.timeTick = recStream.readInt();
        message.msgVersion = recStream.readInt();

        return message;
    }
}
