/*
 * Builds the large profile picture address for a Facebook user id.
 */
package io.fruitful.dorsal.common.utils;

public class FacebookImageHelper {
    public static String avatarUrl(String facebookId) {
        return "http://graph.facebook.com/" + facebookId  + "/picture?type=large";
    }
}
