/*
 * Event subclass whose nullable quote is filled from the JSON key quote and stays null when that
 * key is absent.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName

import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.quote.Quote

class QuoteEvent : Event() {
    @SerializedName("quote")
    var quote: Quote? = null
}
