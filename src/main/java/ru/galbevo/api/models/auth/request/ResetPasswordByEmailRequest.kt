/*
 * A request body that Gson writes as an object with a single "email" field.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class ResetPasswordByEmailRequest(
    @SerializedName("email")
    val email: String
)
