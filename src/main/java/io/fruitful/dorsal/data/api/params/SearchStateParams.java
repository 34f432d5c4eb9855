package io.fruitful.dorsal.data.api.params;

/**
 * State lookup by name within a country. A null country searches every country.
 */
public class SearchStateParams extends PagingParam {
    private String name;
    private String country;

    public SearchStateParams(String name, String country, int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
        this.name = name;
        this.country = country;
    }
}
