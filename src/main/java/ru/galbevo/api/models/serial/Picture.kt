/*
 * An item that pairs an id with a poster. The poster stays null when the JSON omits it.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Picture : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("poster")
    var poster: Poster? = null
}
