package com.ixronex.net;

/**
 * Result of one executor request: the decoded response, or the HTTP status (0 when none came) and
 * a message.
 */
public interface AMCallback<T> {
    void onResponse(T response);

    void onFailure(int statusCode, String message);
}
