package com.brivazo.android.dispatchqueue.queue;

/**
 * The shared queues, by the thread priority their tasks run with. BACK_GROUND is serial.
 */
public enum GlobalQueuePriority {
    HIGH,
    DEFAULT,
    LOW,
    BACK_GROUND
}
