package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.SearchSurfSpotParams;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.login.ProfileManager;

import rx.Observable;

/**
 * Lists for the filter popup. Every list is handed out as ResponseList<Object>, so one adapter
 * can show states, zones and surf spots alike.
 */
public class StaticDataManager {

    /**
     * Same numbering as the filter types of FilterViewModel.
     */
    private static final int FILTER_STATE = 0;
    private static final int FILTER_ZONE = 1;

    /**
     * Surf spots are not paged in the filter, so one page of this size is asked for.
     */
    private static final int SURF_SPOT_PAGE_SIZE = 100;

    private Api api;

    public StaticDataManager(Api api) {
        this.api = api;
    }

    /**
     * The id names the parent: a country id for states, a state id for zones. Any other type
     * throws.
     */
    public Observable<ResponseList<Object>> getObjectFilters(int type, String parentId) {
        switch (type) {
            case FILTER_STATE:
                return asObjects(api.getStatesOfCountry(Integer.valueOf(parentId)));
            case FILTER_ZONE:
                return asObjects(api.getZonesOfState(parentId));
        }
        throw new UnsupportedOperationException();
    }

    public Observable<ResponseList<Object>> searchZoneByName(SearchZoneParams params) {
        return asObjects(api.searchZoneByName(params));
    }

    /**
     * Surf spots of the profile country under the given state and zone. Either name may be null,
     * which leaves that level unfiltered.
     */
    public Observable<ResponseList<Object>> getSurfSpotList(String stateName, String zoneName) {
        SearchSurfSpotParams params = new SearchSurfSpotParams();
        Country country = ProfileManager.getInstance().getCountry();
        if (country != null) {
            params.setCountry(country.getName());
        }
        params.setState(stateName);
        params.setZone(zoneName);
        params.setLocation("");
        params.setPageIndex(0);
        params.setPageSize(SURF_SPOT_PAGE_SIZE);
        return asObjects(api.searchSurfSport(params));
    }

    /**
     * Only the declared item type changes; the envelope and its items are passed on as they are.
     */
    @SuppressWarnings("unchecked")
    private static <T> Observable<ResponseList<Object>> asObjects(Observable<ResponseList<T>> source) {
        return source.map(response -> (ResponseList<Object>) (ResponseList<?>) response);
    }
}
