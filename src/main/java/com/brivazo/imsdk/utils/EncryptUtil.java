package com.brivazo.imsdk.utils;

import android.util.Base64;

import com.brivazo.hotpatch.BreakPreverified;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

	private static EncryptUtil sEncrypt;
	public static boolean isEncrypt = false;

	public EncryptUtil() {
		try {
			// hotpatch: reference BreakPreverified so the class is not pre-verified
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
	
	public static EncryptUtil instance() {
		if (sEncrypt == null) {
			sEncrypt = new EncryptUtil();
		}
		return sEncrypt;
	}
	
	public String encryptAes(String key) {
		byte[] encode = null;
		String paramKey = SecurityParams.getInstance().getAesKey();
		try {
			SecretKeySpec sks = new SecretKeySpec(paramKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, sks);
			encode = cipher.doFinal(key.getBytes());
		} catch (Exception e) {
			String errorCode = e.toString();
		} 
		
		String returnStr  = "";
		try {
			if (encode != null) {
				returnStr = new String(Base64.encode(encode, Base64.DEFAULT), "UTF-8");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	
		return returnStr;
	}
	
	public String decryptAes(String key) {
		String paramKey = SecurityParams.getInstance().getAesKey();
		byte[] encode = null;
		try {
			SecretKeySpec sks = new SecretKeySpec(paramKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, sks);
			encode = cipher.doFinal(Base64.decode(key, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
		
		String returnStr = "";
		try {
			if (encode != null) {				
				returnStr = new String(encode, "UTF-8");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	
		return returnStr;
	}
}
