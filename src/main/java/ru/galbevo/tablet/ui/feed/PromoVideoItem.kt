/*
 * Pairs a promo video's content Uri with its media3 MediaItem.
 */
package ru.galbevo.tablet.ui.feed

import android.net.Uri
import androidx.media3.common.MediaItem

data class PromoVideoItem(
    val contentUri: Uri,
    val mediaItem: MediaItem,
)
