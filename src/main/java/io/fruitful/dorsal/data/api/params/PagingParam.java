/*
 * Paged request bodies extend this class and inherit both fields. A page is addressed by its index
 * together with its size.
 */
package io.fruitful.dorsal.data.api.params;

/**
 * Page position shared by the paged search bodies. pageIndex starts at 0.
 */
public class PagingParam {
    private int pageIndex;
    private int pageSize;

    /**
     * Both fields stay 0 until the setters assign them.
     */
    public PagingParam() {
    }

    public PagingParam(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        // With a size of 20, index 2 asks for items 40 to 59.
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
