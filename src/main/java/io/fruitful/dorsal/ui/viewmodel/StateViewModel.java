/*
 * Lists the states of one injected country. When the country has exactly one state, it posts a
 * SingleStateEvent and lists that state's zones instead; with no states, it posts the event with a
 * null state and emits no list. Tapping a row posts a SwitchFragmentEvent that carries a clone of
 * the tapped item. The base collection class calls createAdapter, source and transformer, and
 * source does its requests on the io scheduler.
 */
package io.fruitful.dorsal.ui.viewmodel;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.data.eventbus.SingleStateEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StateViewModel extends FragmentCollectionViewModel<List<CountryStateZone>, CountryStateZone> {

    private RegionManager mRegionManager;
    public Country country;
    public SimpleRecyclerAdapter adapter;

    @Inject
    public StateViewModel(RegionManager mRegionManager, Country country) {
        this.mRegionManager = mRegionManager;
        this.country = country;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        // The event carries a clone instead of the row object the adapter holds.
        adapter = new SimpleRecyclerAdapter<CountryStateZone>(R.layout.item_state);
        adapter.setOnItemClickListener((v, item, position) ->
                EventBus.getDefault().post(new SwitchFragmentEvent(0, ((CountryStateZone) item).clone(), 0)));
        return adapter;
    }

    @Override
    protected Observable<List<CountryStateZone>> source() {
        return mRegionManager
                .getStatesOfCountry(country.getId())
                .flatMap(states -> {
                    // With two or more states, each state becomes one country-state row and no
                    // event is posted; for example, 3 states give 3 rows.
                    if (states.getData().size() > 1) {
                        List<CountryStateZone> re = new ArrayList<>();
                        for (State state : states.getData()) {
                            re.add(new CountryStateZone(country, state));
                        }
                        return Observable.just(re);
                    }
                    // Only zero or one state reaches here, and with zero the state is null.
                    final State state = states.getData().isEmpty() ? null : states.getData().get(0);

                    SingleStateEvent singleStateEvent = new SingleStateEvent(state);
                    // Posted for both the one-state and no-state cases, before any zone request.
                    EventBus.getDefault().post(singleStateEvent);
                    if (state != null) {
                        String countryName = country != null ? country.getName() : null;
                        String state_name = state != null ? state.getName() : null;
                        // Searches zones by the country and state names, then maps each zone into
                        // a country-state-zone row.
                        SearchZoneParams searchZoneParams = new SearchZoneParams(null, countryName, 0, 100, state_name);
                        return mRegionManager.searchZoneByName(searchZoneParams)
                                .map(zones -> {
                                    List<CountryStateZone> re = new ArrayList<>();
                                    for (Zone zone : zones.getData()) {
                                        final CountryStateZone e = new CountryStateZone(country, state, zone);
                                        re.add(e);
                                    }
                                    return re;
                                });
                    } else {
                        // With no states the stream completes without emitting a list.
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected Func1<List<CountryStateZone>, List<CountryStateZone>> transformer() {
        // Copies into a new list so the base class gets its own list instance.
        return regions -> new ArrayList<>(regions);
    }

    public String getImage() {
        // Uses the cover image when it is non-null, else the plain image; an empty cover string is
        // still returned.
        return country.getCoverImage() == null ? country.getImage() : country.getCoverImage();
    }
}
