/*
 * One entry in a customer's subscriptions: brand and point of contact, plus a default flag and a
 * current subscription flag.
 */
package ru.galbevo.smart.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("pointOfContact")
    val pointOfContact: String,
    @SerializedName("valueByDefault")
    val valueByDefault: Boolean,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean
)
