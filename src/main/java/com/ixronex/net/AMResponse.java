/*
 * Holds what came back for a request: status code, status message, headers, body bytes, a
 * not-modified flag and the network time in milliseconds. Builder sets each value and build()
 * snapshots them. The headers map and body array are kept as the references given, not copies, so
 * changes made later through those references show in the response.
 */
package com.ixronex.net;

import java.util.Map;

/**
 * What the server sent back: status code, headers and body bytes.
 */
public final class AMResponse {
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final byte[] body;
    private final boolean notModified;
    private final long networkTimeMs;

    private AMResponse(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        // The builder's map is held as it is. Null is possible when headers() was never called.
        this.headers = builder.headers;
        this.body = builder.body;
        this.notModified = builder.notModified;
        this.networkTimeMs = builder.networkTimeMs;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] body() {
        return body;
    }

    public boolean notModified() {
        return notModified;
    }

    public long networkTimeMs() {
        return networkTimeMs;
    }

    public static class Builder {
        /**
         * The code stays -1 unless code() is called, so a response built without a status reads -1
         * rather than a real HTTP code.
         */
        private int code = -1;
        private String message;
        private Map<String, String> headers;
        private byte[] body;
        private boolean notModified;
        private long networkTimeMs;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder notModified(boolean notModified) {
            this.notModified = notModified;
            return this;
        }

        public Builder networkTimeMs(long networkTimeMs) {
            this.networkTimeMs = networkTimeMs;
            return this;
        }

        public AMResponse build() {
            return new AMResponse(this);
        }
    }
}
