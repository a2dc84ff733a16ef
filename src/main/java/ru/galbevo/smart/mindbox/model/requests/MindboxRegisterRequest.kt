/*
 * Registration request that Gson serialises, carrying an installation id with its platform and
 * push channel.
 */
package ru.galbevo.smart.mindbox.model.requests

import com.google.gson.annotations.SerializedName

data class MindboxRegisterRequest(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("pushChannel")
    val pushChannel: String
)
