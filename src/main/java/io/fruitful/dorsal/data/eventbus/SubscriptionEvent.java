package io.fruitful.dorsal.data.eventbus;

/**
 * Subscription event
 *
 */
public class SubscriptionEvent {

}
