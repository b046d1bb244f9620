// Stand-in for an internal type of the Getui push SDK (com.igexin.a.a.d.a.b): the source the task
// manager (com.igexin.a.a.b.c) takes its request tasks from.
package com.igexin.a.a.d.a;

public interface b {

    /**
     * A request task for the name, number and encoder chain (a com.igexin.a.a.b.b); null when
     * there is none.
     */
    Object a(String name, int number, Object encoder);
}
