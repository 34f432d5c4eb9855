/*
 * Carries a message count on the event bus, stored in the public field named reportCount.
 */
package io.fruitful.dorsal.data.eventbus;

public class MyMessageCountingEvent {
    public MyMessageCountingEvent(int messageCount) {
        this.reportCount = messageCount;
    }

    public int reportCount;
}
