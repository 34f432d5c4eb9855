/*
 * Forwards region lookups to Api: all countries, the states of one country by id, and zones
 * matched by name through SearchZoneParams.
 */
package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.Zone;

import javax.inject.Inject;

import rx.Observable;

public class RegionManager {

    private Api mApi;

    @Inject
    public RegionManager(Api mApi) {
        this.mApi = mApi;
    }


    public Observable<ResponseList<Country>> getCountries() {
        return mApi.getCountries();
    }

    public Observable<ResponseList<State>> getStatesOfCountry(Integer countryId) {
        // countryId is a boxed Integer and is passed to Api unchanged, null included.
        return mApi.getStatesOfCountry(countryId);
    }

    public Observable<ResponseList<Zone>> searchZoneByName(SearchZoneParams searchZoneParams) {
        return mApi.searchZoneByName(searchZoneParams);

    }
}
