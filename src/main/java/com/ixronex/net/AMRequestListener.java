package com.ixronex.net;

import java.util.Map;

/**
 * Told of a request's progress: start (time and body size), the headers sent and received, and the
 * end (status, time and response size; status 0 when no response came).
 */
public interface AMRequestListener {
    void onStart(long startTime, long postSize);

    void onRequestHeader(Map<String, String> requestHeaders);

    void onEnd(int statusCode, long endTime, long downloadSize);

    void onResponseHeader(Map<String, String> responseHeaders);
}
