/*
 * Times one request in three spans (overall, network and parameter building) by stamping start and
 * end marks that onSum subtracts and logs at debug level.
 */
package com.brivazo.mwpsdk.domain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatEvent {

    private final Logger LOGGER = LoggerFactory.getLogger(StatEvent.class);
    
    private long startTime;
    private long endTime;
    private long totalTime;

    private long buildParamStartTime;
    private long buildParamEndTime;
    private long buildParamTime;

    private long netStartTime;
    private long netEndTime;
    private long netTime;

    /**
     * Public and never written inside this class; callers set request and response sizes directly.
     */
    public long requestSize;
    public long responseSize;

    public void onBuildParamStartTime() {
        buildParamStartTime = currentTimeMillis();
    }

    public void onBuildParamEndTime() {
        buildParamEndTime = currentTimeMillis();
    }

    public void onTotalStart() {
        startTime = currentTimeMillis();
    }

    public void onTotalEnd() {
        endTime = currentTimeMillis();
    }

    public void onNetStartTime() {
        netStartTime = currentTimeMillis();
    }

    public void onNetEndTime() {
        netEndTime = currentTimeMillis();
    }

    public long getNetStartTime() {
        return netStartTime;
    }

    public long getNetEndTime() {
        return netEndTime;
    }

    /**
     * Call only after each pair of marks is set; an unset mark is still 0, so its span becomes the
     * other raw mark rather than a duration.
     */
    public void onSum() {
        totalTime = endTime - startTime;
        netTime = netEndTime - netStartTime;
        buildParamTime = buildParamEndTime - buildParamStartTime;

        LOGGER.debug(StatEvent.this.toString());
    }

    /**
     * Built on System.nanoTime, so values are monotonic milliseconds from an arbitrary origin, not
     * wall-clock time, and only differences mean anything; for example 5000000000 ns / 1000000
     * gives 5000.
     */
    public static long currentTimeMillis() {
        return System.nanoTime() / (1000 * 1000);
    }

    @Override
    public String toString() {
        return "StatEvent{" +
                "totalTime=" + totalTime +
                ", netTime=" + netTime +
                ",totalTime-netTime=" + (totalTime-netTime) +
                ",buildParamTime=" + buildParamTime +
                '}';
    }
}
