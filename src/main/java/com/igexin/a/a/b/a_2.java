/*
 * Base64-encodes bytes into a wrapped stream. write packs each byte into a 24-bit group in b, and
 * once three bytes are held it calls a(), which writes four alphabet characters. close flushes a
 * partial group with '=' padding and then closes the wrapped stream. d counts the characters on
 * the current line, and when e is positive a CRLF goes out before the group that would pass it.
 */
package com.igexin.a.a.b;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.IOException;
import java.io.OutputStream;

public class a_2 extends OutputStream
{

    public a_2(OutputStream outputstream, int lineLength)
    {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        a = null;
        b = 0;
        c = 0;
        d = 0;
        e = 0;
        a = outputstream;
        e = lineLength;
    }

    // writes the buffered bytes as four Base64 characters, padded with '='
    protected void a()
        throws IOException
    {
        if(c > 0)
        {
            // The break test runs only before a group, and d grows by 4, so d meets e exactly only
            // when e is a multiple of 4 (e=76 gives a break after 19 groups); otherwise no break
            // is ever written.
            if(e > 0 && d == e)
            {
                a.write("\r\n".getBytes());
                d = 0;
            }
            // Each shift pair takes one 6-bit field of the 24-bit group: <<8>>>26 gives bits
            // 23-18, <<14 gives 17-12, and so on.
            char first = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(b << 8 >>> 26);
            char second = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(b << 14 >>> 26);
            char third;
            // With one byte held (c=1), both third and fourth become '='; with two, only the
            // fourth does.
            if(c < 2)
                third = '=';
            else
                third = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(b << 20 >>> 26);
            char fourth;
            if(c < 3)
                fourth = '=';
            else
                fourth = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(b << 26 >>> 26);
            a.write(first);
            a.write(second);
            a.write(third);
            a.write(fourth);
            d = 4 + d;
            c = 0;
            b = 0;
        }
    }

    public void close()
        throws IOException
    {
        a();
        a.close();
    }

    public void write(int value)
        throws IOException
    {
        // The shift is 16, 8 or 0 for c = 0, 1, 2, so bytes fill the group from the high end; for
        // example 0x41 first becomes 0x410000.
        b = (value & 0xff) << 16 - 8 * c | b;
        c = 1 + c;
        if(c == 3)
            a();
    }

    private OutputStream a;
    private int b;
    private int c;
    private int d;
    private int e;
}
