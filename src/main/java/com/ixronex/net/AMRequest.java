/*
 * Describes one HTTP request that cannot change once built: method, URL, headers, body and sending
 * options (caching, Cronet, priority, response converter, body gzip). Builder gathers the values,
 * and build() copies them into a new AMRequest. newBuilder() copies them back so a variant can be
 * made without touching the original. Headers keep insertion order and hold one value per name.
 * The defaults are GET, caching on, Cronet off, NORMAL priority and no gzip.
 */
package com.ixronex.net;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request as the executors take it: method, URL, headers, body and sending options.
 * Built with {@link Builder}.
 */
public final class AMRequest {
    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final AMRequestBody body;
    private final Object tag;
    private final boolean shouldCache;
    private final boolean useCronet;
    private final Request.Priority priority;
    private final ResponseConverter<String, ?> converter;
    private final boolean gzipRequestBody;

    private AMRequest(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        // The map is copied, so later header changes on the same builder do not reach a request
        // already built. The body, tag and converter are shared references, not copies.
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
        this.shouldCache = builder.shouldCache;
        this.useCronet = builder.useCronet;
        this.priority = builder.priority;
        this.converter = builder.converter;
        this.gzipRequestBody = builder.gzipRequestBody;
    }

    public String method() {
        return method;
    }

    public String urlString() {
        return url;
    }

    /** A new map the caller may change, or null when the request has no headers. */
    public Map<String, String> headers() {
        // An empty header set reads as null. Otherwise the caller gets a HashMap copy: changing it
        // leaves this request alone, but the insertion order is lost.
        return headers.isEmpty() ? null : new HashMap<>(headers);
    }

    public String header(String name) {
        // The lookup matches the name exactly as stored, case included, so "content-type" does not
        // find a header set as "Content-Type".
        return headers.get(name);
    }

    /** Null for requests without a body (GET). */
    public AMRequestBody body() {
        return body;
    }

    public Object tag() {
        return tag;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public boolean useCronet() {
        return useCronet;
    }

    public Request.Priority priority() {
        return priority;
    }

    public ResponseConverter<String, ?> converter() {
        return converter;
    }

    public boolean gzipRequestBody() {
        return gzipRequestBody;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.method = method;
        builder.url = url;
        // The headers go into the builder's own map, so editing the builder leaves this request's
        // headers unchanged.
        builder.headers.putAll(headers);
        builder.body = body;
        builder.tag = tag;
        builder.shouldCache = shouldCache;
        builder.useCronet = useCronet;
        builder.priority = priority;
        builder.converter = converter;
        builder.gzipRequestBody = gzipRequestBody;
        return builder;
    }

    public static class Builder {
        /**
         * The defaults apply to any option the caller never sets. A request built with only url()
         * is a cached GET at NORMAL priority with no body.
         */
        private String method = "GET";
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private AMRequestBody body;
        private Object tag;
        private boolean shouldCache = true;
        private boolean useCronet = false;
        private Request.Priority priority = Request.Priority.NORMAL;
        private ResponseConverter<String, ?> converter;
        private boolean gzipRequestBody = false;

        public Builder() {
        }

        public Builder url(String url) {
            // A null URL is refused here. build() checks again for the case where url() was never
            // called.
            if (url == null) {
                throw new NullPointerException("url == null");
            }
            this.url = url;
            return this;
        }

        /** Sets the header, replacing any value it had. */
        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Adds the header. The headers are kept one value per name, so a second value for a name
         * is joined to the first with ", ".
         */
        public Builder addHeader(String name, String value) {
            String old = headers.get(name);
            // For example, addHeader("Accept", "a") and then addHeader("Accept", "b") leaves the
            // single value "a, b".
            headers.put(name, old == null ? value : old + ", " + value);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        /** Replaces all headers with the given ones; null clears them. */
        public Builder headers(Map<String, String> headers) {
            // Clearing first means names absent from the new map are dropped, not kept from
            // before.
            this.headers.clear();
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder get() {
            return method("GET", null);
        }

        public Builder head() {
            return method("HEAD", null);
        }

        public Builder post(AMRequestBody body) {
            return method("POST", body);
        }

        public Builder put(AMRequestBody body) {
            return method("PUT", body);
        }

        public Builder delete() {
            return method("DELETE", null);
        }

        /**
         * A body is refused for GET and HEAD. POST, PUT and PATCH without a body send an empty
         * one.
         */
        public Builder method(String method, AMRequestBody body) {
            // HttpMethod compares names ignoring case, but the name is stored exactly as given.
            // For example, method("GET", body) throws, while method("post", null) is accepted with
            // an empty body.
            if (method == null || method.length() == 0) {
                throw new IllegalArgumentException("method == null || method.length() == 0");
            }
            if (body != null && !HttpMethod.permitsRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && HttpMethod.requiresRequestBody(method)) {
                // The empty body has a null content type, so the request's default content type
                // applies when it is sent.
                body = AMRequestBody.create((AMMediaType) null, new byte[0]);
            }
            this.method = method;
            // The body is replaced even when it is null, so calling get() after post(body) drops
            // the earlier body.
            this.body = body;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder shouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        public Builder useCronet(boolean useCronet) {
            this.useCronet = useCronet;
            return this;
        }

        /**
         * 0 low, 1 normal, 2 high, 3 immediate (Volley's order); values outside that range are
         * clamped to it.
         */
        public Builder priority(int priority) {
            Request.Priority[] values = Request.Priority.values();
            // The index is clamped to 0..3 over Volley's LOW, NORMAL, HIGH, IMMEDIATE. For
            // example, 5 gives min(3, 5) = 3, which is IMMEDIATE, and -2 gives max(0, -2) = 0,
            // which is LOW.
            this.priority = values[Math.max(0, Math.min(values.length - 1, priority))];
            return this;
        }

        public Builder priority(Request.Priority priority) {
            // A null priority falls back to NORMAL, so priority() on the request never returns
            // null.
            this.priority = priority == null ? Request.Priority.NORMAL : priority;
            return this;
        }

        public Builder converter(ResponseConverter<String, ?> converter) {
            this.converter = converter;
            return this;
        }

        public Builder gzipRequestBody(boolean gzip) {
            this.gzipRequestBody = gzip;
            return this;
        }

        public AMRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new AMRequest(this);
        }
    }
}
