/*
 * Adapts a ByteSource to ByteStream: reads copy out of the source's current buffer using their own
 * cursor, and writes go straight to the source.
 */
package app.stream;

import app.core.io.ByteSource;

import com.brivazo.hotpatch.BreakPreverified;

public class MemoryBufferStream
        extends ByteStream {
    private ByteSource source;
    private int readPos;

    public MemoryBufferStream(ByteSource bs) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.source = bs;
    }


    @Override
    public int read(byte[] b, int offset, int length) {

        // The buffer and the readable end, source.getLength(), are fetched on each call, so the
        // cap uses the source's length at that moment. readPos only grows and is never reset.
        byte[] buffer = this.source.getBuffer();
        int toRead = length;
        if (toRead > this.source.getLength() - this.readPos) {
            toRead = this.source.getLength() - this.readPos;
        }
        if (toRead > 0) {
            System.arraycopy(buffer, this.readPos, b, offset, toRead);
            this.readPos += toRead;
        }
        return toRead;
    }


    @Override
    public void write(byte[] buffer, int offset, int count) {
        this.source.write(buffer, offset, count);
    }
}
