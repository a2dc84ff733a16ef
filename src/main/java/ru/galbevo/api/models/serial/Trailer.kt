/*
 * Holds a trailer id with an optional poster and video, each null when its JSON key is absent.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Trailer : BaseObject() {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("video")
    var video: Video? = null

}
