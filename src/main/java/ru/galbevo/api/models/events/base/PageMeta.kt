/*
 * The paging counts of a list response. Any count missing from the JSON stays 0.
 */
package ru.galbevo.api.models.events.base

import com.google.gson.annotations.SerializedName

class PageMeta {
    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("limit")
    var limit: Int = 0

    @SerializedName("total")
    var total: Int = 0
}
