/*
 * Builds the image URL for a poster sized to fit a view of the given pixel size. Sizes above
 * MAX_EXISTED_WIDTH are halved first. PosterInfo's variants for the type are narrowed to those
 * tall enough, and the closest aspect ratio is chosen among them. Every variant with that ratio is
 * gathered and one is joined to the poster's rewritten host. If no variant matches, a fixed
 * default path for the type is returned instead.
 */
package ru.galbevo.tablet.ui.views.extensions

import android.util.Log
import kotlin.math.abs
import ru.galbevo.api.models.poster.PosterInfo
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Poster

private const val MAX_EXISTED_WIDTH = 2000
private const val TAG = "Poster"

fun Poster?.getImageForSize(
    width: Int,
    height: Int,
    type: PosterType = PosterType.PERSON
): String {


    //Если чувак хочет картинку больше чем есть у нас на сервере, уменьшаем ращашрение вдвое)
    var currentWidth = width
    var currentHeight = height
    // For example, 2400 x 1600 becomes 1200 x 800, so the aspect ratio is kept.
    if (currentWidth > MAX_EXISTED_WIDTH) {
        currentWidth /= 2
        currentHeight /= 2
    }

    // A null receiver gives an empty string instead of a URL.
    if (this == null) return ""

    //Определим аспект ImageView
    val originalViewAspect = currentWidth.toFloat() / currentHeight

    //Получаем характеристики сгенерированных постеров
    val posterInfos = PosterInfo().postersInfo[type] ?: listOf()

    //Оставляем только те, что больше высоты ImageView
    val goodPosterInfos = posterInfos.filter {
        // Leaves 200 px of slack: for a height of 800, only sizes above 600 are kept.
        it.size > currentHeight - 200
    }

    //Определяем самый подходящий аспект
    val findAspect = getFindAspect(
        originalViewAspect, if (goodPosterInfos.isEmpty()) posterInfos else goodPosterInfos
    )

    //Получаем список изображений с самым определенным аспектом
    val aspectPosterInfos = getPosterInfos(posterInfos, findAspect)


    // Swaps a fixed host in url for the image host before the paths are appended.
    val hostUrl = url.replace("10.10.10.31:5010", "pic.media-host.example")

    //Если нет изображений с таким аспектом, отдаем стандартный постер
    if (aspectPosterInfos.isEmpty()) {
        return when(type) {
            PosterType.SELECTION -> {
                "$hostUrl/10x7/1050.jpg"
            }
            else -> {
                "$hostUrl/10x5/550.jpg"
            }
        }
    }
    //Если несколько изображений с одним и тем же аспектом, выбираем более гибкий
    val findPosterInfo =
        getFindPosterInfo(currentWidth, currentHeight, originalViewAspect, aspectPosterInfos)

    val uri =
        hostUrl + "/${findPosterInfo.aspectRatio}/${findPosterInfo.size}.jpg"

    Log.d(
        TAG,
        "getImageForSize: w x h = $currentWidth x $currentHeight; aspect = $originalViewAspect; type = $type\nurl = $uri"
    )
    return uri
}

private fun getFindAspect(originalViewAspect: Float, posterInfos: List<PosterInfo>): Float {
    //определяем самый подходящий размер постера

    var aspect = 10f
    var minY = 10f

    posterInfos.forEach {
        // Because of <=, ties go to the later entry. An empty list leaves the 10f default.
        val y = abs(originalViewAspect - it.ascpectFloat)
        if (y <= minY) {
            minY = y
            aspect = it.ascpectFloat
        }
    }
    return aspect
}

private fun getPosterInfos(posterInfos: List<PosterInfo>, findAspect: Float): List<PosterInfo> {
    val aspectPosterInfos = mutableListOf<PosterInfo>()
    posterInfos.forEach {
        // Exact float equality works here because findAspect was copied from an entry of this same
        // list.
        if (findAspect == it.ascpectFloat) {
            aspectPosterInfos.add(it)
            Log.d(TAG, "getImageForSize: aspectPosterInfos = $it")
        }
    }
    return aspectPosterInfos
}

private fun getFindPosterInfo(viewWidth: Int, viewHeight: Int, originalViewAspect: Float, aspectPosterInfos: List<PosterInfo>): PosterInfo {
    var findPosterInfo = aspectPosterInfos[0]
    var maxSize = 0


    var currentWidth = viewWidth
    var currentHeight = viewHeight

    // Squares the box on its longer side, so 1200 x 800 becomes 1200 x 1200.
    if (originalViewAspect > 1) currentHeight = currentWidth
    else currentWidth = currentHeight
    aspectPosterInfos.forEach {
        if (currentHeight > maxSize) {
            findPosterInfo = it
            maxSize = it.size
            Log.d(TAG, "getImageForSize: findPoster = $it")
        }
    }
    return findPosterInfo
}
