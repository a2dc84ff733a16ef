/*
 * A request body that Gson writes as an object with a single "phone" field.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class ResetPasswordByPhoneRequest(
    @SerializedName("phone")
    val phone: String
)
