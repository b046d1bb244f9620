/*
 * Describes one message type: a service id, send and receive command ids, a bean class for each
 * direction, and a ProtocolMode that tells ProtocolHub which of these to register. Identity rests
 * on the three ids alone, and ProtocolHub compares entries with equals when registering.
 */
package com.brivazo.improtocol;

/**
 * Protocol Definition
 */
public class Protocol {
    private int sid;
    private int sendCid;   //请求ID
    private int recCid;    //响应ID
    private Class sendClazz; //请求Bean类
    private Class recClazz;  //响应Bean类
    private ProtocolMode protocolMode; //协议类型

    /**
     * Single-direction constructor. For JUST_SEND, the recCid and recClazz arguments are stored as
     * the send id and class, leaving the receive side at 0 and null. Any other mode throws, and a
     * null mode throws NullPointerException at equals.
     */
    public Protocol(int sid, int recCid, Class recClazz, ProtocolMode protocolMode) {
        this.sid = sid;
        this.protocolMode = protocolMode;
        if (protocolMode.equals(ProtocolMode.JUST_RECEIVE)) {
            this.recCid = recCid;
            this.recClazz = recClazz;
        } else if (protocolMode.equals(ProtocolMode.JUST_SEND)) {
            this.sendCid = recCid;
            this.sendClazz = recClazz;
        } else {
            throw new RuntimeException("ProtocolMode is Illegal,cause bot in(JUST_RECEIVE,JUST_SEND)");
        }
    }

    /**
     * Takes both directions as given, with no check of the mode or of null classes; ProtocolHub
     * checks them at registration.
     */
    public Protocol(int sid, int sendCid, int recCid, Class sendClazz, Class recClazz, ProtocolMode protocolMode) {
        this.sid = sid;
        this.sendCid = sendCid;
        this.recCid = recCid;
        this.sendClazz = sendClazz;
        this.recClazz = recClazz;
        this.protocolMode = protocolMode;
    }

    public int getSid() {
        return sid;
    }

    public int getSendCid() {
        return sendCid;
    }

    public int getRecCid() {
        return recCid;
    }

    public Class getSendClazz() {
        return sendClazz;
    }

    public Class getRecClazz() {
        return recClazz;
    }

    public ProtocolMode getProtocolMode() {
        return protocolMode;
    }
    /**
     * Equality ignores the classes and mode, so two entries with the same sid, sendCid and recCid
     * are equal even if they name different beans.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        /**
         * 判断是否为同一个对象
         */
        if (this == o) {   
            result = true;
        }
        else if (o instanceof Protocol) {
            Protocol req = (Protocol) o;
            result =this.sid == req.sid && this.sendCid == req.sendCid && this.recCid == req.recCid;
        }
        return result;
    }
    /**
     * Combines the same three ids as equals; for sid 2, sendCid 3, recCid 4 it gives (2*31+3)*31+4
     * = 2019.
     */
    @Override
    public int hashCode() {
        int result = sid;
        result = 31 * result + sendCid;
        result = 31 * result  + recCid;
        return result;
    }

    @Override
    public String toString() {
        return "Protocol{" +
                "sid=" + sid +
                ", sendCid=" + sendCid +
                ", recCid=" + recCid +
                ", sendClazz=" + sendClazz +
                ", recClazz=" + recClazz +
                ", protocolMode=" + protocolMode +
                '}';
    }
}
