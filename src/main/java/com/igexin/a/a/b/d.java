/*
 * Holds one com.igexin.a.a.d.a.a_2 reference in a volatile field with a getter and setter, and
 * reports the fixed value 2049 from b().
 */
package com.igexin.a.a.b;

import com.brivazo.hotpatch.BreakPreverified;

public class d extends com.igexin.a.a.d.a_2
{

    public d()
    {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public final com.igexin.a.a.d.a.a_2 a()
    {
        com.igexin.a.a.d.a.a_2 result = a;
        return result;
    }

    public final void a(com.igexin.a.a.d.a.a_2 codec)
    {
        a = codec;
    }

    public int b()
    {
        return 2049;
    }

    volatile com.igexin.a.a.d.a.a_2 a;
}
