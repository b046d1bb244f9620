package com.brivazo.mwpsdk.pipeline;

/**
 * A valve that can send the request back through the pipeline from an earlier valve.
 */
public interface IRetryable {

    /**
     * @param retryStartLabel label of the valve a retry starts from
     */
    IRetryable retryStartLabelIs(String retryStartLabel);
}
