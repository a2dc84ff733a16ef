/*
 * One entry in a customer's subscription list, pairing brand and point of contact with two
 * non-null flags.
 */
package ru.galbevo.cinema.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class Subscription (
    @SerializedName("brand")
    val brand:String,
    @SerializedName("pointOfContact")
    val pointOfContact:String,
    @SerializedName("valueByDefault")
    val valueByDefault:Boolean,
    @SerializedName("isSubscribed")
    val isSubscribed:Boolean
)
