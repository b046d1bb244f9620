package app.core.io;

/**
 * A growable in-memory byte buffer: writes append, and the first getLength() bytes of
 * getBuffer() hold what was written.
 */
public class ByteSource {
    private byte[] buffer;
    private int length;

    public ByteSource() {
        this(64);
    }

    public ByteSource(int initialCapacity) {
        buffer = new byte[Math.max(1, initialCapacity)];
    }

    /** The backing array; only the first getLength() bytes are data. */
    public byte[] getBuffer() {
        return buffer;
    }

    public int getLength() {
        return length;
    }

    public void write(byte[] b, int offset, int count) {
        if (count <= 0) {
            return;
        }
        if (length + count > buffer.length) {
            byte[] bigger = new byte[Math.max(buffer.length * 2, length + count)];
            System.arraycopy(buffer, 0, bigger, 0, length);
            buffer = bigger;
        }
        System.arraycopy(b, offset, buffer, length, count);
        length += count;
    }
}
