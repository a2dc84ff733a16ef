/*
 * Retrofit interface for in-app purchases, where a GET lists the Android products and a
 * form-encoded POST sends a receipt's data and signature.
 */
package ru.galbevo.smart.api.inapp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

import ru.galbevo.smart.api.inapp.model.IapPaymentResponse;
import ru.galbevo.smart.api.inapp.model.IapProductsList;

public interface InApp {

    @GET("/api/v1/iap/android/products.json")
    IapProductsList getProducts();

    /**
     * The fields go out as receipt[data] and receipt[signature], so the server gets a nested
     * receipt parameter.
     */
    @FormUrlEncoded
    @POST("/api/v1/iap/android/payments.json")
    IapPaymentResponse checkPurchase(@Field("receipt[data]") String data, @Field("receipt[signature]") String signature);

}
