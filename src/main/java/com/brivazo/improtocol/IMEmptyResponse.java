/*
 * Response with no body; decode ignores the stream and leaves the object unchanged.
 */
package com.brivazo.improtocol;

import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;

public class IMEmptyResponse extends IMResponse {

    public IMEmptyResponse() {
    }

    @Override
    public void decode(IMByteRecStream stream) {
    }

}
