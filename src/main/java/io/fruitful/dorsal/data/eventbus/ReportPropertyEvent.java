/*
 * Has the same shape as ReportDirectionEvent: an int property type and a property name, fixed by
 * the constructor and read through getters.
 */
package io.fruitful.dorsal.data.eventbus;

/**
 * Report property fields changed event
 *
 */
public class ReportPropertyEvent {
    int propertyType;
    String reportPropertyName;

    public ReportPropertyEvent(int propertyType, String reportPropertyName) {
        this.propertyType = propertyType;
        this.reportPropertyName = reportPropertyName;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public String getReportPropertyName() {
        return reportPropertyName;
    }
}
