// Part of the Play Billing stand-in (devserver.LocalBillingClient): the subscription catalogue the
// "store" offers, as Play's product details. It sits in the billing library's package because the
// library builds ProductDetails only from its own JSON (a package-private constructor). The prices
// are this stand-in's own; nothing here is bought or owned: purchases still come only from a test's
// call to LocalBillingClient.setTestPurchases(...).
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class LocalProductCatalogue {
    private LocalProductCatalogue() {
    }

    /** productId, base plan id, billing period, price in micros, formatted price (USD). */
    private static final String[][] PLANS = {
            {"draleto_premium_12", "P1Y_0", "P1Y", "59990000", "$59.99"},
            {"family_premium_12", "family_plan", "P1Y", "89990000", "$89.99"},
            {"P1M_free_trial", "P1M_free_trial", "P1M", "9990000", "$9.99"},
    };

    /** The catalogue's details of the products [params] asks for (those it doesn't hold are left out). */
    public static List<ProductDetails> find(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (Object asked : params.zza()) {
            String productId = ((QueryProductDetailsParams.Product) asked).zza();
            for (String[] plan : PLANS) {
                if (plan[0].equals(productId)) found.add(details(plan));
            }
        }
        return found;
    }

    private static ProductDetails details(String[] plan) {
        String json = "{\"productId\":\"" + plan[0] + "\",\"type\":\"subs\",\"title\":\"" + plan[0]
                + "\",\"name\":\"" + plan[0] + "\",\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\""
                + plan[1] + "\",\"offerIdToken\":\"token-" + plan[1] + "\",\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\""
                + plan[2] + "\",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + plan[4] + "\",\"priceAmountMicros\":"
                + plan[3] + ",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        try {
            return new ProductDetails(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
