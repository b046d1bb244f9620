/*
 * Carries an error code next to the usual message and cause. The code is fixed at construction and
 * shown first in toString, as in MGJComException{NO_SUCH_METHOD: ...}.
 */
package com.brivazo.commanager;

/**
 * A component call that failed, with the reason as an error code.
 */
public class MGJComException extends Exception {

    /**
     * Final, so the reason cannot change after the exception is created.
     */
    private final MGJComException$ErrorCode errorCode;

    public MGJComException(MGJComException$ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public MGJComException(MGJComException$ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public MGJComException$ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MGJComException{" + errorCode + ": " + getMessage() + '}';
    }
}
