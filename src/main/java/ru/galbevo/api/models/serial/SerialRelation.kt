/*
 * Groups related people under one key and title, as parsed by Gson; total is read from JSON
 * separately from the size of items.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.person.PersonRelation

class SerialRelation : BaseObject() {

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("key")
    var key: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("items")
    var items: List<PersonRelation> = listOf()

}
