/*
 * Abstract link in a chain of encoders: each link holds a name a, a flag d, a back link c_3 and a
 * next link b. d() encodes by running the rest of the chain first and then applying this link's
 * own a() to that result.
 */
package com.igexin.a.a.b;

import com.brivazo.hotpatch.BreakPreverified;

public abstract class b
{

    public b(String s, boolean flag)
    {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        a = s;
        d = flag;
    }

    /**
     * Splices this link in right after target: target→X becomes target→this→X. X's back link is
     * left unchanged, and a null target does nothing.
     */
    protected final void a(b target)
    {
        if(target != null)
        {
            b oldNext = target.b;
            target.b = this;
            c_3 = target;
            b = oldNext;
        }
    }

    public abstract Object a(e request, d binarymessage, Object obj);
    public abstract Object c(e request, d binarymessage, Object obj);

    public final Object d(e request, d binarymessage, Object obj)
    {
        Object value = obj;
        if(value == null)
        {
            throw new NullPointerException("Nothing to encode!");
        } else
        {
            // With A→B, B encodes value first and A.a receives B's output; a null obj is rejected
            // before any link runs.
            Object result = a(request, binarymessage, b == null?value : b.d(request, binarymessage, value));
            return result;
        }
    }

    public void a(boolean flag)
    {
        // A link with d set keeps its chain unless flag is true. Otherwise the walk clears each
        // following link's next pointer, leaving the chain fully detached.
        if(!d || flag)
        {
            do
            {
                if(b == null)
                    break;
                b following = b.b;
                b.b = null;
                b = following;
                continue;
            } while(true);
        }
    }

    protected boolean d;
    protected String a;
    protected b c_3;
    protected b b;
}
