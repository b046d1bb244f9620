package com.brivazo.android.dispatchqueue;

/**
 * SERIAL runs one task at a time in order; CONCURRENT runs tasks side by side.
 */
public enum QueueType {
    SERIAL,
    CONCURRENT
}
