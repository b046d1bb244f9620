package com.ixronex.net;

/**
 * A failed request. Error types: 0 unknown, 1 auth failure, 2 network, 3 no connection, 4 parse,
 * 5 server, 6 timeout. The response is null when none was received.
 */
public class AMResponseError extends Exception {
    private final int errorType;
    private final AMResponse response;

    public AMResponseError(String message, Throwable cause, int errorType, AMResponse response) {
        super(message, cause);
        this.errorType = errorType;
        this.response = response;
    }

    public int getErrorType() {
        return errorType;
    }

    public AMResponse getResponse() {
        return response;
    }
}
