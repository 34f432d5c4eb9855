package io.fruitful.dorsal.data.eventbus;

/**
 * Change country event
 *
 */
public class ChangeCountryEvent {
}
