/*
 * Loads one article by id from the news repository and turns it into a UI model through
 * ArticleMapper.
 */
package ru.galbevo.tablet.domain.news

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.galbevo.tablet.data.NewsRepository
import ru.galbevo.tablet.domain.maps.ArticleMapper
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI

class GetNewsDetailsUseCase @Inject constructor(private val newsRepository: NewsRepository,
                                                @ApplicationContext val context: Context) {

    /**
     * Suspends while the repository fetches; a fresh mapper is created on each call.
     */
    suspend operator fun invoke(articleId:Int): ArticleModelUI {
        return ArticleMapper().map(newsRepository.getArticleEvent(articleId))
    }

}
