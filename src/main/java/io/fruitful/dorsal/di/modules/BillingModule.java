/*
 * Dagger module that returns whatever SubscriptionStatus and BillingClient it was constructed
 * with. The bindings are unscoped, but every request yields the same two stored objects.
 */
package io.fruitful.dorsal.di.modules;

import com.android.billingclient.api.BillingClient;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.billing.SubscriptionStatus;

@Module
public class BillingModule {

    private SubscriptionStatus status;
    private BillingClient billingClient;
    /**
     * With this constructor both fields stay null, so requesting either binding through its
     * factory throws NullPointerException.
     */
    public BillingModule(){}
    public BillingModule(SubscriptionStatus status, BillingClient billingClient){
        this.status = status;
        this.billingClient = billingClient;
    }

    @Provides
    public SubscriptionStatus provideSubscriptionStatus(){
        return status;
    }

    @Provides
    public BillingClient provideBillingClient(){
        return billingClient;
    }

}
