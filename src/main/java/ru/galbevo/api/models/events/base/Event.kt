package ru.galbevo.api.models.events.base

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import ru.galbevo.api.models.base.BaseObject

/**
 * A feed item; its "type" picks the subclass (ApiModule's RuntimeTypeAdapterFactory).
 */
open class Event : BaseObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("occured_at")
    var occuredAt: DateTime? = null
}
