// Stand-in for an internal class of the Getui push SDK (com.igexin.a.a.d.d): a task for the SDK's
// task service, with result code, attachment, timeout, kind, handler and listeners; f() recycles
// it. The tree's com.igexin.a.a.b.e builds on it.
package com.igexin.a.a.d;

import com.igexin.a.a.d.a.g;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class d {

    /** Result code. */
    public int x;
    /** What the task carries for its handler. */
    public Object C;

    protected final int number;
    protected long timeoutMillis = -1L;
    protected byte kind;
    protected com.igexin.a.a.d.a.d handler;
    protected final Map<Integer, g> listeners = new HashMap<Integer, g>();
    private boolean recycled;

    protected d(int number) {
        this.number = number;
    }

    /** The timeout; a negative one means none. */
    public void a(long time, TimeUnit unit) {
        timeoutMillis = time < 0 ? -1L : unit.toMillis(time);
    }

    public void a(byte kind) {
        this.kind = kind;
    }

    public void a(com.igexin.a.a.d.a.d handler) {
        this.handler = handler;
    }

    /** Attaches a listener under an id; a second one under the same id replaces the first. */
    public void a(int id, g listener) {
        listeners.put(id, listener);
    }

    /** True once the task was recycled by f(): it may not be queued again. */
    public boolean q() {
        return recycled;
    }

    /** Recycles the task: drops code, attachment, handler and listeners. */
    public void f() {
        x = 0;
        C = null;
        handler = null;
        listeners.clear();
        recycled = true;
    }
}
