/*
 * Hashes a password with MD5 and writes each of the 16 digest bytes as two hex digits, giving a
 * 32-character string.
 */
package com.lorsabex.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash a password travels as: MD5 of its UTF-8 bytes, in lower-case hex.
 */
public class PasswordEncoder {
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned and %02x pads it to two digits: byte
                // -1 becomes ff, byte 10 becomes 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
