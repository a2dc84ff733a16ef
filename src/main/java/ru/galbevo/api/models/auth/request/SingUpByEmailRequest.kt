/*
 * Gson request body with an email and a name, the password sent under the key new_password, and a
 * merge boolean, for signing up by email.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class SingUpByEmailRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("merge")
    val merge: Boolean
)
