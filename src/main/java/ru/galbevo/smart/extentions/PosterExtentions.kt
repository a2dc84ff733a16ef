/*
 * Turns a poster and a view size into an image URL. From the size table for the poster type, it
 * picks the aspect ratio nearest the view's, keeps the entries with exactly that ratio, then walks
 * them to choose a size and builds url/ratio/size.jpg. A null poster gives an empty string, and an
 * unmatched ratio gives a fixed fallback path.
 */
package ru.galbevo.smart.extentions

import android.util.Log
import ru.galbevo.api.models.poster.PosterInfo
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster
import kotlin.math.abs

private const val TAG = "Poster"
private const val MAX_EXISTED_WIDTH = 2000

fun Poster?.getImageForSize(width: Int, height: Int, type: PosterType = PosterType.PERSON): String {
    // Sizes beyond the widest available image are halved.
    val (w, h) = if (width > MAX_EXISTED_WIDTH) width / 2 to height / 2 else width to height

    if (this == null) return ""
    // Aspect ratio of the view.
    val originalViewAspect = w.toFloat() / h

    val posterInfos: Map<PosterType, List<PosterInfo>> = PosterInfo().postersInfo
    val originalPosterInfos = posterInfos[type] ?: listOf()

    val findAspect = getFindAspect(originalViewAspect, originalPosterInfos)

    val aspectPosterInfos = getPosterInfos(originalPosterInfos, findAspect)

    // Reached when the type has no entries or no ratio lies within 10 of the view's, because
    // getFindAspect then returns 10f, which matches nothing.
    if (aspectPosterInfos.isEmpty()) return "$url/10x5/550.jpg"

    val findPosterInfo = getFindPosterInfo(w, h, originalViewAspect, aspectPosterInfos)

    val urlFitImage = "${url}/${findPosterInfo.aspectRatio}/${findPosterInfo.size}.jpg"

    Log.d(TAG, "getImageForSize: w x h = $w x $h; aspect = $originalViewAspect; type = $type" +
               "\nurl = $urlFitImage")
    return urlFitImage
}

private fun getFindAspect(originalViewAspect: Float, posterInfos: List<PosterInfo>): Float {
    var item = 10f
    var minOffset = 10f

    posterInfos.forEach {
        val abs = abs(originalViewAspect - it.ascpectFloat)
        // Because of <=, the later entry wins on a tie.
        if (abs <= minOffset) {
            minOffset = abs
            item = it.ascpectFloat
        }
    }

    return item
}

private fun getPosterInfos(
    posterInfos: List<PosterInfo>,
    findAspect: Float
): ArrayList<PosterInfo> {
    val aspectPosterInfos: ArrayList<PosterInfo> = ArrayList(posterInfos.size)
    for (item in posterInfos) {
        // Exact float equality holds because findAspect was copied from these same values.
        if (findAspect == item.ascpectFloat) {
            aspectPosterInfos.add(item)
            Log.d(TAG, "getImageForSize: aspectPosterInfos = $item")
        }
    }
    return aspectPosterInfos
}

private fun getFindPosterInfo(
    viewWidth: Int,
    viewHeight: Int,
    originalViewAspect: Float,
    aspectPosterInfos: List<PosterInfo>
): PosterInfo {
    // Size of the last chosen image.
    var maxSize = 0
    // Index 0 exists because the caller returns earlier on an empty list.
    var findPoster = aspectPosterInfos[0]
    for (posterInfo in aspectPosterInfos) {
        // Dimension compared depends on the view orientation
        val count = if (originalViewAspect > 1f) viewWidth else viewHeight

        // count stays the same through the loop, so entries are taken in list order while count
        // exceeds the last taken size. With sizes 300, 550, 1000 and a width of 800, it takes 300,
        // then 550, then 1000, and nothing after.
        if (count > maxSize) {
            findPoster = posterInfo
            maxSize = posterInfo.size
            Log.d(TAG, "getImageForSize: findPoster = $posterInfo")
        }
    }
    return findPoster
}
