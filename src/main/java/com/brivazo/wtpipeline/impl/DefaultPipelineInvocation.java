/*
 * Tracks one run through a fixed valve list: current is the index of the valve that ran last, and
 * basicIndex, the list size, stands for the basic valve. invoke, invokeNext, breakPipeline and
 * gotoLabelAndInvoke all end in runFrom. It records the index, or marks the run completed, under
 * lock, then calls the valve outside the lock, so a valve may continue the run from any thread.
 * completed turns true once, past the basic valve or in cancel(), and wakes
 * awaitUninterruptibly(); after that no valve runs.
 */
package com.brivazo.wtpipeline.impl;

import com.brivazo.wtpipeline.BasicValve;
import com.brivazo.wtpipeline.Cancelable;
import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.PipelineInvocationHandle;
import com.brivazo.wtpipeline.Valve;
import com.brivazo.wtpipeline.exception.NoLabelFindedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One run through a {@link DefaultPipeline}. The same object is the caller's handle and the
 * context every valve gets. Valves may continue it from any thread.
 */
class DefaultPipelineInvocation implements PipelineInvocationHandle, PipelineContext {

    /** index of the basic valve */
    private final int basicIndex;

    private final List<Valve> valves;
    private final BasicValve basicValve;
    /**
     * Concurrent map because valves may read and write it from different threads.
     */
    private final Map<String, Object> attributeMap = new ConcurrentHashMap<String, Object>();
    /**
     * Guarded by lock; cancel() empties it.
     */
    private final List<Cancelable> cancelables = new ArrayList<Cancelable>();
    private final Object lock = new Object();

    private volatile Object outerContext;
    /** index of the valve that ran last; -1 before the start */
    private int current = -1;
    private boolean completed;

    DefaultPipelineInvocation(List<Valve> valves, BasicValve basicValve) {
        this.valves = valves;
        this.basicValve = basicValve;
        // Three valves give basicIndex 3: indexes 0 to 2 are valves, 3 is the basic valve, 4
        // completes.
        this.basicIndex = valves.size();
    }

    @Override
    public void setOuterContext(Object outerContext) {
        this.outerContext = outerContext;
    }

    @Override
    public Object getOuterContext() {
        return outerContext;
    }

    @Override
    public Map<String, Object> getAttributeMap() {
        return attributeMap;
    }

    @Override
    public void invoke() {
        runFrom(0);
    }

    @Override
    public void invokeNext() {
        int next;
        synchronized (lock) {
            // current is read under lock; invokeNext from the basic valve at index 3 gives 4 and
            // completes the run.
            next = current + 1;
        }
        runFrom(next);
    }

    @Override
    public void breakPipeline() {
        runFrom(basicIndex);
    }

    @Override
    public void gotoLabelAndInvoke(String label) throws NoLabelFindedException {
        int index = -1;
        if (label != null) {
            for (int i = 0; i < valves.size(); i++) {
                // First match wins; a null label never matches, since equals on a non-null label
                // with null is false.
                if (label.equals(valves.get(i).label())) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            throw new NoLabelFindedException("No valve labelled " + label);
        }
        runFrom(index);
    }

    /**
     * Runs the valve at index; past the basic valve the invocation completes. A canceled or
     * completed invocation runs nothing more.
     */
    private void runFrom(int index) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            current = index;
            // Past the basic valve, or at its index when there is none, the run completes and
            // waiters wake.
            if (index > basicIndex || (index == basicIndex && basicValve == null)) {
                completed = true;
                lock.notifyAll();
                return;
            }
        }
        // The valve runs outside the lock, so a valve calling invokeNext synchronously re-enters
        // runFrom without holding it.
        if (index == basicIndex) {
            basicValve.invoke(this);
        } else {
            valves.get(index).invoke(this);
        }
    }

    @Override
    public void addCancelable(Cancelable cancelable) {
        if (cancelable == null) {
            return;
        }
        synchronized (lock) {
            cancelables.add(cancelable);
        }
    }

    @Override
    public void removeCancelable(Cancelable cancelable) {
        synchronized (lock) {
            cancelables.remove(cancelable);
        }
    }

    /**
     * Ends the invocation at once (no later valve, not even the basic one, runs) and cancels every
     * registered cancelable.
     */
    @Override
    public void cancel() {
        List<Cancelable> toCancel;
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            lock.notifyAll();
            // Copied and cleared under lock, then canceled outside it, so no cancel() callback
            // runs while lock is held.
            toCancel = new ArrayList<Cancelable>(cancelables);
            cancelables.clear();
        }
        for (Cancelable cancelable : toCancel) {
            cancelable.cancel();
        }
    }

    @Override
    public void awaitUninterruptibly() {
        boolean interrupted = false;
        synchronized (lock) {
            while (!completed) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // The interrupt is remembered and restored after the wait instead of ending
                    // it.
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
