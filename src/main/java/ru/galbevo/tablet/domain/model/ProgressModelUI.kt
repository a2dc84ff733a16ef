/*
 * Holds a duration, a start offset and a Joda DateTime viewedAt moment.
 */
package ru.galbevo.tablet.domain.model

import org.joda.time.DateTime

data class ProgressModelUI(
    val duration: Int,
    val startFrom: Int,
    val viewedAt: DateTime,
)
