/*
 * Loads the country list on an IO thread and delivers it on the main thread to a collection view
 * model that fills the list. Tapping a country stores it as the current country in ProfileManager
 * and replaces the screen with a new HomeFragment. When an access token exists, the choice is
 * first sent as a profile update. Only a response without an error stores the country, opens home
 * and posts a ChangeCountryEvent; errors go to ErrorHandler instead. Without a token the country
 * is stored locally and nothing is sent. The binder must set navigator before any item is tapped.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.eventbus.ChangeCountryEvent;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestCollectionViewModel;
import io.fruitful.dorsal.ui.fragment.HomeFragment;
import io.fruitful.navigator.LayoutType;
import io.fruitful.navigator.Navigator;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountryViewModel extends FragmentRequestCollectionViewModel<Country> {

    @Inject
    public CountryViewModel(@Named("activityContext") Context context, RegionManager regionManager,
                            RegisterManager registerManager) {
        super();
        this.mRegionManager = regionManager;
        this.registerManager = registerManager;
        this.context = context;
    }

    @Override
    protected RecyclerAdapter<Country> createAdapter() {
        SimpleRecyclerAdapter<Country> adapter = new SimpleRecyclerAdapter<>(
                R.layout.item_country);
        // The param carries only the country name; all other profile fields are left unset.
        adapter.setOnItemClickListener((view, country, position) -> {
            ProfileUpdateParam param = new ProfileUpdateParam();
            param.setCountry(country.getName());
            // The token flag is read once, at tap time, and is bound to preDestroy(), so a tap
            // during teardown does nothing.
            Observable.just(AccessTokenManager.getInstance().hasToken())
                    .takeUntil(preDestroy())
                    .take(1)
                    .subscribe(hasToken -> {
                        if (hasToken) {
                            updateProfile(param)
                                    .retry(3)
                                    .subscribe(responseProfile -> {
                                        // On an error response the current country and the screen
                                        // stay unchanged.
                                        if (responseProfile.hasError()) {
                                            ErrorHandler.handle(context, responseProfile.getError());
                                            return;
                                        }
                                        // The country is stored before HomeFragment opens and
                                        // before the event is posted, so anything that reads it
                                        // then sees the new value.
                                        ProfileManager.getInstance().setCurrentCountry(country);
                                        openHomeFragment();
                                        EventBus.getDefault().post(new ChangeCountryEvent());
                                    }, e -> ErrorHandler.handle(context, e));
                        } else {
                            ProfileManager.getInstance().setCurrentCountry(country);
                            openHomeFragment();
                        }
                    });
        });

        return adapter;
    }

    @Override
    protected Observable<ResponseList<Country>> source() {
        // getCountries() runs on the IO scheduler and its result is observed on the main thread,
        // where the adapter is updated.
        return mRegionManager.getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private void openHomeFragment() {
        // Opens home with LayoutType.REPLACE. The two false flags are passed as they are.
        navigator.openFragment(HomeFragment.newInstance(),
                false,
                LayoutType.REPLACE,
                false);
    }

    private RegionManager mRegionManager;

    private RegisterManager registerManager;

    private Context context;

    private Observable<Response<Account>> updateProfile(ProfileUpdateParam params) {
        // The two nulls are passed unchanged. The request runs on IO, its result comes back on the
        // main thread, and it stops once preDestroy() emits.
        return registerManager.updateProfile(params, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy());
    }

    // Set by CountryViewModel$NavigatorBinder
    Navigator navigator;
}
