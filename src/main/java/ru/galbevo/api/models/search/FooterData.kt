/*
 * Gson-mapped named group of serials with a sorting number, where keys absent from the JSON keep
 * the defaults below.
 */
package ru.galbevo.api.models.search

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.serial.Serial

class FooterData : BaseObject() {
    @SerializedName("sortingNumber")
    var sortingNumber = 0

    @SerializedName("groupName")
    var groupName = ""

    @SerializedName("serials")
    var serials: List<Serial> = emptyList()
}
