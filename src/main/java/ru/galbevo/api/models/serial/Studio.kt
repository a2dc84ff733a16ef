/*
 * A studio's id, name and logo. The name and logo stay empty strings when absent.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Studio : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("logo")
    var logo: String = ""
}
