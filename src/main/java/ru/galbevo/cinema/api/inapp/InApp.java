package ru.galbevo.cinema.api.inapp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;
import ru.galbevo.cinema.api.inapp.model.IapProductsList;

/**
 * The in-app purchase calls of the v1 API: the top-ups on sale, and the check of a Play receipt.
 */
public interface InApp {

    @GET("/api/v1/iap/android/products.json")
    IapProductsList getProducts();

    @FormUrlEncoded
    @POST("/api/v1/iap/android/payments.json")
    IapPaymentResponse checkPurchase(@Field("receipt[data]") String data, @Field("receipt[signature]") String signature);
}
