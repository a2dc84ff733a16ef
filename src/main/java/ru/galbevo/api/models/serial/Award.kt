/*
 * Gson-mapped award entry: an id, the nomination text and whether it was won.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Award : BaseObject() {
    @SerializedName("id")
    var id = 0

    @SerializedName("win")
    var win = false

    @SerializedName("nomination")
    var nomination = ""
}
