// Stand-in for an internal class of the Getui push SDK (com.igexin.a.a.d.a_2): a binary message
// of the SDK's protocol, known by its type number. The tree's com.igexin.a.a.b.d builds on it.
package com.igexin.a.a.d;

public abstract class a_2 {

    /** The message type number. */
    public abstract int b();
}
