/*
 * Pairs popular and maybe-like Serial lists for a search footer.
 */
package ru.galbevo.tablet.domain.serial.model

import ru.galbevo.api.models.serial.Serial

data class SearchFooter(
    val popularList: List<Serial>,
    val maybeLikeList: List<Serial>
)
