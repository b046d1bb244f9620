package com.brivazo.android.dispatchqueue;

/**
 * A queue takes tasks while NORMAL; after destroy it is DESTROYED.
 */
public enum QueueState {
    NORMAL,
    DESTROYED
}
