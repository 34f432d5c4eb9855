/*
 * Lists the subscription product ids and maps each one to a billing period used to compute expiry
 * dates. PRODUCT_TYPE is filled by the static block when the class loads, so fromProduct lookups
 * see it. Only one product exists, and both getPromoProduct and getNormalProduct return it.
 */
package io.fruitful.dorsal.billing;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Subscriptions {
    private static final Map<String, SubscriptionType> PRODUCT_TYPE = new HashMap<>();

    public static final String PRODUCT_PRO = "dorsal.subscription.pro";
    public static final String[] PRODUCTS = {PRODUCT_PRO};

    public static final String getPromoProduct() {
        return PRODUCT_PRO;
    }

    public static final String getNormalProduct() {
        return PRODUCT_PRO;
    }

    public enum SubscriptionType {
        Daily, Weekly, Monthly, Annually;

        /**
         * An unknown id, or null (HashMap.get returns null for it), falls back to Daily instead of
         * failing.
         */
        public static final SubscriptionType fromProduct(String product) {
            SubscriptionType type = PRODUCT_TYPE.get(product);
            if (type != null) {
                return type;
            }
            return Daily; // should not happen
        }

        /**
         * Adds one period to the subscription date in the default time zone. Calendar clamps the
         * day, so a Monthly subscription taken on the 31st expires on the last day of a shorter
         * next month.
         */
        public Date getExpiredDate(Date subscriptionDate) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(subscriptionDate);

            if (this == Annually) {
                calendar.add(Calendar.YEAR, 1);
            } else if (this == Weekly) {
                calendar.add(Calendar.DATE, 7);
            } else if (this == Monthly) {
                calendar.add(Calendar.MONTH, 1);
            } else {
                calendar.add(Calendar.DATE, 1);
            }

            long expiredTimeInMillis = calendar.getTimeInMillis();
            return new Date(expiredTimeInMillis);
        }
    }

    /**
     * The annotation lets lint limit String parameters to the listed ids; with SOURCE retention
     * there is no check at runtime.
     */
    @StringDef({
            PRODUCT_PRO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
    }

    static {
        PRODUCT_TYPE.put(PRODUCT_PRO, SubscriptionType.Annually);
    }
}
