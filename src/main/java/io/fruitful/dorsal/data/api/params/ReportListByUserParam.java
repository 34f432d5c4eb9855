/*
 * Paged query for one account's reports. The constructor takes pageSize before pageIndex.
 */
package io.fruitful.dorsal.data.api.params;

public class ReportListByUserParam {
    private int accountId;
    private int pageSize;
    private int pageIndex;

    /**
     * Leaves all three ints at 0.
     */
    public ReportListByUserParam() {
    }

    public ReportListByUserParam(int accountId, int pageSize, int pageIndex) {
        this.accountId = accountId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }
}
