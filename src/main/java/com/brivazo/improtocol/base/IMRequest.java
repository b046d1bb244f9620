/*
 * Base for outgoing requests: each subclass serializes itself into a send stream.
 */
package com.brivazo.improtocol.base;

import com.brivazo.improtocol.codec.IMByteSendStream;

public abstract class IMRequest {

    /**
     * 编码,返回二进制数据
     */
    public abstract IMByteSendStream encode();

}
