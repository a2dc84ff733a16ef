/*
 * Gson request body that carries an installation id with its platform and push channel under
 * identical JSON keys.
 */
package ru.galbevo.cinema.mindbox.model.requests

import com.google.gson.annotations.SerializedName

data class MindboxRegisterRequest(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("pushChannel")
    val pushChannel: String
)
