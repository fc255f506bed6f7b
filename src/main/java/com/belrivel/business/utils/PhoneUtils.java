package com.belrivel.business.utils;

/**
 * Masks the middle of a phone number or user name: 13812345678 -> 138****5678.
 */
public class PhoneUtils {

    public static String getAsteriskPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        int len = phone.length();
        if (len >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(len - 4);
        }
        if (len >= 3) {
            StringBuilder sb = new StringBuilder().append(phone.charAt(0));
            for (int i = 1; i < len - 1; i++) {
                sb.append('*');
            }
            return sb.append(phone.charAt(len - 1)).toString();
        }
        return len == 2 ? phone.charAt(0) + "*" : "*";
    }
}
