/*
 * Describes one playable video parsed by Gson, with its url, format, drm and content-id strings, a
 * warning flag and an optional episode; missing string keys leave empty strings.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Video : BaseObject() {

    @SerializedName("episode")
    var episode: Episode? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("warning")
    var warning: Boolean = false

    @SerializedName("irdeto_content_id")
    var irdetoContentId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("format")
    var format: String = ""

    @SerializedName("drm")
    var drm: String = ""

}
