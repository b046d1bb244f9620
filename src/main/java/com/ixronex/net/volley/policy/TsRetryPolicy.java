/*
 * Retry policy with a fixed timeout and a fixed reported retry count. When singleRequest is true
 * the first error is rethrown, so no retry happens; otherwise DefaultRetryPolicy's counting
 * applies.
 */
package com.ixronex.net.volley.policy;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 自定义 RetryPolicy
 */
public class TsRetryPolicy extends DefaultRetryPolicy {
    private int timeOut;
    private int retryCount;
    private boolean singleRequest;

    public TsRetryPolicy(int timeOut, int retryCount, boolean singleRequest) {
        super(timeOut, retryCount, 1.0f);
        this.timeOut = timeOut;
        this.retryCount = retryCount;
        this.singleRequest = singleRequest;
    }
    @Override
    public int getCurrentTimeout() {
        return this.timeOut;
    }

    /**
     * Reports the configured maximum, not the number of attempts made so far.
     */
    @Override
    public int getCurrentRetryCount() {
        return this.retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (singleRequest) {
            throw error;
        } else {
            super.retry(error);
        }
    }
}
