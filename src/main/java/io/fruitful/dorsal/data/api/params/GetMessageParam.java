/*
 * Page request for one report's messages. Index and size pass through unchanged, with no bounds
 * checking.
 */
package io.fruitful.dorsal.data.api.params;

public class GetMessageParam {

    public GetMessageParam(int reportId, int pageIndex, int pageSize) {
        this.reportId = reportId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
    private int reportId;
    private int pageIndex;
    private int pageSize;
}
