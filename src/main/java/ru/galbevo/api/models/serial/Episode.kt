/*
 * Gson-mapped episode: ids, texts, duration and number, plus nested poster, premiere date,
 * progress, rights, season and video objects, each null when absent.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Episode : BaseObject() {
    @SerializedName("duration")
    var duration = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("premiere_date")
    var premiereDate: ApiDate? = null

    @SerializedName("progress")
    var progress: Progress? = null

    @SerializedName("rights")
    var rights: Right? = null

    /**
     * Nested season object, and Season itself holds a list of episodes, so the two types can nest
     * each other.
     */
    @SerializedName("season")
    var season: Season? = null

    @SerializedName("video")
    var video: Video? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("subtitle")
    var subtitle: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("original_title")
    var originalTitle: String = ""

    /**
     * Defaults to 1, not 0, when the JSON omits the number.
     */
    @SerializedName("number")
    var number: Int = 1
}
