/*
 * Retrofit service for payments. getPayment posts the amount and method as form fields to create a
 * payment, and getOrder fetches one order with its id placed into the URL path.
 */
package ru.galbevo.cinema.api.payments;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import ru.galbevo.cinema.api.payments.model.OrderModel;
import ru.galbevo.cinema.api.payments.model.PaymentsModel;

public interface Payments {

    @FormUrlEncoded
    @POST("/payments.json")
    PaymentsModel getPayment(@Field("amount") Integer amount, @Field("payment_method") String payment_method);

    @GET("/payments/dengionline_orders/{id}.json")
    OrderModel getOrder(@Path("id") Integer id);
}
