/*
 * Writes big-endian integers, length-prefixed UTF-8 strings and string-to-int maps into a growable
 * in-memory buffer, producing the layout IMByteRecStream reads. The header and entity encoders
 * call these writers in a fixed field order. writeSendStream appends the bytes of one finished
 * stream to another.
 */
package com.brivazo.improtocol.codec;

import android.text.TextUtils;

import com.brivazo.imutils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public class IMByteSendStream extends ByteArrayOutputStream {

    public IMByteSendStream() {
        super();
    }

    public IMByteSendStream(int size) {
        super(size);
    }

    public void writeByte(int value) {
        write(value);
    }

    @Override
    public void writeBytes(byte[] bytes) {
        // Null or empty arrays throw IllegalArgumentException, so callers with possibly empty data
        // must check first.
        if (null != bytes && bytes.length > 0) {
            try {
                write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("writeBytes bs size < 0");
        }
    }

    public void writeInt(int value) {
        //1byte = 8bit ,int = 4byte = 32 bit
        byte byte1 = (byte) (value >> 24 & 0xFF);
        byte byte2 = (byte) (value >> 16 & 0xFF);
        byte byte3 = (byte) (value >> 8 & 0xFF);
        byte byte4 = (byte) (value & 0xFF);

        // Most significant byte first: 258 becomes 00 00 01 02.
        byte[] bytes = {byte1, byte2, byte3, byte4};

        try {
            write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //short写入
    public void writeShort(short value) {
        byte byte1 = (byte) (value >> 8 & 0xFF);
        byte byte2 = (byte) (value & 0xFF);

        write(byte1);
        write(byte2);
    }

    public void writeString(String value) {
        // Null and "" both write a zero length and no bytes, which IMByteRecStream.readString
        // turns back into null.
        if (TextUtils.isEmpty(value)) {
            writeInt(0);
        } else {
            byte[] bytes = value.getBytes(Charset.forName("UTF-8"));
            // The length counts UTF-8 bytes, not characters.
            int length = bytes.length;
            writeInt(length);
            if (length > 0) {
                writeBytes(bytes);
            }
        }
    }

    //char写入
    public void writeChar(char value) {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so chars above 255 lose their
        // high byte.
        write(value);
    }

    public void writeDouble(double value) {
        throw new IllegalArgumentException("writeDouble error");
    }

    //long写入
    public void writeLong(long value) {
        // Index 0 writes the top byte (shift 56) and index 7 the lowest, giving big-endian order.
        for (int index = 0; index < 8; index++) {
            write((byte) (value >> ((7 - index) * 8) & 0xFF));
        }
    }

    public void writeMap(Map<String, Integer> map) {
        if (null == map) {
            writeInt(0);
            return;
        }
        //map size
        int size = map.size();
        writeInt(size);
        // Entries follow the map's iteration order; a null value throws NullPointerException when
        // unboxed.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();
            writeString(key);
            writeInt(value);
        }
    }

    /**
     * 写入子类或其它序列化信息为IMByteSendStream的请求
     *
     * @param sendStream
     */
    public void writeSendStream(IMByteSendStream sendStream) {
        // A null stream is logged and skipped, leaving this stream unchanged.
        if (null == sendStream) {
            Logger.e("IMByteSendStream", "writeSendStream# sendStream Illegal");
            return;
        }
        try {
            sendStream.writeTo(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
