/*
 * Links one parsed Person with a title string, read from the person and title keys.
 */
package ru.galbevo.api.models.person

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class PersonRelation : BaseObject() {
    @SerializedName("person")
    var person: Person? = null

    @SerializedName("title")
    var title: String = ""
}
