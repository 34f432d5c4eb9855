package io.fruitful.dorsal.data.eventbus;

/**
 * Select zone event
 *
 */
public class SelectZoneEvent {
}
