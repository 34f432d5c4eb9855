/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hexadecimal, two
 * characters per byte.
 */
package io.fruitful.dorsal.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cipher {
    public static String md5(String pString) throws UnsupportedEncodingException {
        StringBuffer hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(pString.getBytes("UTF-8"));
            hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // & binds tighter than |, so each byte becomes a value from 0x100 to 0x1FF that
                // always prints as three hex digits; dropping the first keeps a zero-padded pair,
                // e.g. 0x0A gives "10a" and then "0a".
                hexString.append(Integer.toHexString(0xFF & hash[i] | 0x100).substring(1, 3));
            }
        } catch (NoSuchAlgorithmException e) {

        }

        return hexString.toString();
    }
}
