// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): number formatting, as the library's utils.Utils.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;

public final class Utils {
    private Utils() {
    }

    /**
     * The number rounded half-up to digitCount decimals, with ',' as the decimal mark and, when
     * separateThousands is set, '.' between groups of three digits, as the library writes it.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        if (Float.isNaN(number) || Float.isInfinite(number)) {
            return String.valueOf(number);
        }
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), BigDecimal.ROUND_HALF_UP);
        boolean negative = rounded.signum() < 0;
        String plain = rounded.abs().toPlainString();
        String whole = plain;
        String fraction = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            whole = plain.substring(0, dot);
            fraction = plain.substring(dot + 1);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (separateThousands && i > 0 && (whole.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(whole.charAt(i));
        }
        if (fraction.length() > 0) {
            out.append(',').append(fraction);
        }
        return (negative ? "-" : "") + out;
    }
}
