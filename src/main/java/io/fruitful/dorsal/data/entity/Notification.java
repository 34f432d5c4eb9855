package io.fruitful.dorsal.data.entity;

/**
 * Payload of a push message, parsed from the JSON string in the "extra" key. type is "message",
 * "subscription" or a report alert; reportId is null when the payload has none.
 */
public class Notification {

    private String type;
    private Integer reportId;

    public String getType() {
        return type;
    }

    public Integer getReportId() {
        return reportId;
    }
}
