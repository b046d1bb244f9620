/*
 * Reads big-endian integers, length-prefixed UTF-8 strings, string lists and string-to-int maps
 * from an in-memory byte array, mirroring IMByteSendStream. Each read advances the one shared
 * position of the underlying ByteArrayInputStream, so callers must read fields in the exact order
 * they were written.
 */
package com.brivazo.improtocol.codec;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMByteRecStream extends ByteArrayInputStream {

    public IMByteRecStream(byte[] b) {
        super(b);
    }

    /**
     * At end of data read() returns -1, which casts to the byte -1, the same value as a real 0xFF
     * byte.
     */
    public byte readByte(){
        return (byte) read();
    }

    /**
     * Returns 0 to 255, or -1 once the data is exhausted.
     */
    public int readUnsignByte(){
        return read();
    }

    /**
     * A negative length or a failed allocation yields an empty array. If fewer than length bytes
     * remain, the tail of the array stays zero.
     */
    public byte[] readBytes(int length) {
        byte[] bytes = null;
        try {
            bytes = new byte[length];
            read(bytes,0,length);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bytes = new byte[0];
        }
        return bytes;
    }

    public int readInt() {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();

        // A missing byte makes read() return -1, whose sign bit survives the OR, so one check
        // covers all four. Bytes 00 00 01 02 give 258.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new IllegalArgumentException("readInt (ch1 | ch2 | ch3 | ch4) < 0");
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
    }

    public short readShort() {
        int ch1 = read();
        int ch2 = read();

        if ((ch1 | ch2) < 0) {
            throw new IllegalArgumentException("readShort (ch1 | ch2) < 0");
        } else {
            // The cast sign-extends: bytes FF FE give -2, not 65534.
            return (short) ((ch1 << 8) + ch2);
        }
    }

    public long readLong() {
        return (((long) read() << 56) + ((long) read() << 48) + ((long) read() << 40)
                + ((long) read() << 32) + ((long) read() << 24) + ((long) read() << 16)
                + ((long) read() << 8) + read());
    }

    public char readChar() {
        return (char) read();
    }


    public double readDouble() {
        throw new IllegalArgumentException("readDouble error");
    }

    public String readString() {
        int stringLenth = readInt();
        return readString(stringLenth);
    }

    public String readString(int length) {
        // A zero length, which writeString emits for null or empty text, decodes to null rather
        // than "".
        if (length <= 0) {
            return null;
        }
        byte[] bytes = readBytes(length);
        return new String(bytes, Charset.forName("UTF-8"));
    }

    public Map<String, Integer> readMap() {
        int mapSize = readInt();
        Map<String,Integer> map = new HashMap<String, Integer>();
        // Each entry is a length-prefixed key followed by a four-byte value; a repeated key keeps
        // the last value.
        for (int index = 0; index < mapSize; index++) {
            String keyString = readString();
            int valueInt = readInt();
            map.put(keyString,valueInt);
        }
        return map;
    }

    public List<String> readList() {
        int listSize = readInt();
        List<String> list = new ArrayList<String>();
        for (int index = 0; index < listSize; index++) {
            String keyString = readString();
            list.add(keyString);
        }
        return list;
    }
}
