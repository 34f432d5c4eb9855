package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only: builds product details from Play's JSON, as Play's answers do (the constructor is package-private). */
public final class TestProducts {

    private TestProducts() {
    }

    public static ProductDetails productDetails(String json) {
        try {
            return new ProductDetails(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
