/*
 * Counts retries; isLimitedRetryTime turns true once addRetryTime has run three times (retryTime 3
 * >= MAX_RETRY_TIME).
 */
package com.brivazo.mwpsdk.domain;

public class RetryEntity {
    private int retryTime = 0;
    public static final int MAX_RETRY_TIME = 3;

    public void addRetryTime(){
        retryTime++;
    }

    public boolean isLimitedRetryTime(){
        return retryTime>=MAX_RETRY_TIME;
    }
}
