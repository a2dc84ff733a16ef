package ru.galbevo.cinema.api.inapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * A balance top-up sold through Play billing: its store product id and the roubles it adds.
 */
public class IapProduct {

    private String name;
    private String description;
    @SerializedName("external_product_id")
    private String externalProductId;
    private float amount;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalProductId() {
        return externalProductId;
    }

    public float getAmount() {
        return amount;
    }
}
