package com.lorsabex.utils;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtils {
    /** A unified social credit code: 18 digits or capital letters. */
    private static final Pattern CREDIT_CODE = Pattern.compile("[0-9A-Z]{18}");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Formats an amount in fen as yuan with two decimals. */
    public static String formatPrice(Long fen) {
        return String.format(Locale.CHINA, "%.2f", (fen == null ? 0 : fen) / 100.0);
    }

    /** A new unique id, also used for file names and as the device id when the phone has none. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Hides the middle four digits of a phone number. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isInvalidCreditCode(String code) {
        return code == null || !CREDIT_CODE.matcher(code).matches();
    }
}
