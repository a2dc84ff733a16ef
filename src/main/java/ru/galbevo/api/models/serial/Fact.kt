/*
 * A fact's id, its text and its subject. The subject is declared as BaseObject, so its "type"
 * label reads it as Serial, Person or Episode.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Fact : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("text")
    var text: String = ""

    @SerializedName("subject")
    var subject: BaseObject? = null
}
