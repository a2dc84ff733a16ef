/*
 * Gson-mapped audio track language, given as a plain name and as ISO 639-1 and ISO 639-2 codes.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class Audio : BaseObject() {
    @SerializedName("language")
    var language: String = ""

    @SerializedName("language_iso_639_1")
    var languageIso_639_1: String = ""

    @SerializedName("language_iso_639_2")
    var languageIso_639_2: String = ""
}
