// Stand-in for an internal class of the Tencent MTA statistics SDK (com.tencent.a.a.a.a.h): the
// string check the tree's StatEvent uses on the device id.
package com.tencent.a.a.a.a;

public class h {

    /** True for a string with something besides blanks. */
    public static boolean b(String s) {
        return s != null && s.trim().length() != 0;
    }
}
