/*
 * Fetches a slice of news by offset and limit and converts each entry into a UI model.
 */
package ru.galbevo.tablet.domain.news

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.galbevo.tablet.data.NewsRepository
import ru.galbevo.tablet.domain.maps.ArticleMapper
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI

class GetNewsUseCase @Inject constructor(private val newsRepository: NewsRepository,
                                         @ApplicationContext val context: Context) {

    suspend operator fun invoke(offset:Int, limit:Int): List<ArticleModelUI> {
        // Mapping keeps the repository's order and item count; a new ArticleMapper is built for
        // every item.
        return newsRepository.getNews2(offset, limit)
            .map{ ArticleMapper().map(it) }
    }

}
