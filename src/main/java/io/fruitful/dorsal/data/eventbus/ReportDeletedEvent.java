/*
 * Carries the id of a deleted report in the public field reportId.
 */
package io.fruitful.dorsal.data.eventbus;

/**
 * Report is deleted
 *
 */
public class ReportDeletedEvent {
    public ReportDeletedEvent(int reportId) {
        this.reportId = reportId;
    }

    public int reportId;
}
