package com.ixronex.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Volley's default policy that also tells the listener of each retry made after a timeout.
 */
public class RetryPolicyWithListener extends DefaultRetryPolicy {
    private final ITimeoutRetryListener listener;

    public RetryPolicyWithListener(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier,
            ITimeoutRetryListener listener) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        this.listener = listener;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        int timeout = getCurrentTimeout();
        // throws when no attempt is left, so the listener hears only of retries really made
        super.retry(error);
        if (listener != null && error instanceof TimeoutError) {
            listener.onTimeoutRetry(timeout, getCurrentRetryCount());
        }
    }
}
