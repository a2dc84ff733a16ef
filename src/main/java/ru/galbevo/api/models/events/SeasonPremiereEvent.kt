/*
 * Event subclass that carries a nullable season and a kind string, both read from JSON by their
 * SerializedName keys.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.serial.Season

class SeasonPremiereEvent : Event() {
    @SerializedName("season")
    var season: Season? = null
    @SerializedName("kind")
    var kind: String = ""
}
