/*
 * Gson-mapped viewing progress: a duration, the start_from point and the viewed_at time, which
 * stays null if absent.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import ru.galbevo.api.models.base.BaseObject

class Progress : BaseObject() {
    @SerializedName("duration")
    var duration = 0

    @SerializedName("start_from")
    var startFrom = 0

    @SerializedName("viewed_at")
    var viewedAt: DateTime? = null
}
