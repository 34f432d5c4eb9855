/*
 * Stands in for the billing client inside MainActivity. connect writes itself into the activity's
 * private mBillingClient by reflection and then calls the activity's own setup listener, so the
 * app carries on as if the store had connected. Purchases the user owns live in owned and are
 * handed back by queryPurchasesAsync; acknowledgePurchase records the token and rewrites the owned
 * copy as acknowledged; launchBillingFlow only counts calls. completePurchase stands for the store
 * finishing a purchase and pushes it to the activity as its PurchasesUpdatedListener. Calls the
 * tests do not need throw UnsupportedOperationException, and every listener is answered
 * synchronously with an OK result.
 */
package io.fruitful.dorsal.ui.activity;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.TestProducts;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Test-only Play Store: a billing client that connects, owns the given purchases, sells the Pro product and
 * acknowledges purchases. The app's own code has no way to it; tests put it in MainActivity's place by reflection.
 */
final class TestPlay extends BillingClient {

    /**
     * Product details for one subscription with a single annual base plan; 9990000 micros is 9.99,
     * matching the formatted price. Each product-details query is answered with this.
     */
    static final String PRODUCT = "{\"productId\":\"dorsal.subscription.pro\",\"type\":\"subs\",\"title\":\"Dorsal Pro\","
            + "\"name\":\"Dorsal Pro\",\"description\":\"Alerts, photos and no ads\",\"skuDetailsToken\":\"details-1\","
            + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-1\",\"basePlanId\":\"annual\",\"offerTags\":[],"
            + "\"pricingPhases\":[{\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"AUD\",\"formattedPrice\":\"$9.99\","
            + "\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";

    /**
     * Purchases the store reports as owned: those given to connect, plus each completePurchase;
     * acknowledging replaces an entry with its acknowledged copy.
     */
    final List<Purchase> owned = new ArrayList<>();
    /**
     * Token of every acknowledgePurchase call, in order, with repeats kept, so tests can count
     * acknowledgements.
     */
    final List<String> acknowledged = new ArrayList<>();
    /**
     * Number of launchBillingFlow calls; nothing else changes it.
     */
    int flowsLaunched;
    /**
     * The activity that completePurchase notifies.
     */
    private final MainActivity activity;

    private TestPlay(MainActivity activity) {
        this.activity = activity;
    }

    /** Puts a connected Play in the activity's place, as if Play had answered its setup; answers it. */
    static TestPlay connect(MainActivity activity, Purchase... owned) throws Exception {
        TestPlay play = new TestPlay(activity);
        for (Purchase purchase : owned) play.owned.add(purchase);
        // The fake is installed before the listener runs, so whatever setup does through
        // mBillingClient reaches the fake.
        field("mBillingClient").set(activity, play);
        play.startConnection((BillingClientStateListener) field("mBillingClientStateListener").get(activity));
        return play;
    }

    /** The status the app's gate reads. */
    static boolean subscribed(MainActivity activity) throws Exception {
        Object status = field("mSubscribed").get(activity);
        // The status is read by method name, so the test needn't name the status type.
        return (boolean) status.getClass().getMethod("isSubscribed").invoke(status);
    }

    private static Purchase purchase(String json) {
        try {
            return new Purchase(json, "signature");
        } catch (JSONException e) {
            // JSONException is checked; wrapping it lets the helpers be used without throws
            // clauses.
            throw new IllegalArgumentException(e);
        }
    }

    /** A purchase of the Pro product as Play reports it (state 0 purchased, 4 pending). */
    static Purchase purchase(int state, boolean acknowledged, boolean autoRenewing) {
        // The purchase token takes System.nanoTime, so purchases made in one test get different
        // tokens, which acknowledgePurchase matches on.
        String json = "{\"orderId\":\"GPA.1\",\"packageName\":\"io.fruitful.dorsal\",\"productId\":\"dorsal.subscription.pro\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + System.nanoTime() + "\",\"acknowledged\":" + acknowledged
                + ",\"autoRenewing\":" + autoRenewing + "}";
        return purchase(json);
    }

    /** Play finishing the purchase the user started: the listener hears of the new purchase. */
    void completePurchase() {
        // The new purchase is bought, renewing and not yet acknowledged, so the app has to
        // acknowledge it.
        Purchase purchase = purchase(0, false, true);
        owned.add(purchase);
        ((PurchasesUpdatedListener) activity).onPurchasesUpdated(ok(), new ArrayList<>(List.of(purchase)));
    }

    private static Field field(String name) throws NoSuchFieldException {
        // Only MainActivity's own declared fields are searched; setAccessible opens the private
        // ones.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    /**
     * Always reports connected, so the app never waits for a reconnect.
     */
    @Override public int getConnectionState() { return ConnectionState.CONNECTED; }

    @Override public BillingResult isFeatureSupported(String feature) { return ok(); }

    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flowsLaunched++;
        return ok();
    }

    @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params,
                                                     InAppMessageResponseListener listener) { return ok(); }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // The replace only matches the text exactly as purchase() writes it; a purchase without
        // that text is left as it was. The listener is then told OK at once.
        acknowledged.add(params.getPurchaseToken());
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                owned.set(i, purchase(owned.get(i).getOriginalJson().replace("\"acknowledged\":false", "\"acknowledged\":true")));
            }
        }
        listener.onAcknowledgePurchaseResponse(ok());
    }

    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void endConnection() {
    }

    @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                            PriceChangeConfirmationListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Every query, whatever its params, gets the one product above.
        listener.onProductDetailsResponse(ok(), new ArrayList<>(List.of(TestProducts.productDetails(PRODUCT))));
    }

    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // A copy is handed out, so later changes to owned don't reach a list the app holds.
        listener.onQueryPurchasesResponse(ok(), new ArrayList<>(owned));
    }

    @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        // The older overload goes through the same path; the params are ignored there, so null
        // does no harm.
        queryPurchasesAsync((QueryPurchasesParams) null, listener);
    }

    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override public void startConnection(BillingClientStateListener listener) {
        // Setup finishes inside startConnection, so connect returns only after the activity's
        // listener has run.
        listener.onBillingSetupFinished(ok());
    }

    @Override public boolean isReady() {
        return true;
    }
}
