package com.brivazo.mgjpfcommon.asyncapi;

/**
 * The server's answer to an asynchronous request: status 1 done, 0 failed, anything else still
 * running; how to poll it (ticket, queryDelay, maxQueryCount, maxQueryDuration) and the error.
 */
public class AsyncInfo {
    public int status;
    public String ticket;
    public long queryDelay;
    public int maxQueryCount;
    public long maxQueryDuration;
    public String errorMsg;
}
