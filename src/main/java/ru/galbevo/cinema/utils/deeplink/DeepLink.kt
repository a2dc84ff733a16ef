/*
 * Link target: the kind of content and its numeric id.
 */
package ru.galbevo.cinema.utils.deeplink

data class DeepLink(val type: DeepLinkType, val id: Int)
