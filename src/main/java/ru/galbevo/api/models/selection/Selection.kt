/*
 * Gson-mapped selection: a titled and subtitled group of serials with an optional poster.
 */
package ru.galbevo.api.models.selection

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Serial

class Selection : BaseObject() {
    /**
     * Stays null when the response carries no poster object, so callers must check it before use.
     */
    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("subtitle")
    var subtitle: String = ""

    @SerializedName("items")
    var items: List<Serial> = emptyList()
}
