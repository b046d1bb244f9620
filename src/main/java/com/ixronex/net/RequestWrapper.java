package com.ixronex.net;

import com.android.volley.Request;

/**
 * A request kept by AMExecutorVolley under its id so that it can be resent.
 */
final class RequestWrapper {
    int requestId;
    Request<?> volleyRequest;
    AMRequest request;
    AMRequestListener listener;
    /** Whether it was sent on the Cronet queue. */
    boolean cronet;
    /** Set by the first looping resend, which gives the resend budget. */
    boolean setLoop;
    int resendCount;
}
