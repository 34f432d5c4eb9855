package io.fruitful.dorsal.data.eventbus;

/**
 * Show Subscription dialog event
 *
 */
public class ShowSubscriptionDialogEvent {
}
