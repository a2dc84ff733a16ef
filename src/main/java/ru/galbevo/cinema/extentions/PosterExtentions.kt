/*
 * Builds the image URL for a poster sized to a view. The view size is halved when it is very wide.
 * The aspect ratio in the PosterInfo table for the poster type that is closest to the view's
 * aspect is chosen. The table entries with exactly that aspect are kept, and they are walked to
 * pick a size large enough for the view's main dimension. A null Poster yields an empty string,
 * and a type with no matching entries falls back to a fixed "/10x5/550.jpg" path.
 */
package ru.galbevo.cinema.extentions

import android.util.Log
import ru.galbevo.api.models.poster.PosterInfo
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster

/**
 * Widths above this halve both dimensions before matching, e.g. 2400x1350 becomes 1200x675
 * (integer division).
 */
private val MAX_EXISTED_WIDTH = 2000
private val TAG = "Poster"

private fun getFindAspect(
    originalViewAspect: Float,
    posterInfos: List<PosterInfo>
): Float {
    // The 10f start values act as "nothing found yet". With an empty list 10f is returned, the
    // filter in getPosterInfos then yields nothing, and the caller uses its fallback URL.
    var findAspect = 10f
    var minDiff = 10f
    // on equal distance the later poster aspect wins
    for (info in posterInfos) {
        val diff = Math.abs(originalViewAspect - info.ascpectFloat)
        if (diff <= minDiff) {
            findAspect = info.ascpectFloat
            minDiff = diff
        }
    }
    return findAspect
}

/**
 * Exact float equality is reliable here because findAspect was copied from one of these same
 * ascpectFloat values.
 */
private fun getPosterInfos(posterInfos: List<PosterInfo>, findAspect: Float) =
        posterInfos.filter { findAspect == it.ascpectFloat }
                .onEach { Log.d(TAG, "getImageForSize: aspectPosterInfos = $it") }

private fun getFindPosterInfo(viewWidth: Int,
                              viewHeight: Int,
                              originalViewAspect: Float,
                              aspectPosterInfos: List<PosterInfo>): PosterInfo {
    // Landscape views (aspect > 1) are matched by width, others by height.
    val viewSize = if (originalViewAspect > 1) viewWidth else viewHeight
    // Indexing [0] requires a non-empty list; getImageForSize only calls this after its isEmpty
    // check.
    var findPoster = aspectPosterInfos[0]
    var lastSize = 0
    // keeps taking posters until the previously taken one covers the view size
    for (info in aspectPosterInfos) {
        // The result depends on list order. For viewSize 700 and sizes 300, 800, 1000, it takes
        // 300, then 800, and stops because 800 > 700, giving 800. For sizes 300, 550, 1000 it runs
        // to 1000.
        if (viewSize > lastSize) {
            lastSize = info.size
            Log.d(TAG, "getImageForSize: findPoster = $info")
            findPoster = info
        }
    }
    return findPoster
}

fun Poster?.getImageForSize(
        width: Int,
        height: Int,
        type: PosterType = PosterType.PERSON
): String {
    var viewWidth = width
    var viewHeight = height
    if (viewWidth > MAX_EXISTED_WIDTH) {
        viewWidth /= 2
        viewHeight /= 2
    }

    // The null check comes after halving, so a null Poster still returns "" whatever the size.
    if (this == null) return ""

    val originalViewAspect = viewWidth.toFloat() / viewHeight

    val posterInfos = PosterInfo().postersInfo[type] ?: emptyList()
    val findAspect = getFindAspect(originalViewAspect, posterInfos)
    val aspectPosterInfos = getPosterInfos(posterInfos, findAspect)

    return if (aspectPosterInfos.isEmpty()) this.url + "/10x5/550.jpg"
    else {
        val findInfoPoster = getFindPosterInfo(viewWidth, viewHeight, originalViewAspect, aspectPosterInfos)
        val url = this.url + "/${findInfoPoster.aspectRatio}/${findInfoPoster.size}.jpg"
        Log.d(TAG,
                "getImageForSize: w x h = $viewWidth x $viewHeight; aspect = $originalViewAspect; type = $type\n" +
                        "url = $url")
        url
    }
}
