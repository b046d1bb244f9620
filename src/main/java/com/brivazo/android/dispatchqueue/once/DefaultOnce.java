/*
 * Runs a runnable at most once across threads and makes callers that arrive while it is running
 * wait until it finishes. state holds 0 before the run, 1 while running and 2 after. The lock and
 * condition serve only to park late callers seen in state 1 and wake them once the state becomes
 * 2.
 */
package com.brivazo.android.dispatchqueue.once;

import com.brivazo.android.dispatchqueue.Once;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultOnce implements Once {
    private AtomicInteger state;
    private final Lock lock;
    private final Condition condition;

    public DefaultOnce() {
        try {
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {}
        state = new AtomicInteger(0);
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    @Override
    public void once(Runnable runnable) {
        // Only the thread whose compare-and-set moves 0 to 1 runs the task; every other caller
        // takes the else branch, and one that sees 2 returns at once.
        if (state.compareAndSet(0, 1)) {
            try {
                runnable.run();
            } finally {
                // Set in finally so a throwing runnable still counts as done: later calls return
                // without running anything and waiters are released, while the exception reaches
                // the first caller.
                state.set(2);
                try {
                    lock.lock();
                    condition.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        } else {
            if (state.get() == 1) {
                try {
                    lock.lock();
                    // Rechecked under the lock because the winner sets 2 before locking to signal,
                    // so a caller either sees 2 here or is already waiting when signalAll runs.
                    if (state.get() == 1) {
                        condition.awaitUninterruptibly();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
