/*
 * Event subclass whose nullable selection is filled from the JSON key selection and stays null
 * when that key is absent.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.selection.Selection

class SelectionEvent : Event() {
    @SerializedName("selection")
    var selection: Selection? = null
}
