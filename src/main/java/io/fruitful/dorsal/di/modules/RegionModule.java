/*
 * Dagger module for region screens that holds either a Country or a State, depending on which
 * constructor is used. It also builds a ZoneViewModel from the activity context, the Api and the
 * State binding.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

import javax.inject.Named;

@Module
public class RegionModule {

    private Country country;

    public RegionModule(Country country) {
        this.country = country;
    }

    /**
     * This is set only by the State constructor. If the module is built with a Country, it stays
     * null and the State binding that ZoneViewModel needs cannot be supplied.
     */
    private State state;
    public RegionModule(State state){
        this.state = state;
    }

    @Provides
    Country provideCountry(){
        return country;
    }

    @Provides
    State provideState(){
       return state;
    }

    @Provides
    ZoneViewModel provideZoneViewModel(@Named("activityContext") Context context, Api api, State state){
        return new ZoneViewModel(context, new RegionManager(api), state);
    }

}
