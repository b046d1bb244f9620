/*
 * Unchecked exception for unsupported packet types; the constructor logs the message, each stack
 * frame and a separator line.
 */
package com.brivazo.improtocol.exception;

import com.brivazo.imutils.Logger;

public class PacketUnSupportTypeException extends RuntimeException {
    /**
     * Shares the PacketParseException tag, so its log lines appear under that name.
     */
    private static final String TAG = "PacketParseException";

    public PacketUnSupportTypeException(String stringInfo) {
        super(stringInfo);
        Logger.e(TAG, stringInfo);
        StackTraceElement[] stackElement = this.getStackTrace();
        for (int i = 0; i < stackElement.length; i++) {
            Logger.e(TAG, stackElement[i].toString());
        }
        Logger.e(TAG, "************************************************");
    }
}
