/*
 * Groups relations under one RelationType key, with a total and the parsed items.
 */
package ru.galbevo.api.models.person

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.BaseObject

class RelationResponse : BaseObject() {
    /**
     * Reading it before Gson has set it throws UninitializedPropertyAccessException.
     */
    @SerializedName("key")
    lateinit var key: RelationType

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("items")
    var items: List<PersonRelation> = listOf()
}
