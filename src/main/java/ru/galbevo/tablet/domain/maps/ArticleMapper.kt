/*
 * Converts an ArticleEvent into an ArticleModelUI, taking id, title, text, poster and subjects
 * from the nested article and occuredAt from the event itself.
 */
package ru.galbevo.tablet.domain.maps

import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI

class ArticleMapper: Mapper<ArticleEvent, ArticleModelUI> {
    override fun map(input: ArticleEvent): ArticleModelUI {
        // A null article yields id 0 and empty strings; serials keeps only Serial items and drops
        // all others.
        return ArticleModelUI(
            id = input.article?.id ?: 0,
            title = input.article?.title.orEmpty(),
            text = input.article?.text.orEmpty(),
            poster = PosterModelUI(input.article?.poster?.url.orEmpty(), input.article?.poster?.dominantColorHorizontal.orEmpty()),
            occuredAt = input.occuredAt,
            serials = input.article?.subjects?.filterIsInstance(Serial::class.java)?.map { it.mapToSerialModelUI() } ?: listOf()
        )
    }

    /**
     * reverseMap always throws IllegalStateException through error(), so only the event-to-UI
     * direction works.
     */
    override fun reverseMap(input: ArticleModelUI): ArticleEvent {
        error("Not imposible")
    }
}
