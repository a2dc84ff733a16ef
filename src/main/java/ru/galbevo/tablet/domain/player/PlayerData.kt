/*
 * Bundles a url, several id strings and a ticket with a VastModel that may be null.
 */
package ru.galbevo.tablet.domain.player

import ru.galbevo.api.models.vast.VastModel

data class PlayerData(
    val irdetoContentId: String,
    val url: String,
    val contentId: String,
    val sessionId: String,
    val ticket: String,
    val vastModel: VastModel?
)
