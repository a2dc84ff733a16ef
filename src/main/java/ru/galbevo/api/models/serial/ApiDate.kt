package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

/**
 * A calendar date as the API sends it; month runs from 1 to 12.
 */
class ApiDate : BaseObject() {
    @SerializedName("year")
    var year: Int = 0

    @SerializedName("month")
    var month: Int = 0

    @SerializedName("day")
    var day: Int = 0
}
