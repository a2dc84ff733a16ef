/*
 * Builds image URLs for a poster by picking an aspect ratio and size from the PosterInfo tables to
 * suit a requested view size. Each typed get*UrlForSize method reads the entries for one
 * PosterType, narrows them by height, and picks the aspect closest to the view's through
 * getFindAspect. It then collects every entry with that aspect through getPosterInfos, picks a
 * size through getFindPosterInfo, and appends aspect and size to url. The calls share no state:
 * each reads a fresh PosterInfo instance, and an empty string means no entry matched.
 */
package ru.galbevo.tablet.domain.serial.model

import ru.galbevo.api.models.poster.PosterInfo
import ru.galbevo.api.models.poster.PosterType

import timber.log.Timber

/**
 * url is the base that the aspect and size path segments are appended to; dominantColorHorizontal
 * is not read in this class.
 */
data class PosterModelUI(
    val url: String,
    val dominantColorHorizontal: String
) {

    fun getUrlForSize(
        width: Int,
        height: Int
    ) = "${url}/10x5/550.jpg"

    fun getPersonUrlForSize(
        width: Int,
        height: Int
    ): String {
        // For example, 1280x720 gives about 1.78, and a value above 1 later makes the width the
        // size to fit.
        val originalViewAspect: Float = width.toFloat() / height.toFloat()
        // A missing type gives an empty list, and each get*UrlForSize then returns an empty string
        // instead of calling getFindPosterInfo.
        val posterInfos = (PosterInfo().postersInfo[PosterType.PERSON] ?: listOf()).toList()
        // Only entries larger than height minus 200 count when choosing an aspect; height 600
        // keeps sizes above 400, and if none qualify every entry is used.
        var sizeList = posterInfos.filter { it.size > height - 200 }.toList()
        if (sizeList.isEmpty()) {
            sizeList = posterInfos
        }
        val findAspect = getFindAspect(originalViewAspect, sizeList)

        // This matches against the full list, not sizeList, so every size of the chosen aspect
        // stays a candidate.
        val aspectPosterInfos: List<PosterInfo> = getPosterInfos(posterInfos, findAspect)

        // Reached when the type has no entries or no entry carries the chosen aspect, for instance
        // when the 10f default from getFindAspect survives.
        if (aspectPosterInfos.isEmpty()) {
            return ""
        }

        val findPosterInfo: PosterInfo =
            getFindPosterInfo(width, height, originalViewAspect, aspectPosterInfos)


        // One fixed host string in url is swapped for another, then aspect ratio and size are
        // appended as path segments ending in .jpg.
        return url.replace("10.10.10.31:5010", "pic.posters.example") + "/" + findPosterInfo.aspectRatio + "/" + findPosterInfo.size + ".jpg"
    }

    fun getCollectionUrlForSize(
        width: Int,
        height: Int
    ): String {
        val originalViewAspect: Float = width.toFloat() / height.toFloat()
        // Same steps as getPersonUrlForSize, reading the SELECTION entries instead.
        val posterInfos = (PosterInfo().postersInfo[PosterType.SELECTION] ?: listOf()).toList()
        var sizeList = posterInfos.filter { it.size > height - 200 }.toList()
        if (sizeList.isEmpty()) {
            sizeList = posterInfos
        }
        val findAspect = getFindAspect(originalViewAspect, sizeList)

        val aspectPosterInfos: List<PosterInfo> = getPosterInfos(posterInfos, findAspect)

        if (aspectPosterInfos.isEmpty()) {
            return ""
        }

        val findPosterInfo: PosterInfo =
            getFindPosterInfo(width, height, originalViewAspect, aspectPosterInfos)


        return url.replace("10.10.10.31:5010", "pic.posters.example") + "/" + findPosterInfo.aspectRatio + "/" + findPosterInfo.size + ".jpg"
    }

    fun getSerialUrlForSize(width: Int, height: Int): String {
        val originalViewAspect: Float = width.toFloat() / height.toFloat()
        // Same steps as getPersonUrlForSize, reading the SERIAL entries.
        val posterInfos = (PosterInfo().postersInfo[PosterType.SERIAL] ?: listOf()).toList()
        var sizeList = posterInfos.filter { it.size > height - 200 }.toList()
        if (sizeList.isEmpty()) {
            sizeList = posterInfos
        }
        val findAspect = getFindAspect(originalViewAspect, sizeList)

        val aspectPosterInfos: List<PosterInfo> = getPosterInfos(posterInfos, findAspect)

        if (aspectPosterInfos.isEmpty()) {
            return ""
        }

        val findPosterInfo: PosterInfo =
            getFindPosterInfo(width, height, originalViewAspect, aspectPosterInfos)


        // Only this variant logs the URL it built.
        return (url.replace("10.10.10.31:5010", "pic.posters.example") + "/" + findPosterInfo.aspectRatio + "/" + findPosterInfo.size + ".jpg")
            .also { Timber.d("getSerialUrlForSize($width, $height) = $it") }
    }

    fun getArticleUrlForSize(width: Int, height: Int): String {
        val originalViewAspect: Float = width.toFloat() / height.toFloat()
        // Same steps as getPersonUrlForSize, reading the ARTICLE entries.
        val posterInfos = (PosterInfo().postersInfo[PosterType.ARTICLE] ?: listOf()).toList()
        var sizeList = posterInfos.filter { it.size > height - 200 }.toList()
        if (sizeList.isEmpty()) {
            sizeList = posterInfos
        }
        val findAspect = getFindAspect(originalViewAspect, sizeList)

        val aspectPosterInfos: List<PosterInfo> = getPosterInfos(posterInfos, findAspect)

        if (aspectPosterInfos.isEmpty()) {
            return ""
        }

        val findPosterInfo: PosterInfo =
            getFindPosterInfo(width, height, originalViewAspect, aspectPosterInfos)


        return url.replace("10.10.10.31:5010", "pic.posters.example") + "/" + findPosterInfo.aspectRatio + "/" + findPosterInfo.size + ".jpg"
    }

    fun getEpisodeUrlForSize(width: Int, height: Int): String {
        val originalViewAspect: Float = width.toFloat() / height.toFloat()
        // Same steps as getPersonUrlForSize, reading the EPISODE entries.
        val posterInfos = (PosterInfo().postersInfo[PosterType.EPISODE] ?: listOf()).toList()
        var sizeList = posterInfos.filter { it.size > height - 200 }.toList()
        if (sizeList.isEmpty()) {
            sizeList = posterInfos
        }
        val findAspect = getFindAspect(originalViewAspect, sizeList)

        val aspectPosterInfos: List<PosterInfo> = getPosterInfos(posterInfos, findAspect)

        if (aspectPosterInfos.isEmpty()) {
            return ""
        }

        val findPosterInfo: PosterInfo =
            getFindPosterInfo(width, height, originalViewAspect, aspectPosterInfos)


        return url.replace("10.10.10.31:5010", "pic.posters.example") + "/" + findPosterInfo.aspectRatio + "/" + findPosterInfo.size + ".jpg"
    }

    private fun getFindAspect(
        originalViewAspect: Float,
        posterInfos: List<PosterInfo>
    ): Float {
        // Both start at 10, so an aspect more than 10 away from the view is never picked, and an
        // empty list returns 10f unchanged.
        var findAspect = 10f
        var aspectDiff = 10f
        posterInfos.forEach { posterInfo ->
            //if this aspect is the closest to the view aspect so far
            val aspectSub = Math.abs(originalViewAspect - posterInfo.ascpectFloat)
            // With <=, a later entry at the same distance replaces an earlier one; for a view of
            // 1.78 and aspects 1.5 and 1.78, the result is 1.78.
            if (aspectSub <= aspectDiff) {
                findAspect = posterInfo.ascpectFloat//save
                aspectDiff = aspectSub
            }
        }
        return findAspect
    }

    private fun getPosterInfos(
        posterInfos: List<PosterInfo>,
        findAspect: Float
    ): List<PosterInfo> {
        val aspectPosterInfos: MutableList<PosterInfo> = mutableListOf()
        posterInfos.forEach { posterInfo ->
            if (findAspect == posterInfo.ascpectFloat) {
                aspectPosterInfos.add(posterInfo)
            }
        }
        return aspectPosterInfos
    }

    private fun getFindPosterInfo(
        currentWidth: Int,
        currentHeight: Int,
        originalViewAspect: Float,
        aspectPosterInfos: List<PosterInfo>
    ): PosterInfo {
        // Callers return early on an empty list, so index 0 exists; it stays the result only when
        // fitToSize is zero or negative.
        var findPosterInfo: PosterInfo = aspectPosterInfos[0]
        var findSize = 0
        // An aspect of exactly 1 is not above 1, so square views fit to height.
        val fitToSize: Int = if (originalViewAspect > 1) { //if horizontal fit fitSize to width else height
            currentWidth
        } else {
            currentHeight
        }
        aspectPosterInfos.forEach { posterInfo ->
            if (fitToSize > findSize) {
                findSize = posterInfo.size
                findPosterInfo = posterInfo
            }
        }//take posters in order until the last taken one reaches the fit size

        return findPosterInfo
    }

}
