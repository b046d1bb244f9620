/*
 * Tracks a count of outstanding tasks so a caller can block until all of them finish. enter raises
 * the count, and leave lowers it and wakes every waiter. async wraps a task so that both happen
 * around it on the given queue. await sleeps on a condition of one fair lock until the count is no
 * longer above zero, and notify runs await on the calling thread before posting its task.
 */
package com.brivazo.android.dispatchqueue.group;

import com.brivazo.android.dispatchqueue.Group;
import com.brivazo.android.dispatchqueue.Queue;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultGroup implements Group {
    /**
     * Counts tasks that have entered but not yet left. It changes only while groupLock is held, so
     * await's check and its wait cannot miss a leave.
     */
    private final AtomicLong refCount;
    private final Lock groupLock;
    private final Condition condition;

    public DefaultGroup() {
        try {
            // Only touches the marker class; anything thrown while doing so is swallowed so
            // construction continues.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        refCount = new AtomicLong(0);
        // Fair lock, so waiting threads acquire it roughly in arrival order.
        groupLock = new ReentrantLock(true);
        condition = groupLock.newCondition();
    }

    @Override
    public Group async(final Runnable runnable, Queue queue) {
        // The task is counted before it is posted, so an await called right after this already
        // sees it. For example, two async calls make the count 2, and await returns only after
        // both wrappers have run leave.
        enter();
        queue.async(new Runnable() {
            {
                try {
                    Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
                } catch (Throwable ignored) {}
            }

            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // In finally so a task that throws still lowers the count; otherwise await
                    // would keep blocking.
                    leave();
                }
            }
        });
        return this;
    }

    @Override
    public Group enter() {
        groupLock.lock();
        refCount.getAndIncrement();
        groupLock.unlock();
        return this;
    }

    @Override
    public Group leave() {
        groupLock.lock();
        // An unmatched leave takes the count below zero, and await then returns at once because it
        // waits only while the count is above zero.
        refCount.getAndDecrement();
        condition.signalAll();
        groupLock.unlock();
        return this;
    }

    @Override
    public void await() {
        groupLock.lock();
        while (refCount.get() > 0) {
            try {
                condition.await();
            } catch (InterruptedException e) {
                // An interrupt does not end the wait: the loop rechecks the count and waits again.
                condition.signal();
            }
        }
        groupLock.unlock();
    }

    @Override
    public void notify(final Runnable runnable, Queue queue) {
        // Blocks the calling thread until the count drops to zero; the runnable is posted only
        // afterwards.
        await();
        queue.async(runnable);
    }
}
