/*
 * Carries a report count on the event bus in the public field reportCount.
 */
package io.fruitful.dorsal.data.eventbus;

public class MyReportCountingEvent {
    public MyReportCountingEvent(int reportCount) {
        this.reportCount = reportCount;
    }

    public int reportCount;
}
