/*
 * Base for the byte streams: subclasses supply read and write and may override the cursor queries.
 * By default, remaining reports -1, position reports 0, getBuffer returns no buffer, and skip does
 * nothing. readFully loops over read until the requested count arrives.
 */
package app.stream;

import com.brivazo.hotpatch.BreakPreverified;

public abstract class ByteStream {
    public ByteStream() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public abstract int read(byte[] buffer, int offset, int length);

    public abstract void write(byte[] buffer, int offset, int length);

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public int remaining() {
        return -1;
    }

    public void skip(int count) {
    }

    public byte[] getBuffer() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    /**
     * Keeps calling read until length bytes are in b, and a read of 0 or less throws. Asking for 8
     * and getting 5 then 0 reports that only 5 bytes arrived. A length of 0 returns 0 without
     * reading.
     */
    public int readFully(byte[] b, int offset, int length)
            throws RemoteClosedException {
        int toRead = length;
        int pos = 0;
        while (pos < toRead) {
            int read = read(b, offset + pos, toRead - pos);
            if (read <= 0) {
                throw new RemoteClosedException("Cannot read. Remote side has closed. Tried to read " + toRead + " bytes, but only got " + pos + " bytes.");
            }
            pos += read;
        }
        return pos;
    }
}
