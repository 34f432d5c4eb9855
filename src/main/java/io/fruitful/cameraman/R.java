package io.fruitful.cameraman;

/**
 * Application Resources
 */
public final class R {
    private R() {}

    /**
     * Resource value as string
     */
    public static final class string {
        private string() {}

        public static final int app_name = 0x7F0F002E;
    }

    /**
     * Resource value as Style theme
     */
    public static final class style {
        private style() {}

        public static final int Theme_Transparent = 0x7F1001CF;
    }

    /**
     * Resource value as Xml
     */
    public static final class xml {
        private xml() {}

        public static final int paths = 0x7F120005;
    }
}
