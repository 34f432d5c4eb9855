/*
 * Starts a subscription purchase for the given product id by handing it straight to the
 * BillingProcessor and returning its result.
 */
package io.fruitful.dorsal.billing;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;

public class BillingUtils {
    public static boolean subscribe(Activity activity, BillingProcessor billing, String subscriptionId) {
        return billing.subscribe(activity, subscriptionId);
    }
}
