/*
 * Carries one Report to event bus subscribers; the reference is fixed when the event is built.
 */
package io.fruitful.dorsal.data.eventbus;

import io.fruitful.dorsal.data.entity.Report;

public class UpdateReportEvent {
    private Report report;

    public UpdateReportEvent(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }
}
