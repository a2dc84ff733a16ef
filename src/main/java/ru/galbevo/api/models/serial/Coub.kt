/*
 * An item that pairs an id with a video. The video stays null when the JSON omits it.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Coub : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("video")
    var video: Video? = null
}
