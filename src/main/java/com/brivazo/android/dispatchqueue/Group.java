package com.brivazo.android.dispatchqueue;

/**
 * A set of tasks one can wait for: each async (or enter) counts a task in, each finish (or
 * leave) counts it out; await blocks until none is left.
 */
public interface Group {
    Group async(Runnable runnable, Queue queue);

    Group enter();

    Group leave();

    void await();

    /**
     * Waits for the group, then runs the runnable on the queue.
     */
    void notify(Runnable runnable, Queue queue);
}
