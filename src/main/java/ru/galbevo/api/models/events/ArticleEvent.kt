/*
 * The Event subtype read for the label "ArticleEvent". Its article stays null when absent.
 */
package ru.galbevo.api.models.events

import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.article.Article
import ru.galbevo.api.models.events.base.Event

class ArticleEvent : Event() {
    @SerializedName("article")
    var article: Article? = null
}
