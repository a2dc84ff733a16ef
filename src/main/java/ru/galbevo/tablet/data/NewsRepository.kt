/*
 * Fetches article events from the backend as suspend functions. Some calls bridge RxJava SDK calls
 * into coroutines, and their subscriptions join the shared CompositeDisposable. getNews2 calls the
 * injected Retrofit Api instead.
 */
package ru.galbevo.tablet.data

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.tablet.data.retrofit.Api
import timber.log.Timber

@Singleton
class NewsRepository @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val api: Api
) {

    /**
     * The first emission resumes the coroutine; an error is logged and yields an empty list, so
     * failure looks like no results.
     */
    suspend fun getNews(offset: Int = 0, limit: Int = 20): List<ArticleEvent> =
        suspendCoroutine { continuation ->
            val disposable = ApiSdk.getArticleEvents(offset, limit)
                .subscribe({ events ->
                    continuation.resume(events)
                }, {
                    Timber.e(it)
                    continuation.resume(listOf())
                }
                )
            compositeDisposable.add(disposable)
        }

    suspend fun getNews2(offset: Int = 0, limit: Int = 20): List<ArticleEvent> {
        try {
            // Asks only for the ArticleEvent type; an item of another type fails the cast and ends
            // in the empty-list path.
            val resp = api.getEvents(offset = offset, limit = limit, commaSeparatedTypes = "ArticleEvent")
            if (resp.isSuccessful) {
                val data = resp.body() ?: return emptyList()
                return data.data.items.map { it as ArticleEvent }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            Timber.e("Error getNews2: ${e.message}")
        }
        return emptyList()
    }

    suspend fun getArticleEvent(articleId: Int): ArticleEvent = suspendCoroutine { continuation ->
        val disposable = ApiSdk.getEvent(articleId)
            .subscribe({ event ->
                continuation.resume(event as ArticleEvent)
            }, {
                Timber.e(it)
                // Unlike getNews, errors here reach the caller as an exception.
                continuation.resumeWithException(it)
            }
            )
        compositeDisposable.add(disposable)
    }
}
