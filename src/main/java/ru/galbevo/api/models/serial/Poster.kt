package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

/**
 * Gson fills these fields by their snake_case JSON keys.
 */
class Poster : BaseObject() {
    @SerializedName("dominant_color_horizontal")
    var dominantColorHorizontal: String = ""

    @SerializedName("dominant_color_vertical")
    var dominantColorVertical: String = ""

    @SerializedName("url")
    var url: String = ""

    // Read from the url on each access, so it follows the url Gson fills in
    val guid: String get() = url.substringAfterLast('/')
}
