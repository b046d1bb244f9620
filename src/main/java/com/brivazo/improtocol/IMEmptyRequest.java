/*
 * Request with no body: each encode call returns a new send stream built with size 0.
 */
package com.brivazo.improtocol;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;

public class IMEmptyRequest extends IMRequest {

    public IMEmptyRequest() {
    }

    @Override
    public IMByteSendStream encode() {
        return  new IMByteSendStream(0);
    }

}
