/*
 * Shows the user's profile with a toolbar and two tabs whose titles carry alert and message
 * counts. Both view models are injected in startingPoint through a billing component that reuses
 * the hosting MainActivity's billing module, then set on the data binding in onCreateView. Count
 * events arriving through the event bus while the fragment is started update the stored counts and
 * retitle the matching tab on the UI thread. An advertising dispatcher named Profile is driven
 * from the view and lifecycle callbacks.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import de.greenrobot.event.EventBus;

import icepick.Icepick;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.eventbus.MyMessageCountingEvent;
import io.fruitful.dorsal.data.eventbus.MyReportCountingEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentProfileBinding;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.adapter.ProfileTabsAdapter;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment {
    @Inject
    ProfileViewModel profileViewModel;
    @Inject
    BillingViewModel billingViewModel;
    /**
     * Counts shown in the first and second tab titles; both start at zero until a counting event
     * arrives.
     */
    int reportCount = 0;
    int reportHasMessageCount = 0;
    private ProfileTabsAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    AdvertisingFragmentDispatcher advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Profile");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Icepick restores any saved state fields before the views are built.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
        FragmentProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        // Fills mToolbar, tabLayout and viewPager from the inflated root; the toolbar and tab code
        // below needs them set.
        ButterKnife.bind(this, binding.getRoot());
        binding.setVm(profileViewModel);
        binding.setBillingViewModel(billingViewModel);

        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        mToolbar.setTitle(R.string.profile);
        // throttleFirst passes only the first navigation click per second, so a quick double tap
        // goes back once.
        RxToolbar.navigationClicks(mToolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            getRootNavigator().goBack(true);
        });
        mToolbar.inflateMenu(R.menu.menu_profile);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_edit) {
                EventBus.getDefault().post(new SwitchFragmentEvent(7));
            }
            // Returning false leaves the click unconsumed.
            return false;
        });

        adapter = new ProfileTabsAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Tabs exist only after setupWithViewPager, so each of the adapter's tabs gets a centred,
        // full-size TextView as its custom view here.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, tabLayout, false);
            tab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tabLayout.getTabAt(i).setCustomView(tab);
        }
        // Titles are set from the current counts; later counting events overwrite them.
        setTabTitle(0, reportCount);
        setTabTitle(1, reportHasMessageCount);
        SegmentManager.getInstance().screen("Profile");

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void startingPoint() {
        // The fragment must be hosted by MainActivity, whose billing module the component reuses;
        // the cast fails otherwise.
        MainActivity mainActivity = ((MainActivity) getActivity());
        DaggerBillingComponent
                .builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .billingModule(mainActivity.getBillingModule())
                .activityModule(getActivityModule())
                .build().inject(this);
    }


    public void onEvent(MyReportCountingEvent e) {
        // Applied on the UI thread because the tab text is a view change and the event may be
        // delivered off it.
        getActivity().runOnUiThread(() -> {
            reportCount = e.reportCount;
            setTabTitle(0, reportCount);
        });
    }

    public void onEvent(MyMessageCountingEvent e) {
        getActivity().runOnUiThread(() -> {
            reportHasMessageCount = e.reportCount;
            setTabTitle(1, reportHasMessageCount);
        });
    }

    /**
     * Builds the count, a space, the alert or message string and an s when count is above one: 0
     * and 1 stay singular, while 2 becomes 2 plus the word plus s. Indexes other than 0 and 1
     * change nothing.
     */
    private void setTabTitle(int tabIndex, int count) {
        StringBuilder tabTitle = new StringBuilder();
        tabTitle.append(String.valueOf(count) + " ");
        switch (tabIndex) {
            case 0:
                tabTitle.append(getString(R.string.alert));
                if (count > 1) tabTitle.append("s");
                tabLayout.getTabAt(0).setText(tabTitle);
                break;
            case 1:
                tabTitle.append(getString(R.string.message));
                if (count > 1) tabTitle.append("s");
                tabLayout.getTabAt(1).setText(tabTitle);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring onStart, so no count event is handled after
        // the fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        advertisingFragmentDispatcher.onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        advertisingFragmentDispatcher.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        advertisingFragmentDispatcher.onActivityCreated();
    }

    @Override
    public void onPause() {
        // The dispatcher is paused and torn down before the fragment's own pause and view
        // destruction, and set up after the matching super calls elsewhere.
        advertisingFragmentDispatcher.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        advertisingFragmentDispatcher.onDestroyView();
        super.onDestroyView();
    }
}
