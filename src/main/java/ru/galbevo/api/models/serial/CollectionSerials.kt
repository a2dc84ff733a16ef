/*
 * Gson-mapped serial collection with a title, a description, two dominant colors, a time and an
 * image reference; it holds no list of serials itself.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import ru.galbevo.api.models.base.BaseObject

class CollectionSerials : BaseObject() {
    @SerializedName("id")
    var id = 0

    @SerializedName("occuredAt")
    var occuredAt: DateTime? = null

    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("dominantColorHorizontal")
    var dominantColorHorizontal = ""

    @SerializedName("dominantColorVertical")
    var dominantColorVertical = ""

    /**
     * Filled from the JSON key imgReference, not from a key named after the posterUrl property.
     */
    @SerializedName("imgReference")
    var posterUrl = ""
}
