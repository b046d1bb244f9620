/*
 * Lazily created singleton that builds requests of type e. Each public a(...) overload fills in
 * defaults and ends in the twelve-argument one. That one asks the factory f, set through a(cache),
 * for a request, may attach a listener, configures the request and passes it to the inherited
 * a(request, flag). It also keeps byte array w and array x derived from it, plus four volatile
 * counters that e() resets.
 */
package com.igexin.a.a.b;

import com.igexin.a.a.d.a.g;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.TimeUnit;

public class c extends com.igexin.a.a.d.e
{
    public c()
    {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static c c()
    {
        if(a == null)
            a = new c();
        return a;
    }

    /**
     * Uses the static instance directly, so c() must have run first or this throws
     * NullPointerException.
     */
    public static void e()
    {
        a.b = 0L;
        a.d = 0L;
        a.c = 0L;
        a.e = 0L;
    }

    public final void d()
    {
        g();
    }

    public e a(String s, int number, b chainencoder, Object obj, boolean flag)
    {
        // Defaults: code -1, millis -1, kind 0, and no attachment or handler.
        return a(s, number, chainencoder, obj, flag, -1, -1L, (byte)0, null, null);
    }

    public e a(String s, int number, b chainencoder, Object obj, boolean flag, int code, long millis, byte kind, Object attachment, com.igexin.a.a.d.a.d handler)
    {
        return a(s, number, chainencoder, obj, flag, code, millis, kind, attachment, handler, 0, null);
    }

    public e a(String s, int number, b chainencoder, Object obj, boolean flag, int code, long millis, byte kind, Object attachment, com.igexin.a.a.d.a.d handler, int listenerId, g listener)
    {
        // Returns null when no factory is set yet, when the factory gives no request, or when q()
        // is true for the new request.
        if(f == null)
            return null;
        e request = (e)f.a(s, number, chainencoder);
        if(request == null || request.q())
        {
            return null;
        }else{
            if(listener != null){
                // The listener is attached before the request is configured and handed on.
                request.a(listenerId, listener);
            }
            a(request, obj, flag, code, millis, kind, attachment, handler);}
        return request;
    }

    public e a(String s, int number, b chainencoder, Object obj, boolean flag, int listenerId, g listener)
    {
        return a(s, number, chainencoder, obj, flag, -1, -1L, (byte)0, null, null, listenerId, listener);
    }

    public void a(com.igexin.a.a.d.a.b cache)
    {
        f = cache;
    }

    public void a(byte data[])
    {
        // w keeps the given array itself and x keeps the result of com.igexin.a.b.a_2.a for it;
        // b() and a() return these same references.
        w = data;
        x = com.igexin.a.b.a_2.a(data);
        if(x != null);
    }

    boolean a(e request, Object obj, boolean flag, int code, long millis, byte kind, Object attachment, com.igexin.a.a.d.a.d handler)
    {
        // All request fields are set before the inherited a(request, flag) runs, and its result is
        // returned.
        request.c = obj;
        request.a(millis, TimeUnit.MILLISECONDS);
        request.x = code;
        request.a(kind);
        request.C = attachment;
        request.a(handler);
        return a(request, flag);
    }

    public byte[] b()
    {
        byte[] result = x;
        return result;
    }

    public byte[] a()
    {
        byte[] result = w;
        return result;
    }

    public volatile long b;
    public volatile long c;
    public volatile long d;
    public volatile long e;
    private byte w[];
    private byte x[];
    static c a;
    com.igexin.a.a.d.a.b f;
}
