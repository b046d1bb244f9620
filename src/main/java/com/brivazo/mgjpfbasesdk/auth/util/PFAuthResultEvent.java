package com.brivazo.mgjpfbasesdk.auth.util;

/**
 * Posted when the real-name flow ends; result 0 success, 1 failure, 2 cancelled.
 */
public class PFAuthResultEvent {
    public final int result;

    public PFAuthResultEvent(int result) {
        this.result = result;
    }
}
