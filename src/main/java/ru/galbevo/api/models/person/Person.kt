/*
 * Holds one person's data as parsed by Gson, with each field bound to the JSON key in its
 * SerializedName annotation. Keys missing from the JSON leave the Kotlin defaults set by the
 * no-argument constructor, such as empty strings, zero, false and empty lists.
 */
package ru.galbevo.api.models.person

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Fact
import ru.galbevo.api.models.serial.Poster

class Person : BaseObject(), Serializable {
    @SerializedName("birth_date")
    var birthDate: ApiDate? = null

    @SerializedName("death_date")
    var deathDate: ApiDate? = null

    @SerializedName("favorite")
    var favorite = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("works_count")
    var worksCount = 0

    /**
     * Gson writes fields directly, not through accessors, so logic added to this setter or the
     * similar ones below would not run during parsing.
     */
    @SerializedName("title")
    var title: String = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("original_title")
    var originalTitle: String = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("birth_place")
    var birthPlace: String = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("gender")
    var gender: String = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("ampluas")
    var ampluas: List<Amplua> = emptyList()

    @SerializedName("facts")
    var facts: List<Fact> = emptyList()
}
