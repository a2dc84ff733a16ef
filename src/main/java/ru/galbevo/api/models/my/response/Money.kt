/*
 * Immutable amount with currency and type; value is an Int, so it holds no fractional part.
 */
package ru.galbevo.api.models.my.response

import com.google.gson.annotations.SerializedName

data class Money(
        @SerializedName("value")
        val value: Int,

        @SerializedName("currency")
        val currency: String,

        @SerializedName("type")
        val type: String)
