/*
 * Gson matches each constant by its SerializedName string, not by its name.
 */
package ru.galbevo.api.models.person

import com.google.gson.annotations.SerializedName

enum class RelationType {

    @SerializedName("личная жизнь")
    PRIVATE,
    @SerializedName("сотрудничество")
    COLLABORATION
}
