package com.taltedex.net.volley.policy;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy with a fixed per-attempt timeout and an option to fail on the first error.
 */
public class TsRetryPolicy extends DefaultRetryPolicy{
    private int timeout;
    private int retryCount;
    private boolean noRetry;
    /**
     * @param initialTimeoutMs  The initial timeout for the policy.
             * @param maxNumRetries     The maximum number of retries.
             * @param noRetry           There is no need to retry.
             */
    public TsRetryPolicy(int initialTimeoutMs, int maxNumRetries, boolean noRetry) {
        // A backoff multiplier of 1 keeps the parent's timeout from growing between attempts.
        super(initialTimeoutMs, maxNumRetries, 1f);
        this.timeout=initialTimeoutMs;
        this.retryCount=maxNumRetries;
        this.noRetry=noRetry;
    }
    @Override public int getCurrentTimeout(){
        return timeout;
    }
    /**
     * Reports the configured maximum, not the number of attempts made so far.
     */
    @Override public int getCurrentRetryCount(){
        return retryCount;
    }
    @Override public void retry(VolleyError error) throws VolleyError{
        // With noRetry set, the error is rethrown at once, so the request fails on its first error
        // and maxNumRetries is never consulted.
        if (noRetry){
            throw error;
        }
        super.retry(error);
    }
}
