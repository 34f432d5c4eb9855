/*
 * Lists the zones of one state, one row per zone, each pairing the profile's country, the given
 * state and the zone. When MainActivity hosts it, tapping a row opens a report list fragment for
 * that row. source searches zones by country and state name on the io scheduler and delivers on
 * the main thread, and transformer turns the response into rows. getImage picks the header image,
 * preferring the state's images over the country's.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.fragment.AllReportFragment;
import io.fruitful.navigator.LayoutType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZoneViewModel extends FragmentCollectionViewModel<ResponseList<Zone>, CountryStateZone> {

    private RegionManager mRegionManager;
    private Country country;
    private State state;
    public SimpleRecyclerAdapter adapter;

    private Context context;

    public ZoneViewModel(Context context,
                         RegionManager mRegionManager,
                         State state) {
        this.mRegionManager = mRegionManager;
        this.context = context;
        // Read once here for building rows, while source reads the profile country again on each
        // load.
        this.country = ProfileManager.getInstance().getCountry();
        this.state = state;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        adapter = new SimpleRecyclerAdapter<CountryStateZone>(R.layout.item_state);
        adapter.setOnItemClickListener((v, item, position) -> {
            // Taps do nothing unless the context is MainActivity, whose navigator adds the
            // fragment into R.id.content with LayoutType.ADD.
            if (context instanceof MainActivity) {
                AllReportFragment allReportFragment = AllReportFragment.newInstance(((CountryStateZone) item), 0);
                ((MainActivity) context).getNavigator().openFragment(allReportFragment,
                        R.id.content, true, LayoutType.ADD);
            }
        });
        return adapter;
    }

    @Override
    protected Observable<ResponseList<Zone>> source() {
        final Country country = ProfileManager.getInstance().getCountry();
        // A null country or state gives a null name in the search params instead of failing.
        String countryName = country != null ? country.getName() : null;
        String state_name = state != null ? state.getName() : null;
        SearchZoneParams searchZoneParams = new SearchZoneParams(null, countryName, 0, 100, state_name);
        return mRegionManager.searchZoneByName(searchZoneParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Func1<ResponseList<Zone>, List<CountryStateZone>> transformer() {
        return zones -> {
            List<CountryStateZone> re = new ArrayList<>();
            for (Zone zone : zones.getData()) {
                final CountryStateZone e = new CountryStateZone(country, state, zone);
                re.add(e);
            }
            return re;
        };
    }

    public String getImage() {
        // Checks in order: state cover, state image, country cover, country image, then an empty
        // string; null and empty both count as unset. Unlike source, this needs state and country
        // to be non-null.
        if (!TextUtils.isEmpty(state.getCoverImage())) {
            return state.getCoverImage();
        }
        if (!TextUtils.isEmpty(state.getImage())) {
            return state.getImage();
        }
        if (!TextUtils.isEmpty(country.getCoverImage())) {
            return country.getCoverImage();
        }
        if (!TextUtils.isEmpty(country.getImage())) {
            return country.getImage();
        }

        return "";
    }

}
