package com.bellano.dns;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Measures the addresses of one authority by timing a TCP connect to each, records the speeds
 * and reports them to the IP service. Requests sort by priority, most urgent first.
 */
class SpeedTestRequest implements Comparable<SpeedTestRequest> {
    /** Connects slower than this count as timed out (FeedbackUtils then evicts the address). */
    private static final int CONNECT_TIMEOUT_MS = 3000;

    enum SpeedTestPriority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final SpeedTestPriority priority;
    private final NetworkAuthorityIpData ipData;
    private final String networkType;
    private final String carrier;
    private final String authority;
    private final List<String> ipList;
    private final int port;
    private final int timeout;
    private final String action;

    SpeedTestRequest(SpeedTestPriority priority, NetworkAuthorityIpData ipData, String networkType,
            String carrier, String authority, List<String> ipList, int port, int timeout, String action) {
        this.priority = priority;
        this.ipData = ipData;
        this.networkType = networkType;
        this.carrier = carrier;
        this.authority = authority;
        this.ipList = ipList == null ? new ArrayList<String>() : ipList;
        this.port = port;
        this.timeout = timeout;
        this.action = action;
    }

    String getAuthority() {
        return authority;
    }

    int getTimeout() {
        return timeout;
    }

    @Override
    public int compareTo(SpeedTestRequest other) {
        return other.priority.ordinal() - priority.ordinal();
    }

    /**
     * Blocks while each address is tried in turn. Returns the fastest address that connected in
     * time, or null when none did.
     */
    String performBlockSpeedTest(Context context) {
        FeedbackUtils.FeedbackData feedback = new FeedbackUtils.FeedbackData();
        feedback.domain = authority == null ? "" : authority;
        feedback.network = networkType == null ? "" : networkType;
        feedback.carrier = carrier == null ? "" : carrier;
        feedback.action = action == null ? "" : action;

        String fastest = null;
        int fastestSpeed = Integer.MAX_VALUE;
        for (String address : ipList) {
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            int speed = connectTime(address);
            FeedbackUtils.updateIpSpeedFeedback(ipData, feedback, networkType, authority, address, speed);
            if (speed < CONNECT_TIMEOUT_MS && speed < fastestSpeed) {
                fastestSpeed = speed;
                fastest = address;
            }
        }
        feedback.selectIP = fastest == null ? "" : fastest;
        FeedbackUtils.postIpSpeedFeedback(context, ipData, feedback);
        return fastest;
    }

    /** Milliseconds to connect, or CONNECT_TIMEOUT_MS when it failed or took too long. */
    private int connectTime(String address) {
        Socket socket = new Socket();
        long start = System.currentTimeMillis();
        try {
            socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
            long cost = System.currentTimeMillis() - start;
            return (int) Math.min(cost, CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            return CONNECT_TIMEOUT_MS;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
