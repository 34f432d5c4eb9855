/*
 * Decides whether the banner ad is shown in a fragment: it shows only after the ad listener
 * reports a load, and only while the user counts as not subscribed. Subscription events from
 * EventBus, received between onStart and onStop, refresh every binding.
 */
package io.fruitful.dorsal.ui.viewmodel;

import androidx.databinding.Bindable;

import com.google.android.gms.ads.AdListener;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.data.eventbus.SubscriptionEvent;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentBaseViewModel;

import javax.inject.Inject;

public class BillingViewModel extends FragmentBaseViewModel {
    private SubscriptionStatus status;
    private boolean adLoaded;
    /**
     * Handed out by getAdListener; once an ad loads, it sets adLoaded and re-evaluates adVisible.
     */
    private AdListener adListener = new AdListener(){
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adLoaded = true;
            notifyPropertyChanged(BR.adVisible);
        }
    };;

    @Inject
    public BillingViewModel(SubscriptionStatus status) {
        this.status = status;
    }

    @Bindable
    public boolean isAdVisible(){
        return !isSubscribed() && adLoaded;
    }

    @Override
    public void onStart(BaseFragment activity) {
        super.onStart(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(BaseFragment activity) {
        // Unregisters before the base stop runs, the reverse of the order used in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop(activity);
    }

    @Bindable
    public boolean isSubscribed(){
        // Reunion users count as subscribed here, so they never see the ad.
        return status.isSubscribed() || isReunionCountry();
    }

    private boolean isReunionCountry(){
        return ProfileManager.getInstance().isReunion();
    }

    public AdListener getAdListener(){
        return adListener;
    }

    public void onEvent(SubscriptionEvent event){
        notifyChange();
    }
}
