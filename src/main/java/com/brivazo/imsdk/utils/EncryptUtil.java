/*
 * Encrypts and decrypts strings with AES, fetching the key from SecurityParams on every call and
 * carrying ciphertext as Base64 text. A string from encryptAes is meant to go back through
 * decryptAes with the same key.
 */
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
	
	/**
	 * Creates the shared instance on the first call, and later calls return that same object.
	 */
	public static EncryptUtil instance() {
		if (sEncrypt == null) {
			sEncrypt = new EncryptUtil();
		}
		return sEncrypt;
	}
	
	/**
	 * Any failure while setting up the key or encrypting leaves encrypted null, so the caller gets
	 * an empty string instead of an exception.
	 */
	public String encryptAes(String plainText) {
		byte[] encrypted = null;
		String aesKey = SecurityParams.getInstance().getAesKey();
		try {
			SecretKeySpec sks = new SecretKeySpec(aesKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, sks);
			encrypted = cipher.doFinal(plainText.getBytes());
		} catch (Exception e) {
			String errorCode = e.toString();
		} 
		
		String returnStr  = "";
		try {
			if (encrypted != null) {
				// Base64.DEFAULT inserts line breaks into the output, and decoding with the same
				// flag in decryptAes accepts them.
				returnStr = new String(Base64.encode(encrypted, Base64.DEFAULT), "UTF-8");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	
		return returnStr;
	}
	
	/**
	 * Returns null when Base64 decoding or decryption fails, for example with a wrong key or bad
	 * padding. It returns an empty string only if the UTF-8 conversion fails, so callers can tell
	 * the two cases apart.
	 */
	public String decryptAes(String cipherText) {
		String aesKey = SecurityParams.getInstance().getAesKey();
		byte[] decrypted = null;
		try {
			SecretKeySpec sks = new SecretKeySpec(aesKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, sks);
			decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
		
		String returnStr = "";
		try {
			if (decrypted != null) {				
				returnStr = new String(decrypted, "UTF-8");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	
		return returnStr;
	}
}
