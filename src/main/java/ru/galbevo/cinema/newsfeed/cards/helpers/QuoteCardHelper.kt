/*
 * Turns the QuoteEvent in event into strings for a quote card. Set event before calling the
 * getters, because each getter returns an empty string while event or a field along its path is
 * null.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers

import android.content.Context
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent
import ru.galbevo.smart.utils.Size

class QuoteCardHelper(private val context: Context) {

    var event: QuoteEvent? = null

    private val personCardHelper = PersonCardHelper()


    fun getAmpluas(): String =
        event?.person?.let { personCardHelper.getStringAmpluas(it) } ?: ""


    fun getName() = event?.person?.name ?: ""

    /**
     * Gives " / " around empty parts when the name or the quoted title is missing, for example
     * "Name / " when there is no quotable.
     */
    fun getInfo() = "${getName()} / ${event?.quote?.quotable?.title ?: ""}"

    fun getQuote() = event?.quote?.text ?: ""

    /**
     * Prefers the person's profile image and only falls back to the quoted work's poster when the
     * person or the image is absent.
     */
    fun getPosterUrl(size: Size): String = event?.person?.profileImage?.getImageForSize(
        size.width,
        size.height
    )
        ?: event?.quote?.quotable?.poster?.getImageForSize(size.width, size.height) ?: ""

    /**
     * Checks the sources in the opposite order from getPosterUrl: the quoted work's poster color
     * comes first, then the person's image color.
     */
    fun getDominantColor(): String = event?.quote?.quotable?.poster?.dominantColor
        ?: event?.person?.profileImage?.dominantColor
        ?: ""
}
