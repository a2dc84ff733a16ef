/*
 * Bundles the content id, session id and ticket strings for one session.
 */
package ru.galbevo.tablet.domain.model

data class SessionModelUI(
    val contentId: String,
    val sessionId: String,
    val ticket: String,
)
