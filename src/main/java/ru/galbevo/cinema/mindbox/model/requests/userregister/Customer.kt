/*
 * Customer part of the user-register body: phone, email and a subscription list, serialized under
 * the same keys.
 */
package ru.galbevo.cinema.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class Customer (
    @SerializedName("mobilePhone")
    val mobilePhone:String,
    @SerializedName("email")
    val email:String,
    @SerializedName("subscriptions")
    val subscriptions:List<Subscription>
)
