/*
 * Gson-mapped search result holding a total, a key string and items typed only as the BaseObject
 * base.
 */
package ru.galbevo.api.models.search

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class SearchModel : BaseObject() {
    @SerializedName("total")
    var total = 0

    @SerializedName("key")
    var key = ""

    @SerializedName("items")
    var items: List<BaseObject> = emptyList()
}
