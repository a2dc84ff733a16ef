/*
 * Gson-mapped country with a code and a name, both empty when absent.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Country : BaseObject() {
    @SerializedName("code")
    var code: String = ""

    @SerializedName("name")
    var name: String = ""
}
