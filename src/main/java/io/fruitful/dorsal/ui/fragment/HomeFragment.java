/*
 * Drives the home screen: a two-column list backed by data-bound view models, a filter search bar,
 * report buttons, an advertising banner and a rate prompt. startingPoint builds a region-scoped
 * Dagger component and injects the view models. onCreateView then inflates the layout, binds the
 * views with both data binding and ButterKnife, and wires clicks that post SwitchFragmentEvent on
 * the EventBus. The selected CountryStateZone is kept in Icepick state and is updated by
 * SingleStateEvent while the fragment sits between onStart and onStop. Each resume runs the
 * rate-dialog check.
 */
package io.fruitful.dorsal.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.segment.analytics.kotlin.core.compat.Builders;

import de.greenrobot.event.EventBus;

import icepick.Icepick;
import icepick.State;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.common.utils.AppUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.DorsalAdvertising;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.eventbus.SingleStateEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentHomeBinding;
import io.fruitful.dorsal.di.components.ApplicationComponent;
import io.fruitful.dorsal.di.components.DaggerRegionComponent;
import io.fruitful.dorsal.di.modules.RegionModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.activity.LoginActivity;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.RateDialog;
import io.fruitful.dorsal.ui.view.behavior.AlphaToolbarBehavior;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.StateViewModel;

import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends SearchFragment {

    private static final String ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID";

    @Inject
    StateViewModel stateViewModel;

    @Inject
    BillingViewModel billingViewModel;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fab_report)
    FloatingActionButton fabReport;

    @BindView(R.id.btn_reports)
    Button btnReport;

    @BindView(R.id.sliding_layout)
    View mSlidingLayout;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;

    @BindView(R.id.bt_reports_container)
    View mButtonReportsContainer;

    @BindView(R.id.toolbar_container)
    View mToolbarContainer;

    @BindView(R.id.btn_subscription)
    ImageButton mButtonSubscription;

    @BindView(R.id.dorsal_ads_view)
    DorsalAdsView mDorsalAdsView;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    private Dialog mRateDialog;

    /**
     * Saved and restored through Icepick. When nothing is restored it defaults to the profile's
     * country, and onEvent changes its state in place.
     */
    @State
    public CountryStateZone countryStateZone;

    FragmentHomeBinding binding;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Receives this fragment's view-created, activity-created, resume, pause and destroy-view
     * calls, tagged with the screen name "Home".
     */
    AdvertisingFragmentDispatcher advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Home");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding inflates the layout, and ButterKnife later binds the same root, so both
        // styles of access refer to the same views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.padding_small), getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));

        ButterKnife.bind(this, binding.getRoot());

        // These calls use stateViewModel, searchViewModel and billingViewModel, which
        // startingPoint must already have injected.
        binding.setVm(stateViewModel);
        binding.setSearchViewModel(searchViewModel);
        binding.setBillingViewModel(billingViewModel);
        stateViewModel.refresh();

        // The ad image fades as the app bar collapses. With a scroll range of 200 px and an offset
        // of -50, alpha is 1 - 50/200 = 0.75, and it reaches 0 when the bar is fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mDorsalAdsView != null) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                float alpha = 1 - (float) Math.abs(verticalOffset) / scrollRange;
                mDorsalAdsView.setContentImageAlpha(alpha);
            }
        });

        mFilterSearchLayout.setAddAll(true);

        mToolbar.setNavigationIcon(R.drawable.ic_menu);
        // The cast requires the host activity to be MainActivity.
        RxToolbar.navigationClicks(mToolbar).subscribe(event -> ((MainActivity) getActivity()).toggleSlidingMenu());
        mToolbar.setLogo(R.drawable.ic_logo_small);

        // The FAB starts below its resting place by padding_medium plus 56 px and slides up over
        // 500 ms. With padding_medium at 16 px, it starts 72 px lower.
        int translationYValue = getResources().getDimensionPixelSize(R.dimen.padding_medium) + 56;
        fabReport.setTranslationY(translationYValue);
        fabReport.animate().translationY(0).setDuration(500);

        mToolbar.inflateMenu(R.menu.map_menu);
        // Show-report sends a clone of the current zone with mode 1. Returning false reports the
        // click as unhandled.
        mToolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_show_report) {
                goToAllReportFragment(countryStateZone.clone(), 1);
            }
            return false;
        });

        // Restoring runs before the default below, so a saved zone takes precedence over the
        // profile country.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }


        if (countryStateZone == null) {
            countryStateZone = new CountryStateZone(ProfileManager.getInstance().getCountry());
        }

        // The report button posts the same switch as the menu item, but with mode 0. Cloning keeps
        // the posted zone from changing when onEvent later changes this fragment's copy.
        RxView.clicks(btnReport).subscribe(event -> {
            goToAllReportFragment(countryStateZone.clone(), 0);
        });

        RxView.clicks(mButtonSubscription)
                .subscribe(event -> ((MainActivity) getActivity()).onUserClickSubscriptionButton());


        // View heights are only known after layout, so this runs once, on the first global layout.
        // It pushes the sliding layout below the filter bar and gives the reports container a
        // behavior built from the toolbar container height and R.id.header_button.
        RxView.globalLayouts(binding.filterSearchLayout)
                .take(1)
                .subscribe(event -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlidingLayout.getLayoutParams();
                    layoutParams.topMargin = mFilterSearchLayout.getHeight();
                    mSlidingLayout.setLayoutParams(layoutParams);

                    CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) mButtonReportsContainer.getLayoutParams();
                    coordinatorLayoutParams.setBehavior(new AlphaToolbarBehavior(mToolbarContainer.getHeight(), R.id.header_button));
                });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytic.getInstance().logNormalScreen("Home");
        SegmentManager.getInstance().screen("Home");

        advertisingFragmentDispatcher.onViewCreated(view);

        setupDorsalAdsView();
    }

    private void setupDorsalAdsView() {
        // Without the ad view, no click handler is set and no ads are fetched.
        if (mDorsalAdsView == null)
            return;

        // Clicked ad URLs open in a Custom Tab. Any exception from parsing or launching is printed
        // and ignored.
        mDorsalAdsView.setOnAdsClickListener((adsUrl -> {
            try {
                new CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(getContext(), Uri.parse(adsUrl));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }));

        fetchAdvertising();
    }

    private void fetchAdvertising() {
        Api api = App.getInstance().getApplicationComponent().api();
        if (api == null)
            return;

        // Sends a bearer header built from a string resource, along with 0, 25 and the two image
        // field names. The work runs on the io scheduler, results arrive on the main thread, and
        // the stream stops once preDestroy() emits.
        api.getAdvertising(
                String.format("Bearer %s", getString(R.string.strapi_api_token)),
                0,
                25,
                "backgroundImage,contentImage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    if (response == null || response.getData() == null) {
                        return;
                    }

                    // Only the first item whose type is "App" configures the ad view. Later
                    // matches are ignored, with no match the view is left as it was, and errors
                    // are only printed.
                    for (DorsalAdvertising dorsalAdvertising : response.getData()) {
                        if ("App".equals(dorsalAdvertising.getType())) {
                            mDorsalAdsView.configure(dorsalAdvertising);
                            return;
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves countryStateZone so that onCreateView can restore it.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onFilterSearchFocus(FilterSearchLayout filterSearchLayout, boolean hasFocus) {
        super.onFilterSearchFocus(filterSearchLayout, hasFocus);

        // On focus, the search bar slides up by the toolbar's height and covers it. INVISIBLE
        // keeps the toolbar's space in the layout, and losing focus reverses both changes.
        filterSearchLayout.animate().translationY(hasFocus ? -mToolbar.getHeight() : 0);
        mToolbar.setVisibility(hasFocus ? View.INVISIBLE : View.VISIBLE);

        mFilterSearchLayout.showFilter(hasFocus);
        mFilterSearchLayout.setBackgroundColor(
                ContextCompat.getColor(
                        getContext(),
                        hasFocus ? R.color.colorPrimary : android.R.color.transparent
                )
        );

        // The filter is prefilled with the current state only when one is set, and the Search
        // screen is tracked each time focus is gained.
        if (hasFocus) {
            if (countryStateZone.getState() != null) {
                mFilterSearchLayout.setFilterState(countryStateZone.getState());
            }

            SegmentManager.getInstance().screen("Search");
        }

        // The keyword search is reset to empty on both focus gain and focus loss.
        searchViewModel.searchByKeyword("");
    }

    @Override
    protected void startingPoint() {
        // MainActivity is required as the host because it supplies the billing module.
        ApplicationComponent applicationComponent = App.getInstance().getApplicationComponent();
        MainActivity activity = (MainActivity) getActivity();
        Country currentCountry = ProfileManager.getInstance().getCountry();

        // The component is scoped to the profile country at injection time and to search mode
        // getMode(). Injection finishes before super.startingPoint runs.
        DaggerRegionComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(getActivityModule())
                .regionModule(new RegionModule(currentCountry))
                .searchModule(new SearchModule(getMode(), false))
                .billingModule(activity.getBillingModule())
                .build().inject(this);

        super.startingPoint();

    }

    @Override
    protected void onSelectedLocation(CountryStateZone zone) {
        // Posts a clone of the chosen zone with codes 0 and 0. It then tracks "Search toggle",
        // adding the region, zone and location keys only for the parts that are not null.
        EventBus.getDefault().post(new SwitchFragmentEvent(0, zone.clone(), 0));
        SegmentManager.getInstance().track("Search toggle", Builders.buildJsonObject(jo -> {
            if (zone.getState() != null) {
                jo.put("region", zone.getState().getName());
            }
            if (zone.getZone() != null) {
                jo.put("zone", zone.getZone().getName());
            }
            if (zone.getLocation() != null) {
                jo.put("location", zone.getLocation().getLocation());
            }
        }));
    }

    @Override
    protected void onSelectedSurfSpot(SurfSpot surfSpot) {
    }

    @Override
    public void onResume() {
        super.onResume();
        advertisingFragmentDispatcher.onResume();
        rateLogic();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        advertisingFragmentDispatcher.onActivityCreated();
    }

    @Override
    public void onPause() {
        // The dispatcher is paused here, and torn down in onDestroyView, before the superclass
        // handles each call.
        advertisingFragmentDispatcher.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        advertisingFragmentDispatcher.onDestroyView();
        super.onDestroyView();
    }

    @OnClick(R.id.fab_report)
    public void onFloatingActionButtonClicked() {
        // With a token, this switches straight to code 3. Otherwise it opens LoginActivity
        // carrying the same code 3 under NEXT_SCREEN_CODE_KEY, with false as the last argument.
        if (AccessTokenManager.getInstance().hasToken()) {
            EventBus.getDefault().post(new SwitchFragmentEvent(3));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(LoginActivity.NEXT_SCREEN_CODE_KEY, 3);
            getRootNavigator().openActivity(LoginActivity.class, bundle, false);
        }
    }


    @Override
    protected int getMode() {
        // Mode 1 is what startingPoint passes to SearchModule.
        return 1;
    }

    private void goToAllReportFragment(CountryStateZone countryStateZone, int mode) {
        EventBus.getDefault().post(new SwitchFragmentEvent(0, countryStateZone, mode));
    }

    /**
     * Runs on every resume and returns early while the fragment has no context.
     */
    private void rateLogic() {
        Context context = getContext();
        if (context == null)
            return;

        int rateType = AppUtils.getRateType(context);
        // Rate types 1 and 3 never bring up the dialog again
        if (rateType == 1 || rateType == 3) {
            return;
        }
        // Type 2 shows the dialog on any day other than the day stored as the rate-later time.
        if (rateType == 2) {
            long dateInMillis = AppUtils.getRateLaterTime(context);
            if (!DateUtils.isToday(dateInMillis)) {
                showRateDialog();
            }
        } else {
            // For other types, the threshold is the start date plus five days with its hour,
            // minute and second set to 0. The dialog shows once now is past that threshold, or
            // earlier once the app has been opened more than 10 times, so a count of 11 qualifies
            // and 10 does not.
            Calendar calendar = Calendar.getInstance();
            long startTimeMillis = AppUtils.getStartDate(context);
            calendar.setTimeInMillis(startTimeMillis);
            calendar.add(Calendar.DAY_OF_MONTH, 5);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Calendar today = Calendar.getInstance();
            if (today.after(calendar)) {
                showRateDialog();
            } else if (AppUtils.getOpenAppCount(context) > 10) {
                showRateDialog();
            }
        }
    }

    private void showRateDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // mRateDialog is only assigned here and is never cleared, so each fragment instance shows
        // the dialog at most once, however many resumes call this.
        if (mRateDialog == null) {
            mRateDialog = new RateDialog(context);
            mRateDialog.show();
        }
    }

    /**
     * EventBus delivers SingleStateEvent here by method name. It changes the state on the existing
     * zone object, which is why the posts elsewhere send clones.
     */
    public void onEvent(SingleStateEvent event) {
        countryStateZone.setState(event.getState());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so state events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
