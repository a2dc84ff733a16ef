/*
 * Gson model of a quote that holds its text and id, an optional author and an optional subject
 * typed as BaseObject.
 */
package ru.galbevo.api.models.quote

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.person.Person

class Quote : BaseObject() {
    @SerializedName("author")
    var author : Person? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("subject")
    var subject : BaseObject? = null

    @SerializedName("text")
    var text: String = ""
}
