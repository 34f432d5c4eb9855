package io.fruitful.dorsal.data.eventbus;

/**
 * User is finish subscription event
 *
 */
public class FinishSubscriptionEvent {
}
