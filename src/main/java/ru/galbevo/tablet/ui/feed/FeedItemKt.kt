@file:JvmName("FeedItemKt")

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
        poster = tPoster,
        highResPoster = poster,
        titleImageUrl = titleImageUrl,
        previewItem = PromoVideoItem(
            previewUrl = previewUri,
            mediaItem = MediaItem.Builder().setUri(previewUri)
                .build()
        ),
        genre = genres.joinToString { it.name }.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        },
        imdb = ratingImdb.toString(),
        kinopoisk = ratingKinopoisk.toString(),
        rating_age = ageRating,
    )
}

fun SerialGroupModelUI.mapToSelectionItem(): SelectionItem {
    return SelectionItem(
        id = id,
        title = title,
        serials = items.map {
            SerialItem(
                serialId = it.id,
                poster = it.tPoster ?: it.poster
            )
        }
    )
}
