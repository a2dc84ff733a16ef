/*
 * Device record for user registration, which Gson sends as id, vendor and model properties.
 */
package ru.galbevo.smart.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class MobileApplicationInstallation(
    @SerializedName("id")
    val id: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("model")
    val model: String
)
