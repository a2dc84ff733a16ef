/*
 * Builds the display strings for a quote card from the mutable event field, so event must be set
 * before the getters give real values. Every getter falls back to an empty string when the event
 * or any nested field along its path is null.
 */
package ru.galbevo.smart.newsfeed.cards.helpers

import android.content.Context
import ru.galbevo.smart.api.feed.model.events.QuoteEvent
import ru.galbevo.smart.utils.Size

class QuoteCardHelper(private val context: Context) {
    private val personCardHelper: PersonCardHelper = PersonCardHelper()
    var event: QuoteEvent? = null

    /**
     * Prefers the person's profile image and falls back to the quoted work's poster, both
     * requested at the given width and height.
     */
    fun getPosterUrl(size: Size): String {
        val posterUrl: String = event?.person?.profileImage?.getImageForSize(size.width, size.height)
                ?: event?.quote?.quotable?.poster?.getImageForSize(size.width, size.height)
                ?: ""
        return posterUrl
    }

    /**
     * Uses the opposite order from getPosterUrl: the poster's colour comes first, then the profile
     * image's.
     */
    fun getDominantColor(): String {
        val dominantColor: String = event?.quote?.quotable?.poster?.dominantColor
                ?: event?.person?.profileImage?.dominantColor
                ?: ""
        return dominantColor
    }

    fun getName(): String = event?.person?.name ?: ""

    fun getQuote(): String = event?.quote?.text ?: ""

    /**
     * Role text is built by PersonCardHelper, and an empty string is returned when there is no
     * person.
     */
    fun getAmpluas(): String = event?.person?.let { personCardHelper.getStringAmpluas(it) } ?: ""

    /**
     * A missing title is rendered as an empty string.
     */
    fun getInfo(): String
            = "${getName()} / ${event?.quote?.quotable?.title ?: ""}"
}
