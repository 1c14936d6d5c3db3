/*
 * String helpers plus MD5 hashing: md5String encodes the text as UTF-8, md5 digests the bytes
 * through a fresh MessageDigest, and toHex renders the result as zero-padded lowercase hex.
 */
package com.dalbenex.app.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class HashUtils {

    public static String firstWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Splits on single spaces only, so text that starts with a space yields an empty string.
        return text.split(" ")[0];
    }
    
    public static String capitalizeFirst(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        // Returns only the first character, upper-cased; the rest of the text is not included.
        return String.valueOf(text.charAt(0)).toUpperCase();
    }

    public static String md5String(String str) {
        try {
            return md5(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException exc) {
            throw new RuntimeException("The device lacks UTF-8 support!", exc);
        }
    }

    public static String md5(byte[] input) {
        return digest(input, "md5");
    }

    private static String digest(byte[] input, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.reset();
            digest.update(input);
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException exc) {
            throw new RuntimeException("This device has no SHA-256 algorithm available!");
        }
    }

    public static String toHex(byte[] input) {
        final BigInteger bigInteger = new BigInteger(1, input);
        // Signum 1 keeps the number positive, and a width of two digits per byte keeps leading
        // zeros, so a 16-byte MD5 digest always gives 32 characters.
        return String.format(Locale.US, "%0" + (input.length << 1) + "X",
                bigInteger).toLowerCase(Locale.US);
    }

}
