/*
 * Gson target for the product list. getList returns null when iap_products is missing.
 */
package ru.galbevo.cinema.api.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IapProductsList {

    @SerializedName("iap_products")
    ArrayList<IapProduct> iapProducts;

    public ArrayList<IapProduct> getList() {
        return iapProducts;
    }

}
