/*
 * Builds, serializes and parses the fixed 36-byte big-endian header that precedes each packet
 * body. buildHeader fills the fields an outgoing packet needs and leaves the routing fields at
 * zero. encode writes all twelve fields into a new send stream in wire order, and decode reads
 * them back in the same order. Both codec methods turn any failure into PacketProtocolException,
 * so the field order in encode and decode must stay identical.
 */
package com.brivazo.improtocol.base;

import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.exception.PacketProtocolException;

public class IMHeader {

    private int length;     //包头 + 包Body长度
    private short version;     //协议版本
    private short flag;
    private int serviceId;
    private int commandId;    //命令ID
    private short serverNO;
    private short innerServerNO;
    private int clientHandle;
    private int userId;            //用户id
    private int serverTimestamp;  //服务器下发
    private int seqNO;       //序列号
    private int reserved;


    /**
     * Private, so headers come only from buildHeader or decode; fields not set here or in
     * buildHeader keep Java's zero default.
     */
    private IMHeader() {
        flag = 0;
        serverNO = 0;
        innerServerNO = 0;
        clientHandle = 0;
        userId = 0;
        serverTimestamp = 0;
        reserved = 0;
    }

    /**
     * 构建 Header，length 为包Body长度
     */
    public static IMHeader buildHeader(int aServiceId, int aCommandId, int aSeqNo, int length) {

        IMHeader header= new IMHeader();
        header.version = 200;
        // 36 is the encoded header size: six ints (24 bytes) plus six shorts (12 bytes). A
        // 100-byte body gives length 136.
        header.length = length + 36;
        header.flag = 0;
        header.serviceId = aServiceId;
        header.commandId = aCommandId;
        header.seqNO = aSeqNo;
        header.reserved = 0;

        return header;
    }

    /**
     * 编码 Header
     */
    public static IMByteSendStream encode(IMHeader header) {
        try {
            // The initial capacity matches the 36 bytes written below.
            IMByteSendStream imByteSendStream = new IMByteSendStream(36);

            imByteSendStream.writeInt(header.length);
            imByteSendStream.writeShort(header.version);
            imByteSendStream.writeShort(header.flag);
            // Only the low 16 bits of serviceId and commandId are written. decode sign-extends
            // them, so 0xFFFF comes back as -1.
            imByteSendStream.writeShort((short) header.serviceId);
            imByteSendStream.writeShort((short) header.commandId);
            imByteSendStream.writeShort(header.serverNO);
            imByteSendStream.writeShort(header.innerServerNO);
            imByteSendStream.writeInt(header.clientHandle);
            imByteSendStream.writeInt(header.userId);
            imByteSendStream.writeInt(header.serverTimestamp);
            imByteSendStream.writeInt(header.seqNO);
            imByteSendStream.writeInt(header.reserved);

            return imByteSendStream;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing is printed and then reported as PacketProtocolException.
            throw new PacketProtocolException("Header encode error!");
        }
    }

    /**
     * 解码 Header
     */
    public static IMHeader decode(IMByteRecStream imByteRecStream) {

        try {
            // Reads fields in exactly the order encode writes them. A stream with fewer than 36
            // bytes left makes readInt or readShort throw, which surfaces as
            // PacketProtocolException.
            IMHeader imHeader = new IMHeader();

            //数据转换
            imHeader.length = imByteRecStream.readInt();
            imHeader.version = imByteRecStream.readShort();
            imHeader.flag = imByteRecStream.readShort();
            imHeader.serviceId = imByteRecStream.readShort();
            imHeader.commandId = imByteRecStream.readShort();
            imHeader.serverNO = imByteRecStream.readShort();
            imHeader.innerServerNO = imByteRecStream.readShort();
            imHeader.clientHandle = imByteRecStream.readInt();
            imHeader.userId = imByteRecStream.readInt();
            imHeader.serverTimestamp = imByteRecStream.readInt();
            imHeader.seqNO = imByteRecStream.readInt();
            imHeader.reserved = imByteRecStream.readInt();

            return imHeader;
        } catch (Exception e) {
            e.printStackTrace();
            throw new PacketProtocolException("Header decode error!");
        }
    }

    public short getInnerServerNO() {
        return innerServerNO;
    }

    public short getServerNO() {
        return serverNO;
    }

    public int getServerTimestamp() {
        return serverTimestamp;
    }

    public int getSeqNO() {
        return seqNO;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getLength() {
        return length;
    }

    /**
     * Returns this so the call can be chained.
     */
    public IMHeader setLength(int length) {
        this.length = length;
        return this;
    }

}
