/*
 * Event subclass that carries a nullable serial and a kind string, both read from JSON by their
 * SerializedName keys.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.serial.Serial

class SerialPremiereEvent : Event() {
    @SerializedName("serial")
    var serial: Serial? = null
    @SerializedName("kind")
    var kind: String = ""
}
