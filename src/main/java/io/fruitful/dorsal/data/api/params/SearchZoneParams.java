package io.fruitful.dorsal.data.api.params;

/**
 * Zone lookup by name within a country and state. A null name lists every zone of the state.
 */
public class SearchZoneParams extends PagingParam {
    private String name;
    private String country;
    private String state;

    public SearchZoneParams(String name, String country, int pageIndex, int pageSize, String state) {
        super(pageIndex, pageSize);
        this.name = name;
        this.country = country;
        this.state = state;
    }
}
