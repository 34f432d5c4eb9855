package io.fruitful.dorsal.data.eventbus;

/**
 * Logout event
 *
 */
public class LogoutEvent {
}
