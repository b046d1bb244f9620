package com.ixronex.net;

/**
 * Told each time a request is retried after a timeout: the timeout that ran out (ms) and the
 * number of retries made so far.
 */
public interface ITimeoutRetryListener {
    void onTimeoutRetry(int timeout, int count);
}
