/*
 * Event subclass that lists the serials read from the JSON key items, and that defaults to an
 * empty list when the key is absent.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.serial.Serial

class PromoEvent : Event() {
    @SerializedName("items")
    var serials: List<Serial> = emptyList()
}
