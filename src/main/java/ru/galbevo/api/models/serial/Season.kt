/*
 * Gson-mapped season with its number, poster, premiere date, parent serial and list of episodes.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Season : BaseObject() {
    /**
     * Read from episodes_count apart from the episodes list, so it need not equal that list's
     * size.
     */
    @SerializedName("episodes_count")
    var episodesCount = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("number")
    var number = 0

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("premiere_date")
    var premiereDate: ApiDate? = null

    @SerializedName("serial")
    var serial: Serial? = null

    @SerializedName("episodes")
    var episodes: List<Episode> = emptyList()
}
