/*
 * Declares a sealed base for feed entries, each with an integer id.
 */
package ru.galbevo.tablet.ui.feed

sealed class FeedItem(open val id: Int)
