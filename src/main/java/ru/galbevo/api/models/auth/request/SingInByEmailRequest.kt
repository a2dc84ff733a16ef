/*
 * Gson request body that sends an email and a password to sign in, with merge written as a JSON
 * boolean.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class SingInByEmailRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("merge")
    val merge: Boolean
)
