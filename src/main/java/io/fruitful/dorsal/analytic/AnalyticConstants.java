/*
 * Labels that Analytic sends to Firebase as action (content type) or item name values. The strings
 * are logged exactly as written, so editing a value changes what appears in the analytics data
 * rather than just a code name.
 */
package io.fruitful.dorsal.analytic;

public class AnalyticConstants {
    public static final String ADD_REPORT = "Add Report";
    public static final String ADD_REPORT_COMPLETED = "Add report completed";
    /**
     * Analytic uses ACTION_SCREEN and ACTION_CLICK as actions, and uses OPEN_APP as the action for
     * app opens.
     */
    public static final String ACTION_SCREEN = "Screen";
    public static final String ACTION_CLICK = "Click";
    public static final String OPEN_APP = "OpenApp";
    public static final String MAP_LIST_TOGGLE = "Map/List toggle";
    public static final String SEARCH_TOGGLE = "Search toggle";
    public static final String ZONE_TOGGLE = "Zone toggle";
    public static final String LOCATION_TOGGLE = "Location toggle";
    public static final String REGION_TOGGLE = "Region toggle";
    public static final String DATE_TOGGLE = "Date toggle";

    /**
     * REPORT_DETAIL is the item name for report screens, and SUBSCRIPTION is the item name for the
     * subscribe click.
     */
    public static final String LISTING = "Listing";
    public static final String REPORT_DETAIL = "Report Details";
    public static final String LISTING_TYPE_MAP = "Map";
    public static final String LISTING_TYPE_LIST = "List";

    public static final String AD_TYPE_BANNER = "Banner";
    public static final String AD_TYPE_FULL_SCREEN = "Interstitial";
    public static final String REPORT_LIST = "Report List";
    public static final String CREATE_REPORT = "Create Report";
    public static final String REGION = "Region";
    public static final String SUBSCRIPTION = "Subscription";

    public static final String PROFILE = "Profile";
    public static final String SETTING = "Setting";
    public static final String FAQ = "FAQ";
    public static final String SUBSCRIPTION_PAID = "Subscription Paid";

    public static final String VIEW_ADS = "View Ads";
    public static final String SHARE = "Share";
    public static final String LOGIN = "Login";
    public static final String HOME = "Home";
    public static final String SEARCH = "Search";
}
