/*
 * Gson model for an article; fields missing from the JSON keep these defaults because the class
 * has a no-argument constructor.
 */
package ru.galbevo.api.models.article

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.serial.Poster

class Article : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("title")
    var title: String = ""

    @SerializedName("text")
    var text: String = ""

    /**
     * Subjects are parsed as plain BaseObject, so only BaseObject fields are read from each entry.
     */
    @SerializedName("subjects")
    var subjects: List<BaseObject> = emptyList()
}
