/*
 * Converts between an int and a 4-byte big-endian array; each method reverses the other.
 */
package com.brivazo.imutils;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 字节处理相关类
 */
public class ByteUtil {

	public ByteUtil() {
		try {
			// hotpatch: reference BreakPreverified so the class is not pre-verified
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
	
	public static byte[] intToBytes(int value) 
	{ 
	    byte[] src = new byte[4];  
	    for(int i = 0; i < 4; i++){
		    int offset = (3 - i) * 8;
		    // The byte cast keeps the low 8 bits of each shift, so 258 (0x102) becomes {0, 0, 1,
		    // 2}.
		    src[i] = (byte) ((value >> offset ));
	    }
	    return src;
	}
	
	/**
	 * Masking with 0xff stops negative bytes from sign-extending. The array needs at least four
	 * elements.
	 */
	public static int byteArray2int(byte[] array){
		return   ((array[0] & 0xff) << 24)
				+((array[1] & 0xff) << 16)
				+((array[2] & 0xff) << 8)
				+(array[3] & 0xff);
	}
}
