/*
 * Immutable response holder in which success depends only on whether data is non-null, never on
 * code.
 */
package com.brivazo.mgjpaysdk.otto;

public class NetworkResponseEvent<T> {

    public final String msg;
    public final int code;
    public final T data;

    public NetworkResponseEvent(T data) {
        // The success constructor leaves code at 0 and msg null.
        this(0, null, data);
    }

    public NetworkResponseEvent(String msg, int code) {
        this(code, msg, null);
    }

    public NetworkResponseEvent(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A failure event built with code 0 still reports false.
     */
    public boolean successful() {
        return data != null;
    }

}
