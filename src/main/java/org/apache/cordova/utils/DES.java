/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, turning ciphertext into
 * Base64 text and back. encryptDES and decryptDES undo each other only when both are given the
 * same key string and run with the same default charset, since both convert between text and bytes
 * with it. Both use the fixed IV in iv, so the same plaintext and key always give the same
 * ciphertext. Empty input returns an empty result without touching the cipher. main runs one
 * encrypt-then-decrypt pass on a sample JSON string.
 */
package org.apache.cordova.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密方法
 */
public class DES {
	/**
	 * Eight bytes, the DES block size, which CBC mode needs for its IV; both methods read it and
	 * neither changes it.
	 */
	private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 };

	// 加密
	public static String encryptDES(String encryptString, String encryptKey)
			throws Exception {
		String result="";
		// Empty plaintext returns "" instead of a padded block; a null argument throws
		// NullPointerException here.
		if(encryptString.equals("")){
			result = "";
		}else{
		
		IvParameterSpec zeroIv = new IvParameterSpec(iv);
		// The key string's default-charset bytes are the raw DES key, so the decrypting side must
		// pass the identical string.
		SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
		// PKCS5 padding always adds 1 to 8 bytes, so n plaintext bytes become (n/8+1)*8 bytes: 5
		// bytes give 8, and exactly 8 bytes give 16.
		byte[] encryptedData = cipher.doFinal(encryptString.getBytes());

		result = (Base64.encode(encryptedData));
		}
		return result;
	}

	// 解密
	public static String decryptDES(String decryptString, String decryptKey)
			throws Exception {
		String result="";
		// Mirrors the encrypt side: "" decrypts to "" without any Base64 decoding, and null throws
		// NullPointerException.
		if(decryptString.equals("")){
			result = "";
		}else {
			byte[] byteMi = Base64.decode(decryptString);
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes(), "DES");
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
			// A wrong key or altered ciphertext usually fails the padding check and throws, and
			// the exception passes straight to the caller.
			byte decryptedData[] = cipher.doFinal(byteMi);

			// Decodes with the platform default charset, matching the getBytes call in encryptDES.
			result = (new String(decryptedData));
			}
		return result;
	}

	// 测试方法
	public static void main(String[] args) throws Exception {
		String userInfo = "{\"name\":\"\u00e9\u2122\ufffd\u00e6\u2014\u00b6\u00e6\u0160\u00a2\u00e8\u00b4\u00ad\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\",\"ylUrl\":null,\"subjectPicUrl\":\"http://203.0.113.10/pic/E166C7AB-96F3-42C5-B3FE-15F467D5E065.jpg\",\"detailDesc\":\"<p>\r\n\t\u00e7\u2122\u00be\u00e5\u00ae\u00b6\u00e5\u00a5\u00bd\u00e5\u201c\ufffd\u00e7\u2030\u01522015\u00e6\u02dc\u00a5\u00e5\u00a4\ufffd\u00e6\u00ac\u00be95\u00e6\u0160\u02dc\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\u00ef\u00bc\u02c6\u00e4\u00b8\u0153\u00e6\u2013\u00b9\u00e5\u2022\u2020\u00e5\u017d\u00a62f\u00ef\u00bc\u2030</p>\",\"campNewId\":\"2959\",\"beginTime\":\"2015-03-15\",\"shortDesc\":\"\u00e7\u2122\u00be\u00e5\u00ae\u00b6\u00e5\u00a5\u00bd\u00e5\u201c\ufffd\u00e7\u2030\u01522015\u00e6\u02dc\u00a5\u00e5\u00a4\ufffd\u00e6\u00ac\u00be95\u00e6\u0160\u02dc\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\u00ef\u00bc\u02c6\u00e4\u00b8\u0153\u00e6\u2013\u00b9\u00e5\u2022\u2020\u00e5\u017d\u00a62f\u00ef\u00bc\u2030\",\"conDesc\":\"\u00e7\u2122\u00be\u00e5\u00ae\u00b6\u00e5\u00a5\u00bd\u00e5\u201c\ufffd\u00e7\u2030\u01522015\u00e6\u02dc\u00a5\u00e5\u00a4\ufffd\u00e6\u00ac\u00be95\u00e6\u0160\u02dc\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\u00ef\u00bc\u02c6\u00e4\u00b8\u0153\u00e6\u2013\u00b9\u00e5\u2022\u2020\u00e5\u017d\u00a62f\u00ef\u00bc\u2030\",\"pcDetailUrlList\":[],\"couponList\":[{\"couponTemplateId\":\"736\",\"couponName\":\"\u00e7\u2122\u00be\u00e8\ufffd\u201d\u00e8\u201a\u00a1\u00e4\u00bb\u00bd0315\u00e7\u2122\u00be\u00e5\u00ae\u00b6\u00e5\u00a5\u00bd\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\u00ef\u00bc\u02c6app\u00ef\u00bc\u2030\",\"couponDesc\":\"\u00e7\u2122\u00be\u00e5\u00ae\u00b6\u00e5\u00a5\u00bd\u00e5\u201c\ufffd\u00e7\u2030\u01522015\u00e6\u02dc\u00a5\u00e5\u00a4\ufffd\u00e6\u00ac\u00be95\u00e6\u0160\u02dc\u00e4\u00bc\u02dc\u00e6\u0192\u00a0\u00e5\u02c6\u00b8\",\"offsetAmount\":\"10\",\"couponType\":\"\u00e6\u0160\u00b5\u00e7\u201d\u00a8\u00e5\u02c6\u00b8\",\"couponPicUrl\":\"http://203.0.113.10/pic/736_logo.jpg\",\"couponStatus\":\"\u00e5\u00b7\u00b2\u00e4\u00bd\u00bf\u00e7\u201d\u00a8\",\"effectDays\":0,\"enableTimeFrom\":\"2015-03-11 00:00:00.0\",\"enableTimeTo\":\"2015-03-29 00:00:00.0\",\"couponListUrl\":\"null\",\"couponDetailUrl\":\"null\",\"waitDays\":0,\"issueNum\":\"0\",\"validType\":\"0\",\"produceNum\":\"100\",\"couponStatusId\":\"3\"}],\"detailUrlList\":[],\"endTime\":\"2015-03-29\"}";
		// Encrypts the sample with the same literal key later used to decrypt it, so the two
		// printed lines can be compared.
		String Miwen = DES.encryptDES(userInfo, "KEY_HERE");
		System.out.println("\u00e6\u02dc\u017d\u00e6\u2013\u2021\u00ef\u00bc\u0161" + userInfo);
		System.out.println("\u00e8\u00a7\u00a3\u00e5\u00af\u2020\u00e5\ufffd\u017d\u00ef\u00bc\u0161" + DES.decryptDES(Miwen, "KEY_HERE"));
	}

}
