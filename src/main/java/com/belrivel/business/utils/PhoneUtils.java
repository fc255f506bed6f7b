package com.belrivel.business.utils;

/**
 * Masks the middle of a phone number: 13812345678 -> 138****5678 (an empty one stays empty).
 */
public class PhoneUtils {

    public static String getAsteriskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
