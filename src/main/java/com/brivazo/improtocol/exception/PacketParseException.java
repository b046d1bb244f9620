/*
 * Unchecked exception for packet parse failures that, as it is built, logs its message and each
 * stack frame at error level, then a separator line.
 */
package com.brivazo.improtocol.exception;

import com.brivazo.imutils.Logger;

public class PacketParseException extends RuntimeException {
    private static final String TAG = "PacketParseException";

    public PacketParseException(String stringInfo) {
        super(stringInfo);
        Logger.e(TAG, stringInfo);
        // The trace is already filled here because the Throwable constructor records it before the
        // subclass body runs.
        StackTraceElement[] stackElement = this.getStackTrace();
        for (int i = 0; i < stackElement.length; i++) {
            Logger.e(TAG, stackElement[i].toString());
        }
        Logger.e(TAG, "*********************************************************************");
    }
}
