/*
 * Lists one level of a location filter, chosen by filterType: 0 loads states, 1 zones for the
 * profile's country and chosen state, 2 surf spots for the chosen state and zone. setFilter must
 * be called before loading, because source(), transformer() and onAfterSourceChanged() read its
 * values; any other type throws UnsupportedOperationException. With addAll, a localized "all"
 * placeholder is inserted at index 0 and is selected when no entry matches the current filter
 * name. A tap passes filterType and the tapped item to the listener.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.LocaleHelper;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.domain.StaticDataManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.RequestCollectionViewModel;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.view.FilterPopup;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FilterViewModel extends RequestCollectionViewModel<Object> {


    @Inject
    public FilterViewModel(@Named("applicationContext") Context context,
                           StaticDataManager staticDataManager,
                           FilterPopup.OnSelectedFilterListener listener) {
        super();
        this.mContext = context;
        this.staticDataManager = staticDataManager;
        this.onSelectedFilterListener = listener;
        Resources resources = context.getResources();

        // Placeholders use id 0; transformer() rebuilds them with the language from LocaleHelper.
        mAllStates = new State(0, resources.getString(R.string.all_regions), null, null, 0);
        mAllZones = new Zone(0, resources.getString(R.string.all_zones), null, null, 0);
        mAllSurfSpot = new SurfSpot(0, resources.getString(R.string.all_locations));
        setResetWhenRefresh(true);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        RecyclerAdapter adapter = new SimpleRecyclerAdapter<>(R.layout.item_filter);
        adapter.setOnItemClickListener((view, data, position) -> {
            // With no listener, taps are ignored.
            if (onSelectedFilterListener != null) {
                onSelectedFilterListener.onSelected(filterType, data);
            }
        });
        return adapter;
    }

    @Override
    protected void onAfterSourceChanged(List<Object> data) {
        super.onAfterSourceChanged(data);
        // Empty data leaves the previous selection as it is, because clearSelected() is not
        // reached.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        String filterName = null;
        // filterObject must be non-null here, since every valid type reads a name from it.
        switch (filterType) {
            case 0:
                filterName = filterObject.getStateName();
                break;
            case 1:
                filterName = filterObject.getZoneName();
                break;
            case 2:
                filterName = filterObject.getSurfSpotName();
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Matching compares each item's toString() with the filter name exactly, and the first
        // match wins. Example: name "Bali" with items ["All zones", "Bali"] selects index 1.
        getAdapter().clearSelected();
        int len = data.size();
        for (int i = 0; i < len; ++i) {
            // With an empty name, every item is skipped and the addAll fallback below decides the
            // selection.
            if (TextUtils.isEmpty(filterName)) {
                continue;
            }
            String displayText = data.get(i).toString();
            if (filterName.equals(displayText)) {
                getAdapter().setSelected(i);
                return;
            }
        }
        // Index 0 is the placeholder inserted by transformer() when addAll is set.
        if (addAll) {
            getAdapter().setSelected(0);
        }
    }

    @Override
    protected Observable<ResponseList<Object>> source() {
        // Without a profile country, countryName stays null and countryId stays 0.
        Country profileCountry = ProfileManager.getInstance().getCountry();
        String countryName = null;
        String stateName = null;
        if (profileCountry != null) {
            countryName = profileCountry.getName();
        }

        State state = null;
        if (filterObject != null) {
            state = filterObject.getState();
        }
        if (state != null) {
            stateName = state.getName();
        }
        int countryId = 0;
        if (profileCountry != null) {
            countryId = profileCountry.getId();
        }

        switch (filterType) {
            case 0:
                // The country id is sent as a string, for example 12 becomes "12".
                return staticDataManager.getObjectFilters(0, String.valueOf(countryId))
                        .subscribeOn(Schedulers.io());
            case 1:
                SearchZoneParams params = new SearchZoneParams(null,
                        countryName,
                        0,
                        100,
                        stateName);
                return staticDataManager.searchZoneByName(params).subscribeOn(Schedulers.io());
            case 2:
                // Unlike the other cases, this one reads filterObject without a null check.
                return staticDataManager.getSurfSpotList(filterObject.getStateName(),
                        filterObject.getZoneName())
                        .subscribeOn(Schedulers.io());

        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builds a separate Resources object whose configuration is a copy with the locale from
     * LocaleHelper, so the context's own configuration is not changed. API 24 (N) and newer use
     * setLocale; older versions set the locale field.
     */
    private Resources getNewResource() {
        Resources resources = mContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        String language = LocaleHelper.getLanguage(mContext);
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
        return resources;
    }

    private void getNewData() {
        Resources resources = getNewResource();
        if (resources == null) {
            return;
        }

        mAllStates = new State(0, resources.getString(R.string.all_regions), null, null, 0);
        mAllZones = new Zone(0, resources.getString(R.string.all_zones), null, null, 0);
        mAllSurfSpot = new SurfSpot(0, resources.getString(R.string.all_locations));
    }

    @Override
    protected Func1<ResponseList<Object>, List<Object>> transformer() {
        Func1<ResponseList<Object>, List<Object>> baseFunc = super.transformer();

        // Runs each time transformer() is called, before the returned function runs, so the
        // placeholder labels follow the language current at that moment.
        getNewData();

        return list -> {
            // The placeholder is added at index 0 of the base result, so that list must accept
            // insertion.
            List<Object> result = baseFunc.call(list);
            if (addAll) {
                switch (filterType) {
                    case 0:
                        result.add(0, mAllStates);
                        break;
                    case 1:
                        result.add(0, mAllZones);
                        break;
                    case 2:
                        result.add(0, mAllSurfSpot);
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            return result;
        };
    }

    /**
     * Call before each load; the three values stay in effect until the next call.
     */
    public void setFilter(int filterType,
                          FilterObject filterObject,
                          boolean addAll) {
        this.addAll = addAll;
        this.filterObject = filterObject;
        this.filterType = filterType;
    }

    private boolean addAll;
    private FilterPopup.OnSelectedFilterListener onSelectedFilterListener;
    private StaticDataManager staticDataManager;
    private FilterObject filterObject;
    private int filterType;
    private Context mContext;
    private State mAllStates;
    private Zone mAllZones;
    private SurfSpot mAllSurfSpot;
}
