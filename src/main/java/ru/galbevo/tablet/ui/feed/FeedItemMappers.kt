/*
 * Converts domain serial models into the feed's item types: one serial becomes a promo item with a
 * playable trailer, and a serial group becomes a selection whose entries keep only each serial's
 * id and a poster.
 */
package ru.galbevo.tablet.ui.feed

import android.net.Uri
import androidx.media3.common.MediaItem
import java.util.Locale
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

fun SerialModelUI.mapToPromoItem(): PromoItem {
    // Trailer is always played over https
    val previewUri = Uri.parse(trailer.video.url.replace(oldValue = "http://", newValue = "https://"))
    // id and serialId both take the serial's id.
    return PromoItem(
        id = id,
        serialId = id,
        title = title,
        originalTitle = originalTitle,
        description = description,
        slogan = slogan,
        tPoster = tPoster,
        poster = poster,
        titleImageUrl = titleImageUrl,
        promoVideoItem = PromoVideoItem(
            contentUri = previewUri,
            mediaItem = MediaItem.Builder().setUri(previewUri)
                .build()
        ),
        genres = genres.joinToString { it.name }.replaceFirstChar {
            // Genre names are joined with the default ", " separator and only the first character
            // is capitalised, so action and drama become "Action, drama".
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        },
        ratingImdb = ratingImdb.toString(),
        ratingKinopoisk = ratingKinopoisk.toString(),
        ageRating = ageRating,
    )
}

fun SerialGroupModelUI.mapToSelectionItem(): SelectionItem {
    return SelectionItem(
        id = id,
        title = title,
        items = items.map {
            // tPoster is used when set, and poster only when tPoster is null.
            SerialItem(
                serialId = it.id,
                tPoster = it.tPoster ?: it.poster
            )
        }
    )
}
