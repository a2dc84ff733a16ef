/*
 * Customer part of a user registration request, with phone, email and subscriptions mapped by
 * Gson.
 */
package ru.galbevo.smart.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>
)
