/*
 * Event subclass whose nullable fact is filled from the JSON key fact and stays null when that key
 * is absent.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.serial.Fact

class FactEvent : Event() {
    @SerializedName("fact")
    var fact: Fact? = null
}
