/*
 * Request body wrapping one promo code string set in the constructor.
 */
package io.fruitful.dorsal.data.api.params;

public class PromoCodeParam {
    private String promoCode;

    public PromoCodeParam(String promoCode) {
        this.promoCode = promoCode;
    }
}
