/*
 * Carries an int property type and a property name, both set in the constructor. Only getters are
 * public, though the package-private fields can be changed from within this package.
 */
package io.fruitful.dorsal.data.eventbus;

/**
 * Report direction changed event
 *
 */

public class ReportDirectionEvent {
    int propertyType;
    String reportPropertyName;

    public ReportDirectionEvent(int propertyType, String reportPropertyName) {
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
