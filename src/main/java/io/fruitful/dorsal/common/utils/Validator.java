package io.fruitful.dorsal.common.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

public class Validator {

    /**
     * An optional leading "+", then digits with optional spaces, dots, dashes or brackets between
     * them.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^\\+?[0-9][0-9 .()\\-]*[0-9]$");
    private static final int PHONE_MIN_DIGITS = 6;
    private static final int PHONE_MAX_DIGITS = 15;

    /**
     * Surrounding spaces are ignored; otherwise the text must be one address such as
     * "name@example.com".
     */
    public static boolean validEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A number in PHONE_NUMBER form with 6 to 15 digits (15 is the international maximum).
     * Surrounding spaces are ignored.
     */
    public static boolean validPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        String trimmed = phone.trim();
        if (!PHONE_NUMBER.matcher(trimmed).matches()) {
            return false;
        }
        int digits = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            if (Character.isDigit(trimmed.charAt(i))) {
                digits++;
            }
        }
        return digits >= PHONE_MIN_DIGITS && digits <= PHONE_MAX_DIGITS;
    }
}
