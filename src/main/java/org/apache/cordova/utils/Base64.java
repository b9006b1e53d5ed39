/*
 * Wraps java.util.Base64's basic encoder and decoder. The output has no line breaks, and invalid
 * input makes decode throw.
 */
package org.apache.cordova.utils;

/**
 * DES 使用的 Base64 编解码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String str) {
        return java.util.Base64.getDecoder().decode(str);
    }
}
