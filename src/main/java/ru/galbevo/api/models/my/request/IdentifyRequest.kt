/*
 * Request body with a user's avatar, name, gender and birthdate, written to JSON under each
 * @SerializedName key; birthdate is a plain string.
 */
package ru.galbevo.api.models.my.request

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.my.response.Gender

class IdentifyRequest(
        @SerializedName("avatar")
        var avatar: String? = null,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("gender")
        var gender: Gender = Gender.UNKNOWN,

        @SerializedName("birthdate")
        var birthdate: String = ""

)
