/*
 * Lists the poster categories; each @SerializedName string is the exact, case-sensitive text that
 * Gson reads and writes for that constant.
 */
package ru.galbevo.api.models.poster

import com.google.gson.annotations.SerializedName

enum class PosterType {
    @SerializedName("Article")
    ARTICLE,

    @SerializedName("Selection")
    SELECTION,

    @SerializedName("Serial")
    SERIAL,

    @SerializedName("Season")
    SEASON,

    @SerializedName("Episode")
    EPISODE,

    @SerializedName("Person")
    PERSON,

    @SerializedName("Trailer")
    TRAILER,

    @SerializedName("Picture")
    PICTURE
}
