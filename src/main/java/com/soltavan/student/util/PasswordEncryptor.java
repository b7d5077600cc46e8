/*
 * Static MD5 hashing of passwords into 32 hex characters.
 */
package com.soltavan.student.util;

import java.security.MessageDigest;

/**
 * Passwords travel as the lowercase hex MD5 of their UTF-8 bytes.
 */
public class PasswordEncryptor {

	public static String encrypt(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so -1 prints as ff
				// rather than ffffffff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
