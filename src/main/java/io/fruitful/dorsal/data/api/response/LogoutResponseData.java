/*
 * Empty payload type for a logout reply; it carries no fields.
 */
package io.fruitful.dorsal.data.api.response;

public class LogoutResponseData {

    public LogoutResponseData() {
    }
}
