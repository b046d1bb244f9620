/*
 * Fixed integer codes, one through seven, naming failure kinds such as send timeouts, encode or
 * decode errors and null or illegal results.
 */
package com.brivazo.imbase.conn.callback;

public class ErrorCode {

	public static final int SOCKET_DISABLED = 1;
	public static final int SEND_TIMEOUT = 2;
	public static final int ENCODE_EXCEPTION = 3;
	public static final int DECODE_EXCEPTION = 4;
	public static final int RESULT_NULL = 5;
	public static final int RESULT_ILLEGAL = 6;
	public static final int PARAMS_ERROR = 7;
	
}
