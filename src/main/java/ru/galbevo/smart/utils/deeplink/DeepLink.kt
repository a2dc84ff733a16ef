/*
 * Pairs a link's target type with its numeric id.
 */
package ru.galbevo.smart.utils.deeplink

data class DeepLink(val type: DeepLinkType, val id: Int)
