/*
 * Unchecked exception for protocol errors; its constructor logs the message and each stack frame
 * under its own tag, with no closing separator.
 */
package com.brivazo.improtocol.exception;

import com.brivazo.imutils.Logger;

public class PacketProtocolException extends RuntimeException {
    private static final String TAG = "PacketProtocolException";

    public PacketProtocolException(String stringInfo) {
        super(stringInfo);
        Logger.e(TAG, stringInfo);
        StackTraceElement[] stackElement = this.getStackTrace();
        for (int i = 0; i < stackElement.length; i++) {
            Logger.e(TAG, stackElement[i].toString());
        }
    }
}
