/*
 * Gson request body that holds the current password and, under the key new_password, its
 * replacement.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class SetPasswordRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("new_password")
    val newPassword: String
)
