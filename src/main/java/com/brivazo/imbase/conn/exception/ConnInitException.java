/*
 * Unchecked exception for a failed setup of the connection component; its four constructors mirror
 * RuntimeException's, with an optional message and cause.
 */
package com.brivazo.imbase.conn.exception;

/**
 * Exception thrown when init conn component failed.
 */
public class ConnInitException extends RuntimeException {

    public ConnInitException() {}

    public ConnInitException(String detailMessage) {
        super(detailMessage);
    }

    public ConnInitException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ConnInitException(Throwable throwable) {
        super(throwable);
    }

}
