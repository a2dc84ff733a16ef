/*
 * Gson request body that sends a phone number and a password to sign in, with merge written as a
 * JSON boolean.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class SingInByPhoneRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("merge")
    val merge: Boolean
)
