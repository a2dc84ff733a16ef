/*
 * One serial inside a SelectionItem: its id and a non-null tPoster.
 */
package ru.galbevo.tablet.ui.feed

import ru.galbevo.tablet.domain.serial.model.PosterModelUI

data class SerialItem(
    val serialId: Int,
    val tPoster: PosterModelUI,
)
