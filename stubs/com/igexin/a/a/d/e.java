// Stand-in for an internal class of the Getui push SDK (com.igexin.a.a.d.e): the task service that
// queues tasks (com.igexin.a.a.d.d). The tree's com.igexin.a.a.b.c builds on it. No push server
// can be had, so queued tasks wait until g() drops them.
package com.igexin.a.a.d;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class e {

    private final Deque<d> queue = new ArrayDeque<d>();

    /** Queues the task, at the front when urgent. False for a recycled task. */
    public boolean a(d task, boolean urgent) {
        synchronized (queue) {
            if (task.q()) {
                return false;
            }
            if (urgent) {
                queue.addFirst(task);
            } else {
                queue.addLast(task);
            }
            return true;
        }
    }

    /** Drops every queued task and recycles it. */
    public void g() {
        List<d> dropped;
        synchronized (queue) {
            dropped = new ArrayList<d>(queue);
            queue.clear();
        }
        for (d task : dropped) {
            task.f();
        }
    }
}
