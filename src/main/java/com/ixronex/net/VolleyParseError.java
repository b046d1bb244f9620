package com.ixronex.net;

import com.android.volley.ParseError;

/**
 * A body that came with status 200 but could not be decoded; keeps the text that failed.
 */
public class VolleyParseError extends ParseError {
    private final String originContent;

    public VolleyParseError(String originContent, Throwable cause) {
        super(cause);
        this.originContent = originContent;
    }

    public String getOriginContent() {
        return originContent;
    }
}
