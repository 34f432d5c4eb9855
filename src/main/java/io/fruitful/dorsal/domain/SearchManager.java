package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.FindNearestSurfSpotParams;
import io.fruitful.dorsal.data.api.params.SearchByKeywordParam;
import io.fruitful.dorsal.data.api.params.SearchStateParams;
import io.fruitful.dorsal.data.api.params.SearchSurfSpotParams;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin wrapper over the surf spot, state and zone searches; every call returns the Api observable
 * unchanged.
 */
public class SearchManager {

    private Api api;

    @Inject
    public SearchManager(Api api) {
        this.api = api;
    }

    /**
     * Filters by country, state, zone and location, one page at a time.
     */
    public Observable<ResponseList<SurfSpot>> searchSurfSport(SearchSurfSpotParams params) {
        return api.searchSurfSport(params);
    }

    /**
     * Matches the keyword against any level: state, zone or location.
     */
    public Observable<ResponseList<SurfSpot>> searchEverything(SearchByKeywordParam param) {
        return api.searchEverything(param);
    }

    /**
     * Lists the states of a country by its name, without a token.
     */
    public Observable<ResponseList<State>> searchPublicStateByName(String countryName) {
        return api.getPublicStatesOfCountry(countryName);
    }

    public Observable<ResponseList<State>> searchStateByName(SearchStateParams params) {
        return api.searchStateByName(params);
    }

    public Observable<ResponseList<Zone>> searchZoneByName(SearchZoneParams params) {
        return api.searchZoneByName(params);
    }

    public Observable<Response<SurfSpot>> findNearestSurfSpot(FindNearestSurfSpotParams params) {
        return api.findNearestSurfSpot(params);
    }
}
