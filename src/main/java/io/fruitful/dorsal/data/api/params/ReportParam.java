/*
 * Report search query with location, state, zone and shark-type filters plus paging. No
 * constructor sets approved, so it stays false.
 */
package io.fruitful.dorsal.data.api.params;

public class ReportParam {
    private String location;
    private String state;
    private String zone;
    private String typeOfShark;
    private int pageIndex;
    private int pageSize;
    private boolean approved;
    private int accountId;

    public ReportParam(String location, String state, String zone, String typeOfShark, int pageIndex, int pageSize, int accountId) {
        // Delegates to the six-argument constructor, then adds the account id. Built without it,
        // accountId stays 0.
        this(location, state, zone, typeOfShark, pageIndex, pageSize);
        this.accountId = accountId;
    }

    public ReportParam(String location, String state, String zone, String typeOfShark, int pageIndex, int pageSize) {
        this.location = location;
        this.state = state;
        this.zone = zone;
        this.typeOfShark = typeOfShark;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;

    }
}
