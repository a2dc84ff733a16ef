/*
 * Gender read from lowercase strings. Any other string is read as null by Gson's enum adapter.
 */
package ru.galbevo.api.models.my.response

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE,
    @SerializedName("unknown")
    UNKNOWN
}
