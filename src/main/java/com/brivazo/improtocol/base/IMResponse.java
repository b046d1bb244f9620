package com.brivazo.improtocol.base;

import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * 业务层封装抽象
 */
public abstract class IMResponse {

    /**
     * 解码
     *
     * @param stream
     */
    public abstract void decode(IMByteRecStream stream);

}
