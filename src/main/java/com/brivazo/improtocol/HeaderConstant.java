/*
 * Holds fixed header values: a char constant, version 200, flag and reserved values of 0, and a
 * header length of 36 bytes.
 */
package com.brivazo.improtocol;

public class HeaderConstant {

    public  final static char PROTOCOL_ERROR = (char)48;

    public static final int PROTOCOL_VERSION = 200;

    public static final int PROTOCOL_FLAG = 0;
    /**
     * 保留字
     */
    public static final int PROTOCOL_RESERVED = 0;

    /**
     * Header Bytes Length
     */
    public static final int PROTOCOL_HEADER_LENGTH = 36;

}
