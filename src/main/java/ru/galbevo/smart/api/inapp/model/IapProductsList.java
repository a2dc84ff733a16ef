/*
 * Gson model reading the "iap_products" JSON key into IapProduct entries; getList is null when
 * that key is absent.
 */
package ru.galbevo.smart.api.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.cinema.api.inapp.model.IapProduct;

public class IapProductsList {

    @SerializedName("iap_products")
    ArrayList<IapProduct> iapProducts;

    public ArrayList<IapProduct> getList() {
        return iapProducts;
    }

}
