package ru.galbevo.api.models.base

import com.google.gson.annotations.SerializedName

/**
 * The "error" of the response envelope.
 */
class Error(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?
)
