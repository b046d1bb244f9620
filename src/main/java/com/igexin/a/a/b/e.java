/*
 * Abstract request base that carries a chain encoder, a payload c, a d_3 reference and the string
 * a. The constructor stores s only after passing it twice through f.a. f() releases the encoder
 * chain, clears these fields and then runs the superclass cleanup.
 */
package com.igexin.a.a.b;

import com.brivazo.hotpatch.BreakPreverified;

public abstract class e extends com.igexin.a.a.d.d
{

    public e(int number, String s, b chainencoder)
    {
        super(number);
        if(s != null)
            a = a(s);
        b_4 = chainencoder;
    }

    public e(String s, b chainencoder)
    {
        this(0, s, chainencoder);
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public void f()
    {
        // a(false) detaches the encoder's following links unless that encoder has its d flag set,
        // and the field is cleared either way.
        if(b_4 != null)
            b_4.a(false);
        b_4 = null;
        d_3 = null;
        c = null;
        a = null;
        super.f();
    }

    private String a(String s){
        s = f.a(s);
        s = f.a(s);
        return s;
    }

    public d d_3;
    public Object c;
    public String a;
    public b b_4;
}
