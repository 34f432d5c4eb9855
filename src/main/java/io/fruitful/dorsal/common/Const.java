/*
 * Shared constants: page size, click throttle and debounce intervals, a notification action with
 * two priorities, distance thresholds and encounter type labels.
 */
package io.fruitful.dorsal.common;

public class Const {
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final long DEFAULT_THROTTLE_FIRST_CLICK_TIME = 2000;

    public static final long DEFAULT_DEBOUNCE_TIME = 500;

    public static final String NOTIFICATION_ACTION = "io.fruitful.dorsal.messageaction";
    public static final int NOTIFICATION_MESSAGE_PRIORITY = 10;
    public static final int NOTIFICATION_UNREAD_MESSAGE_PRIORITY = 5;

    /**
     * The three distance thresholds rise from level 0 to level 2.
     */
    public static final float DISTANCE_LEVEL0 = 10;
    public static final float DISTANCE_LEVEL1 = 10000;
    public static final float DISTANCE_LEVEL2 = 100000;

    public static class TypeOfEncounter {
        public static final String BITE = "Bite";
        public static final String ATTACK = "Attack";
    }
}
