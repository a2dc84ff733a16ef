/*
 * Generic page wrapper that pairs items of type T with a PageMeta; both are lateinit, so reading
 * either one before Gson fills it throws.
 */
package ru.galbevo.api.models.events.base

import com.google.gson.annotations.SerializedName

class PageList<T> {
    @SerializedName("items")
    lateinit var items: List<T>
    @SerializedName("meta")
    lateinit var meta: PageMeta
}
