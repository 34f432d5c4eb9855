package io.fruitful.dorsal.data.api.params;

/**
 * Free-text search over states, zones and surf spots.
 */
public class SearchByKeywordParam extends PagingParam {
    private String keyword;

    public SearchByKeywordParam() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
