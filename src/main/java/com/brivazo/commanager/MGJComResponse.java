/*
 * Carries the outcome of a component call. ok builds an OK response that holds the returned object
 * and leaves both error fields null. error builds an ERROR response with a null object, taking the
 * code and message from an MGJComException. All fields are final and set once through the
 * package-private constructor.
 */
package com.brivazo.commanager;

/**
 * The answer to a component call: a status and, when OK, what the entry's method returned; on
 * failure the error code and message.
 */
public class MGJComResponse {

    private final ResponseStatus status;
    private final Object object;
    /**
     * Null whenever status is OK.
     */
    private final MGJComException$ErrorCode errorCode;
    private final String message;

    MGJComResponse(ResponseStatus status, Object object, MGJComException$ErrorCode errorCode, String message) {
        this.status = status;
        this.object = object;
        this.errorCode = errorCode;
        this.message = message;
    }

    static MGJComResponse ok(Object object) {
        return new MGJComResponse(ResponseStatus.COM_RESPONSE_STATUS_OK, object, null, null);
    }

    /**
     * e must not be null, since its error code and message are read here.
     */
    static MGJComResponse error(MGJComException e) {
        return new MGJComResponse(ResponseStatus.COM_RESPONSE_STATUS_ERROR, null, e.getErrorCode(), e.getMessage());
    }

    public ResponseStatus getStatus() {
        return status;
    }

    /**
     * Null on ERROR, and also null on OK when the call itself returned null.
     */
    public Object getObject() {
        return object;
    }

    public MGJComException$ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MGJComResponse{" + status + ", object=" + object + ", errorCode=" + errorCode + ", message=" + message + '}';
    }

    public enum ResponseStatus {
        COM_RESPONSE_STATUS_OK,
        COM_RESPONSE_STATUS_ERROR
    }
}
