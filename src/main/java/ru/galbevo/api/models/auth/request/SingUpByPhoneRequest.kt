/*
 * Gson request body with a phone number and a name, the password sent under the key new_password,
 * and a merge boolean, for signing up by phone.
 */
package ru.galbevo.api.models.auth.request

import com.google.gson.annotations.SerializedName

class SingUpByPhoneRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("merge")
    val merge: Boolean
)
