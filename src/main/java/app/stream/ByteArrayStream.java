/*
 * Reads bytes from a caller-supplied array between a start position and an exclusive limit, moving
 * a cursor forward; writing always throws. wrap or setBuffer must run before read, remaining or
 * getBuffer, because data starts out null.
 */
package app.stream;

import com.brivazo.hotpatch.BreakPreverified;

public final class ByteArrayStream
        extends ByteStream {
    private int position;
    private byte[] data;
    private int limit;

    public ByteArrayStream() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Copies at most remaining() bytes and returns the count. After wrapping 10 bytes, read(b, 0,
     * 4) returns 4 and leaves 6; a later read(b, 0, 8) returns 6. A zero or negative length is
     * returned unchanged and nothing is copied.
     */
    public int read(byte[] b, int offset, int length) {
        int availableLength = remaining();

        if (length > availableLength) {
            length = availableLength;
        }

        if (length > 0) {
            System.arraycopy(this.data, this.position, b, offset, length);
            skip(length);
        }
        return length;
    }

    /**
     * position is not clamped here, so remaining() simply reflects whatever offset is added.
     */
    public void skip(int offset) {
        this.position += offset;
    }

    public void write(byte[] b, int offset, int length) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    public void wrap(byte[] data) {
        setBuffer(data, 0, data.length);
    }

    /**
     * limit is offset plus length, so setBuffer(d, 2, 5) makes indices 2 through 6 readable and
     * starts the cursor at 2.
     */
    public void setBuffer(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.limit = (offset + length);
    }

    public int getPosition() {
        return this.position;
    }

    public int remaining() {
        return this.limit - this.position;
    }

    public byte[] getBuffer() {
        return this.data;
    }
}
