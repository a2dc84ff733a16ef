package ru.galbevo.cinema.billing.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store lists it.
 */
public class SkuDetails {

    private final String sku;

    public SkuDetails(String json) throws JSONException {
        sku = new JSONObject(json).optString("productId");
    }

    public String getSku() {
        return sku;
    }
}
