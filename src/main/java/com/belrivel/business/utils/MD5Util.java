package com.belrivel.business.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Lower-case hex MD5 of a string (UTF-8 bytes when no charset is named).
 */
public class MD5Util {

    public static String MD5Encode(String origin, String charsetname) {
        try {
            Charset charset = (charsetname == null || charsetname.isEmpty())
                    ? StandardCharsets.UTF_8 : Charset.forName(charsetname);
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
