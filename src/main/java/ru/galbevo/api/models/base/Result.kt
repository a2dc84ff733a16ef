/*
 * Generic Gson envelope that pairs a payload of type T under data with a nullable error field.
 */
package ru.galbevo.api.models.base

import com.google.gson.annotations.SerializedName

data class Result<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("error")
    val error: Error?
)
