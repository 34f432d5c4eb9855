package io.fruitful.dorsal.data.eventbus;

/**
 * Profile changed event
 *
 */
public class ProfileChangedEvent {
    /**
     * No constructor or setter here assigns this, so it stays null.
     */
    String message;
}
