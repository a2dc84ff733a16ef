/*
 * Holds viewing progress: duration, start position, and when it was viewed.
 */
package ru.galbevo.tablet.domain.serial.model

import org.joda.time.DateTime

data class ProgressModelUI(
        val duration: Int,
        val startFrom: Int,
        val viewedAt: DateTime
)
