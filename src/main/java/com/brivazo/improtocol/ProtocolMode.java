package com.brivazo.improtocol;

/**
 * Protocol type mode
 */
public enum ProtocolMode {
    NORMAL,           //请求对响应
    NORMAL_REVERSE,   //请求对响应互转，即请求协议对响应,响应协议对请求
    JUST_SEND,        //只发送
    JUST_RECEIVE,     //只接收
    /**
     * ProtocolHub registers STANDALON exactly like NORMAL.
     */
    STANDALON,        //独立
}
