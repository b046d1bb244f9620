/*
 * Reads a response's annotated fields back from an IMByteRecStream by reflection. decode starts at
 * the target's own class, and decodeInto walks serial numbers 1..n. Each field is read as a list
 * through readCollect or as a single value through readValue, which calls decodeInto again for
 * PacketCustomType classes. The stream is consumed strictly in serial order, so field types and
 * numbering must match the sender's write order exactly. In debug mode the inherited logBuff
 * gathers each field's values and is printed as one line per field.
 */
package com.brivazo.improtocol.support;

import android.util.SparseArray;

import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.exception.PacketParseException;
import com.brivazo.improtocol.exception.PacketProtocolException;
import com.brivazo.improtocol.exception.PacketUnSupportTypeException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The counterpart of PacketEncodeSupport: reads a response's PacketSerialized fields from the
 * byte stream in serial order (1..n) and sets them on the response.
 */
public class PacketDecodeSupport extends BaseAnnSupport {

    /**
     * Used here only to name the response class in the unsupported-type error.
     */
    private IMResponse mResponse;

    public PacketDecodeSupport(IMResponse response) {
        super();
        this.mResponse = response;
        initSupportParams();
    }

    public void setResponse(IMResponse response) {
        this.mResponse = response;
        // Rebinding also re-reads the debug switch and empties the log buffer, so one instance can
        // be reused for the next response.
        initSupportParams();
    }

    /**
     * Fills target's fields from the stream. A gap in the serial numbers is a protocol error.
     */
    public void decode(Object target, IMByteRecStream stream) throws PacketProtocolException {
        decodeInto(target, target.getClass(), stream);
    }

    private void decodeInto(Object target, Class clazz, IMByteRecStream stream) {
        // Only fields declared on clazz itself are taken; fields inherited from a superclass are
        // neither read nor set.
        SparseArray<Field> fields = getCorrectOrderFields(clazz.getDeclaredFields());
        // Example: serial ids 1, 2 and 4 give size 3, so i stops at 3, finds no field there and
        // throws; the field numbered 4 is never read.
        for (int i = 1; i <= fields.size(); i++) {
            if (isOpenDebugMode) {
                logBuff.delete(0, logBuff.length());
            }
            Field field = fields.get(i);
            if (field == null) {
                throw new PacketProtocolException("IM请注意：**********Packet Decode Support 解析异常,请查看:\n["
                        + clazz + "] \n类的序列化字段PacketSerialized的序列号是否出现断位，按照[1,n]自增规定添加。");
            }
            PacketSerialized annotation = field.getAnnotation(PacketSerialized.class);
            try {
                Object value;
                if (annotation.isCollect()) {
                    value = readCollect(field.getType(), annotation.argumentType(), stream);
                } else {
                    value = readValue(field.getType(), stream);
                }
                // A primitive field accepts the boxed value that readValue returns.
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new PacketParseException("decode field " + field.getName() + " failed: " + e);
            }
            if (isOpenDebugMode) {
                PLog(" || " + i + "  ||  " + field.getName() + "  ||  " + logBuff + "  ||  ");
            }
        }
    }

    /**
     * Only List, ArrayList and LinkedList targets are accepted, and List gets an ArrayList. The
     * stream holds an int count followed by that many elements of argumentType. Example: count 2
     * followed by two ints gives a two-element ArrayList, and a count of 0 or below gives an empty
     * list. Elements go through readValue, so a list of lists is not supported.
     */
    private Object readCollect(Class type, Class argumentType, IMByteRecStream stream) {
        List list;
        if (type == ArrayList.class || type == List.class) {
            list = new ArrayList();
        } else if (type == LinkedList.class) {
            list = new LinkedList();
        } else {
            throw new PacketUnSupportTypeException("当前Decode的解析集合未找到匹对类型:" + type
                    + ",目前只支持ArrayList,LinkedList两种集合类型");
        }
        int size = stream.readInt();
        if (isOpenDebugMode) {
            logBuff.append("{ size:[").append(size).append("]");
        }
        for (int i = 0; i < size; i++) {
            list.add(readValue(argumentType, stream));
        }
        if (isOpenDebugMode) {
            logBuff.append(" }");
        }
        return list;
    }

    /**
     * The wire form is chosen by the declared Java type, tested in the order below; a type
     * matching none of them throws PacketUnSupportTypeException.
     */
    private Object readValue(Class type, IMByteRecStream stream) {
        Object value;
        if (type == int.class || type == Integer.class) {
            value = stream.readInt();
        } else if (type == long.class || type == Long.class) {
            value = stream.readLong();
        } else if (type == String.class) {
            value = stream.readString();
        } else if (type == double.class || type == Double.class) {
            value = stream.readDouble();
        } else if (type == short.class || type == Short.class) {
            value = stream.readShort();
        } else if (type == byte.class || type == Byte.class) {
            value = stream.readByte();
        } else if (type == char.class || type == Character.class) {
            value = stream.readChar();
        } else if (type == byte[].class) {
            // A byte array is prefixed by its int length, which is read first.
            value = stream.readBytes(stream.readInt());
        } else if (PacketCustomType.class.isAssignableFrom(type)) {
            try {
                // The custom type needs an accessible no-argument constructor; its fields are then
                // read in its own serial order, nested inside the outer stream.
                Object child = type.newInstance();
                decodeInto(child, type, stream);
                value = child;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new PacketParseException("decode custom type " + type + " failed: " + e);
            }
        } else {
            throw new PacketUnSupportTypeException("非集合类型Decode解析未找到匹配类型，请检查" + mResponse.getClass().getName()
                    + "的字段类型:" + type);
        }
        if (isOpenDebugMode) {
            logBuff.append(value);
        }
        return value;
    }
}
