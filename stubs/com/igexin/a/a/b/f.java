// Stand-in for an internal class of the Getui push SDK (com.igexin.a.a.b.f): the names of request
// tasks (com.igexin.a.a.b.e) are kept as pooled strings.
package com.igexin.a.a.b;

public class f {

    /** The pooled copy of the name (the same object for equal names); null stays null. */
    public static String a(String name) {
        return name == null ? null : name.intern();
    }
}
