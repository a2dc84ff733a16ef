/*
 * Device installation nested in the user-register request, which Gson writes as an object with id,
 * vendor and model.
 */
package ru.galbevo.cinema.mindbox.model.requests.userregister

import com.google.gson.annotations.SerializedName

data class MobileApplicationInstallation(
    @SerializedName("id")
    val id:String,
    @SerializedName("vendor")
    val vendor:String,
    @SerializedName("model")
    val model:String
)
