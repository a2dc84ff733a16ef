/*
 * Supplies the paging library with pages of serial groups, keyed by item offset. load turns each
 * key into an offset and limit, fetches that range of groups from GetFeedSerialGroupUseCase on the
 * IO dispatcher and, for the page starting at 0, first adds the promo event as an extra group from
 * GetFeedPromoSerialsUseCase. The promo group does not count toward offsets, so keys advance only
 * by feed groups. A failure in either use case turns the whole page into LoadResult.Error. The
 * class also builds fixed sample groups and serials from literal values.
 */
package ru.galbevo.tablet.domain.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.domain.serial.model.ApiDateModelUI
import ru.galbevo.tablet.domain.serial.model.AudioModelUI
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.serial.model.TrailerModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI

class FeedPagingSourceSerialGroup @Inject constructor(
    private val getFeedSerialGroupUseCase: GetFeedSerialGroupUseCase,
    private val getFeedPromoSerialsUseCase: GetFeedPromoSerialsUseCase
) : PagingSource<Int, SerialGroupModelUI>() {

    /**
     * The key returned here reaches load as a Refresh key and is used directly as the start
     * offset, so a refresh from a non-zero key loads no promo group.
     */
    override fun getRefreshKey(state: PagingState<Int, SerialGroupModelUI>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            // Returns the start offset of the page nearest the anchor (its prevKey, 0 for the
            // first page); the anchor counts loaded items only. Returns null when there is no anchor.
            state.closestPageToPosition(anchorPosition)?.let { it.prevKey ?: 0 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SerialGroupModelUI> = try {
        // Keys are item offsets. A null key marks the initial load, which starts at 0.
        // A prepend key is the end of the range to load, so the start is clamped at 0.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        // Example: a prepend with key 10 and loadSize 20 gives offset 0 and limit 10, so it never
        // reloads items past the key. An append with key 40 and loadSize 20 gives offset 40 and
        // limit 20.
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        val response: MutableList<SerialGroupModelUI> = mutableListOf()
        // Number of promo groups prepended to the first page
        var promoCount = 0

        // The Page built at the end of this block is the value of the try expression. The two use
        // case calls run one after the other, so response and promoCount are only changed in
        // sequence.
        withContext(Dispatchers.IO) {
            // The promo group goes only on the page starting at offset 0, which can be the initial
            // load or a prepend clamped to 0. If no promo event exists, promoCount stays 0.
            if (offset == 0)
                getFeedPromoSerialsUseCase.getAsSerialGroup()?.let {
                    response.add(it)
                    promoCount = 1
                }
            getFeedSerialGroupUseCase.invoke(offset, limit).let {
                response.addAll(
                    it
                )
            }

            // A full page of feed groups means more may follow. With promo present, offset 0,
            // limit 20 and 20 groups, the size is 21 and 21 − 1 = 20, so nextKey is 20; with 15
            // groups, nextKey is null and appending stops. prevKey is the page's own start because
            // a prepend key marks the end of the range; null at 0 stops prepending.
            LoadResult.Page(
                data = response,
                nextKey = if (response.size - promoCount == limit) offset + limit else null,
                prevKey = if (offset == 0) null else offset
            )
        }
    } catch (e: Exception) {
        // Any exception from either fetch, including the promo fetch, fails the whole page, so the
        // paging library can show an error state and retry the load.
        LoadResult.Error(e)
    }

    /**
     * Builds groups that share one id, title and poster, each holding the ten serials from
     * plugList.
     */
    fun getPlug(offset: Int, limit: Int) : List<SerialGroupModelUI> {
        val response = mutableListOf<SerialGroupModelUI>()
        for (i in offset..limit) {
            response.add(SerialGroupModelUI(
                id = 17711,
                title = "first",
                subtitle = "",
                poster = PosterModelUI(
                    "https://loremflickr.com/640/360",
                    ""
                ),
                items = plugList()
            ))
        }
        return response
    }

    /**
     * Returns a fully filled serial made from fixed literal values; every call creates a new
     * instance with the same content.
     */
    fun plugSerialModelUI(): SerialModelUI = SerialModelUI(
        3391,
        "Реллик",
        "Rellik",
        "Реллик — это «киллер» наоборот. История-перевертыш, рассказанная не с начала, а с конца. И самый необычный детективный сериал, который вы видели.",
        PosterModelUI(
            url = "https://pic.media.example/pics/14cf153f-79f4-49ea-9410-3838a38193c5",
            dominantColorHorizontal = "#6c868a"
        ),
        PosterModelUI(
            url = "https://pic.media.example/pics/95c9b275-4ea0-414c-ac16-e7090b52b972",
            dominantColorHorizontal = "#5f9ac4"
        ),
        6.3,
        6.7,
        "16+",
        "1ad8e6cd-dc79-4d68-be3d-c5cd24c89a89",
        TrailerModelUI(
            id = 235,
            poster = PosterModelUI(
                url = "https://pic.media.example/pics/13efd3d9-3595-410c-989f-a4267bfe5395",
                dominantColorHorizontal = "#302F36"
            ),
            video = VideoModelUI(
                id = 4352,
                irdetoContentId = "3681_Rellik_TR",
                url = "http://stream.media.example/rc-01/noenc/hd_audio/af2ce92a-ae50-4ae7-a2f8-00f16fa48bb9.ism/.mpd"
            )
        ),
        listOf(
            GenreModelUI(5, "триллер"),
            GenreModelUI(2, "детектив"),
            GenreModelUI(14, "криминал"),
        ),
        emptyList(),
        false,
        1,
        emptyList(),
        null,
        listOf(
            AudioModelUI(
                "Английский",
                "EN",
                "ENG"
            ),
        ),
        emptyList(),
        emptyList(),
        emptyList(),
        "",
        ApiDateModelUI(
            day = 24,
            month = 9,
            year = 2018
        ),
        "https://pic.media.example/images/serialstitles/1ad8e6cd-dc79-4d68-be3d-c5cd24c89a89-w8x.png"
    )

    /**
     * Makes ten separate but equal serials by calling plugSerialModelUI once per item.
     */
    fun plugList() = buildList<SerialModelUI> {
        for (i in 1..10) {
            add(plugSerialModelUI())
        }
    }
}
