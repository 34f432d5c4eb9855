package io.fruitful.dorsal.data.api.params;

/**
 * Report list filter. timeRange is in hours back from now, 0 meaning all reports (see
 * ReportManager.TimeRange). approved set to true asks for official reports only. Null state, zone
 * or location do not filter; an empty location does not filter either.
 */
public class GetReportListParams extends PagingParam {

    private static final int DEFAULT_PAGE_SIZE = 20;

    private int timeRange;
    private boolean approved;
    private String country;
    private String state;
    private String zone;
    private String location;

    /**
     * All reports, no official-only filter, first page of DEFAULT_PAGE_SIZE.
     */
    public GetReportListParams() {
        super(0, DEFAULT_PAGE_SIZE);
    }

    public GetReportListParams(int timeRange, boolean approved, String state) {
        this();
        this.timeRange = timeRange;
        this.approved = approved;
        this.state = state;
    }

    public int getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(int timeRange) {
        this.timeRange = timeRange;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
