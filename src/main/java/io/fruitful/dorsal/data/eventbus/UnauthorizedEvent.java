package io.fruitful.dorsal.data.eventbus;

/**
 * User is unauthorized event
 *
 */
public class UnauthorizedEvent {
}
