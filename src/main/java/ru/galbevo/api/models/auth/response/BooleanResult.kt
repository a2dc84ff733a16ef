/*
 * Gson response body whose only JSON field, result, is read into a Boolean.
 */
package ru.galbevo.api.models.auth.response

import com.google.gson.annotations.SerializedName

class BooleanResult(
    @SerializedName("result")
    val result: Boolean
)
