/*
 * Gson response model that reads only the status string from a reply.
 */
package ru.galbevo.cinema.mindbox.model.requests.response

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("status")
    val status: String
)
