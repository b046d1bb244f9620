package com.ixronex.net;

/**
 * Which HTTP methods carry a request body.
 */
public final class HttpMethod {

    private HttpMethod() {
    }

    /** POST, PUT and PATCH must send a body (an empty one when the caller gives none). */
    public static boolean requiresRequestBody(String method) {
        return "POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method)
                || "PATCH".equalsIgnoreCase(method);
    }

    /** GET and HEAD send none; every other method may. */
    public static boolean permitsRequestBody(String method) {
        return !("GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method));
    }
}
