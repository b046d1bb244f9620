/*
 * Volley retry policy that reports a fixed timeout and retry count and, when singleRequest is set,
 * allows no retry.
 */
package com.belvitix.customer.api.resp;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class TsRetryPolicy extends DefaultRetryPolicy {
    private int timeOut;
    private int retryCount;
    private boolean singleRequest;

    public TsRetryPolicy(int timeOut, int retryCount,boolean singleRequest) {
        super(timeOut, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        this.timeOut = timeOut;
        this.retryCount = retryCount;
        this.singleRequest = singleRequest;
    }

    /**
     * Returns the constructor timeout, not the value the parent's backoff multiplier grows after
     * each retry.
     */
    @Override
    public int getCurrentTimeout() {
        return timeOut;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }
    
	@Override
	public void retry(VolleyError error) throws VolleyError {
		// Rethrowing the error ends the request at its first failure instead of letting the parent
		// count another attempt.
		if(singleRequest) {
			throw error;
		} else {
			super.retry(error);
		}
	}
}
