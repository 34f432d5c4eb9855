/*
 * Drives a paged list of surf spots for a search screen and sends the user's picks out through a
 * result stream. Each search method replaces mSearchParams and calls refresh(); sourceOfPage then
 * turns those params into one page request and picks the surf-spot or keyword endpoint by the
 * params' type. A list click either emits the SurfSpot directly or, in location mode, first looks
 * up matching state and zone data and emits a CountryStateZone. findNearestSurfSpot emits through
 * the same stream. Network calls are subscribed on the io scheduler and observed on the main
 * thread.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.android.gms.maps.model.LatLng;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.FindNearestSurfSpotParams;
import io.fruitful.dorsal.data.api.params.PagingParam;
import io.fruitful.dorsal.data.api.params.SearchByKeywordParam;
import io.fruitful.dorsal.data.api.params.SearchStateParams;
import io.fruitful.dorsal.data.api.params.SearchSurfSpotParams;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimplePagingRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestPagingViewModel;
import io.fruitful.dorsal.ui.model.FilterObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchViewModel extends FragmentRequestPagingViewModel<SurfSpot> {
    /**
     * search surf spot only
     */
    public static final  int                 MODE_SEARCH_SURF_SPOT = 0;
    /**
     * search location and emit the matching country/state/zone filter
     */
    public static final  int                 MODE_SEARCH_LOCATION  = 1;
    /**
     * Set at construction; when true, a non-empty keyword becomes a SearchByKeywordParam sent to
     * searchEverything, otherwise a surf-spot search by location.
     */
    private              boolean             searchEverything;
    private              SearchManager       mManager;
    private              Context             mContext;
    /**
     * Current query, replaced by each search method and read by sourceOfPage for every page.
     */
    private              PagingParam         mSearchParams;
    /**
     * Carries clicked SurfSpot items, CountryStateZone filters built in location mode, and spots
     * from findNearestSurfSpot; as a PublishSubject it delivers only items emitted after a
     * subscriber attaches.
     */
    private              PublishSubject<Object> mResultStream         = PublishSubject.create();
    private              int                 mSearchMode;

    @Inject
    public SearchViewModel(@Named("activityContext") Context context, SearchManager manager,
                           @SearchMode int mode, boolean searchEverything) {
        mManager = manager;
        mContext = context;
        mSearchMode = mode;
        this.searchEverything = searchEverything;
        // Page size is set before the initial params are built because createSearchSurfSpotParams
        // copies getPageSize() into them.
        setPageSize(20);
        mSearchParams = createSearchSurfSpotParams();
        setDisableEmptyView(true);
        setResetWhenRefresh(true);
    }

    /**
     * Surf-spot params are given the profile country's name on each call when a profile country
     * exists, and keyword params go to searchEverything. Any other params type yields an empty
     * ResponseList without calling the manager.
     */
    @Override
    protected Observable<ResponseList<SurfSpot>> sourceOfPage(int pageIndex) {
        // Size and index are written onto the shared params for every page, so keyword params,
        // which are built without them, still carry paging values.
        mSearchParams.setPageSize(getPageSize());
        mSearchParams.setPageIndex(pageIndex);

        if (mSearchParams instanceof SearchSurfSpotParams) {
            Country country = ProfileManager.getInstance().getCountry();
            SearchSurfSpotParams params = (SearchSurfSpotParams) mSearchParams;
            if (country != null) {
                params.setCountry(country.getName());
            }
            return mManager.searchSurfSport(params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        if (mSearchParams instanceof SearchByKeywordParam) {
            return mManager.searchEverything((SearchByKeywordParam) mSearchParams)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return Observable.just(new ResponseList<SurfSpot>());
    }

    /**
     * The click lambda's itemType argument is the clicked SurfSpot. In MODE_SEARCH_LOCATION it
     * starts the asynchronous country/state/zone lookup; in any other mode the spot is emitted at
     * once.
     */
    @Override
    protected RecyclerAdapter createAdapter() {
        //bind method to listen click list event
        SimplePagingRecyclerAdapter<SurfSpot> adapter = new SimplePagingRecyclerAdapter
                <SurfSpot>(R.layout.item_surf_spot);
        adapter.setOnItemClickListener((OnItemClickListener<SurfSpot>) (view, itemType, pos) -> {
            if (MODE_SEARCH_LOCATION == mSearchMode) {
                getInitFilterObject(itemType);
            } else {
                mResultStream.onNext(itemType);
            }
        });
        return adapter;
    }

    public PublishSubject<Object> getResultStream() {
        return mResultStream;
    }

    /**
     * An empty or null keyword clears the list and refreshes with the params already in place. A
     * non-empty keyword builds new params first; with searchEverything false, "bells" becomes a
     * SearchSurfSpotParams at page index 0 whose location is "bells".
     */
    public void searchByKeyword(String keyword) {
        HLog.e("SearchByKeyword: " + keyword);
        if (TextUtils.isEmpty(keyword)) {
            getAdapter().clear();
            getAdapter().notifyDataSetChanged();
            refresh();
        } else {
            if (isSearchEverything()) {
                mSearchParams = createSearchByKeywordParams(keyword);
            } else {
                SearchSurfSpotParams param = createSearchSurfSpotParams();
                param.setLocation(keyword);
                mSearchParams = param;
            }
            refresh();
        }
    }

    protected boolean isSearchEverything() {
        return searchEverything;
    }

    public void searchSurfSpot(FilterObject filterObject) {
        mSearchParams = filter2SearchParams(filterObject);
        refresh();
    }

    private SearchSurfSpotParams createSearchSurfSpotParams() {
        SearchSurfSpotParams params = new SearchSurfSpotParams();
        params.setPageSize(getPageSize());
        params.setPageIndex(0);
        return params;
    }

    private SearchByKeywordParam createSearchByKeywordParams(String keyword) {
        SearchByKeywordParam param = new SearchByKeywordParam();
        param.setKeyword(keyword);
        return param;
    }

    /**
     * State and zone are copied only when present, and an id of 0 sets that field to null. A surf
     * spot name sets location to that name unless the spot's id is 0, which sets it to empty.
     * Location never stays null: a filter with only a state of id 3 named "Bali" yields state
     * "Bali" and location "".
     */
    private SearchSurfSpotParams filter2SearchParams(FilterObject filter) {
        SearchSurfSpotParams params = createSearchSurfSpotParams();
        mContext.getResources();

        if (filter.getState() != null) {
            if (filter.getState().getId() != 0) {
                params.setState(filter.getState().getName());
            } else {
                params.setState(null);
            }
        }

        if (filter.getZone() != null) {
            if (filter.getZone().getId() != 0) {
                params.setZone(filter.getZone().getName());
            } else {
                params.setZone(null);
            }
        }

        if (filter.getSurfSpotName() != null) {
            if (filter.getSurfSpot().getId() == 0) {
                params.setLocation("");
            } else {
                params.setLocation(filter.getSurfSpotName());
            }
        }

        if (params.getLocation() == null) {
            params.setLocation("");
        }
        return params;
    }

    /**
     * Builds the country/state/zone filter for the given surf spot and emits it on the result stream.
     */
    private void getInitFilterObject(SurfSpot itemType) {

        // With no profile country, the lookups run without a country name.
        Country country = ProfileManager.getInstance().getCountry();
        String countryName = country != null ? country.getName() : null;
        // A blank zone becomes null and any other zone is trimmed; the zone lookup also receives
        // the spot's state name in lower case.
        String zoneValue = TextUtils.isEmpty(itemType.getZone()) ? null : itemType.getZone().trim();
        SearchStateParams stateParams = new SearchStateParams(itemType.getState(), countryName, 0, 20);
        SearchZoneParams zoneParams = new SearchZoneParams(zoneValue, countryName, 0, 20, itemType.getState()
                .toLowerCase());
        // combineLatest emits once both lookups have produced a result. The state lookup is by
        // country name alone, so the matching state is picked from its results below.
        Observable.combineLatest(
                mManager.searchPublicStateByName(countryName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                mManager.searchZoneByName(zoneParams).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                , (stateArrayList, zoneArrayList) -> {
                    CountryStateZone query = new CountryStateZone(country);
                    // The first state whose name equals the spot's state, ignoring case, is used;
                    // with no match setState is not called.
                    if (!CollectionUtils.isEmpty(stateArrayList.getData())) {
                        for (State state : (new ArrayList<>(stateArrayList.getData()))) {
                            if (itemType.getState().equalsIgnoreCase(state.getName())) {
                                query.setState(state);
                                break;
                            }
                        }
                    }
                    // Only the first zone result is taken.
                    if (!CollectionUtils.isEmpty(zoneArrayList.getData())) {
                        query.setZone(zoneArrayList.getData().get(0));
                    }
                    query.setLocation(itemType);
                    return query;
                }).doOnSubscribe(() -> {
            // A progress dialog covers the lookup from subscription until the combined stream
            // completes or fails.
            DialogUtils.showProgress(mContext);
        }).doOnTerminate(() -> {
            DialogUtils.hideProgress();
        }).subscribe(result -> {
            mResultStream.onNext(result);
        }, e -> {
            // Lookup errors go to the shared handler and no filter is emitted.
            ErrorHandler.handle(mContext, e);
        });
    }

    /**
     * finding the nearest surf spot to the given location
     */
    public void findNearestSurfSpot(LatLng location) {
        // Each outcome emits a SurfSpot that carries the queried coordinate: the server's spot on
        // success, or a placeholder with distance 100000 when the response has an error or the
        // call fails.
        mManager.findNearestSurfSpot(new FindNearestSurfSpotParams(location.latitude, location.longitude,
                Integer.MAX_VALUE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .subscribe(response -> {
                    if (response.hasError()) {
                        SurfSpot location1 = new SurfSpot();
                        location1.setDistance(100000f);
                        location1.setCoordinate(new Coordinate(location.latitude, location.longitude).toString());
                        mResultStream.onNext(location1);
                    } else {
                        SurfSpot location2 = response.getData();
                        // The returned spot's coordinate is overwritten with the queried position.
                        location2.setCoordinate(new Coordinate(location.latitude, location.longitude).toString());
                        mResultStream.onNext(location2);
                    }
                }, e -> {
                    e.printStackTrace();
                    SurfSpot location1 = new SurfSpot();
                    location1.setCoordinate(new Coordinate(location.latitude, location.longitude).toString());
                    location1.setDistance(100000f);
                    mResultStream.onNext(location1);
                });
    }

    /**
     * Source-only annotation that lets lint limit mode arguments to the two constants; it has no
     * runtime effect.
     */
    @IntDef({MODE_SEARCH_SURF_SPOT, MODE_SEARCH_LOCATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchMode {
    }
}
