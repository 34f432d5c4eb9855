package io.fruitful.dorsal.ui;

import java.util.regex.Pattern;

public class Constants {

    /**
     * Location text in the form "state - zone - location", for example "NSW - Sydney - Bondi". The
     * parts are groups 1 to 3 and are split at a dash with spaces on both sides, so names such as
     * "Saint-Denis" stay whole; everything after the second separator is the location.
     */
    public static final Pattern REGEX_ADDRESS_LOCATION =
            Pattern.compile("^\\s*(.+?)\\s+-\\s+(.+?)\\s+-\\s+(.+?)\\s*$");

    /**
     * The app languages offered in the settings.
     */
    public enum Language {
        ENGLISH,
        FRENCH
    }
}
