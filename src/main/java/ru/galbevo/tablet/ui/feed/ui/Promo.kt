/*
 * Two light/dark Compose previews build one sample PromoItem with fixed posters, an empty video
 * and Russian sample text. Each wraps it in a read-only StateFlow and renders it through
 * PromoView.Promo with no-op callbacks. The two previews differ only in titleImageUrl, so together
 * they show the promo with and without a title image.
 */
package ru.galbevo.tablet.ui.feed.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.ui.feed.PromoItem
import ru.galbevo.tablet.ui.feed.PromoVideoItem

@PreviewLightDark
@Composable
fun PromoPreview(

) {
    // The phone and tablet posters use the same URL and colour, so either layout shows the same
    // image.
    val posterPhone = PosterModelUI(
        url = "https://images.example/pics/9029fd56-bf1f-4347-b774-db32c1252b85",
        dominantColorHorizontal = "#00FF00"
    )
    val posterTablet = PosterModelUI(
        url = "https://images.example/pics/9029fd56-bf1f-4347-b774-db32c1252b85",
        dominantColorHorizontal = "#00FF00"
    )
    // Uri.EMPTY and MediaItem.EMPTY give a video item that points at no content, so the preview
    // has no media to load.
    val tabletVideo = PromoVideoItem(
        contentUri = Uri.EMPTY,
        mediaItem = MediaItem.EMPTY
    )

    // The flow is seeded once and exposed read-only through asStateFlow; nothing emits again, so
    // the preview shows one fixed state.
    val previewState = MutableStateFlow(
        PromoItem(
            id = 0,
            serialId = 123,
            title = "Название сериала",
            slogan = "Test",
            description = "Описание сериала ",
            originalTitle = "",
            poster = posterPhone,
            tPoster = posterTablet,
            titleImageUrl = "https://images.example/images/serialstitles/1cb45adc-7f82-4783-af88-e8c635b3c0f7-w8x.png",
            promoVideoItem = tabletVideo,
            genres = "Комедия, трагедия, драма",
            ratingImdb = "8,8",
            ratingKinopoisk = "8,8",
            ageRating = "18+"
        )
    ).asStateFlow()
    // LocalContext.current can only be read inside composition, which is why the context is taken
    // here rather than built.
    val context = LocalContext.current
    // Both callbacks are empty lambdas, so taps in the preview do nothing.
    PromoView(context, previewState).Promo({}, {})
}


/**
 * Same data as PromoPreview except that titleImageUrl is null, covering the case with no title image.
 */
@Composable
@PreviewLightDark
fun PromoTitlePreview() {
    val posterPhone = PosterModelUI(
        url = "https://images.example/pics/9029fd56-bf1f-4347-b774-db32c1252b85",
        dominantColorHorizontal = "#00FF00"
    )
    val posterTablet = PosterModelUI(
        url = "https://images.example/pics/9029fd56-bf1f-4347-b774-db32c1252b85",
        dominantColorHorizontal = "#00FF00"
    )
    // The video item is built the same way as in PromoPreview.
    val tabletVideo = PromoVideoItem(
        contentUri = Uri.EMPTY,
        mediaItem = MediaItem.EMPTY
    )
    val previewState = MutableStateFlow(
        PromoItem(
            id = 0,
            serialId = 123,
            title = "Название сериала",
            slogan = "Test",
            description = "Описание сериала ",
            originalTitle = "",
            poster = posterPhone,
            tPoster = posterTablet,
            titleImageUrl = null,
            promoVideoItem = tabletVideo,
            genres = "Комедия, трагедия, драма",
            ratingImdb = "8,8",
            ratingKinopoisk = "8,8",
            ageRating = "18+"
        )
    ).asStateFlow()
    val context = LocalContext.current
    PromoView(context, previewState).Promo({}, {})
}
