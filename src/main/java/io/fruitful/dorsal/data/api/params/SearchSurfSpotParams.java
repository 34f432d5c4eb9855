package io.fruitful.dorsal.data.api.params;

/**
 * Surf spot search by country, state, zone and location name. Null fields are left out of the
 * JSON body, so they do not filter.
 */
public class SearchSurfSpotParams extends PagingParam {
    private String country;
    private String state;
    private String zone;
    private String location;

    public SearchSurfSpotParams() {
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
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
