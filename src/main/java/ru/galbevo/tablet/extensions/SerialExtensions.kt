/*
 * Turns serial and episode data into display values: title image addresses, a genre line and a
 * watch-progress fraction.
 */
package ru.galbevo.tablet.extensions

import java.util.Locale
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

/**
 * A null receiver or an empty guid gives null; otherwise the guid is placed into a fixed image
 * address.
 */
fun Serial?.getTitleImageUrl(): String? {
    return if (this == null) null
    else if (titleImageGuid.isNotEmpty()) "https://pic.media.example/images/serialstitles/${titleImageGuid}-w8x.png"
    else null
}

fun SerialModelUI?.getTitleImageUrl(): String? {
    return if (this == null) null
    else if (titleImageGuid.isNotEmpty()) "https://pic.media.example/images/serialstitles/${titleImageGuid}-w8x.png"
    else null
}

/**
 * Only the first character is capitalised, so "drama, comedy" becomes "Drama, comedy"; no genres
 * gives an empty string.
 */
fun SerialModelUI.getGenresString(): String {
    val genresString =
        genres.joinToString(separator = ", ", transform = { genre -> genre.name })
    return genresString.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * Returns a fraction, not a percent: startFrom 30 of duration 120 gives 0.25. Missing progress or
 * a zero value gives 0.
 */
val Episode.progressPercentage: Float
    get() {
        val duration = (progress?.duration ?: 0).toFloat()
        val startFrom = (progress?.startFrom ?: 0).toFloat()
        return if (startFrom != 0f && duration != 0f) startFrom / duration else 0f
    }
