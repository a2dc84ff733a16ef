/*
 * Event subclass that holds a person and a birthday flag, which stays false unless the JSON sets
 * it.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.person.Person

class PersonEvent : Event() {
    @SerializedName("birthday")
    var birthday: Boolean = false
    /**
     * This field is lateinit, so reading it before Gson has filled it throws.
     */
    @SerializedName("person")
    lateinit var person: Person
}
