/*
 * Fetches feed selection events and a single promo event through the Retrofit api, turning
 * failures into an empty list or null instead of throwing. Both methods follow one pattern: a
 * successful response is unpacked, an unsuccessful one is logged to Crashlytics, and any exception
 * other than cancellation is logged to Timber and Crashlytics.
 */
package ru.galbevo.tablet.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import ru.galbevo.api.models.events.PromoEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.tablet.data.retrofit.Api
import timber.log.Timber

@Singleton
class FeedRepository @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val api: Api
) {

    suspend fun getFeedSelections(offset: Int = 0, limit: Int = 20): List<SelectionEvent> {
        try {
            val response = api.getGroupEvents(offset, limit, false)
            if (response.isSuccessful) {
                val responseResult = response.body() ?: return emptyList()
                // Each item is cast to SelectionEvent; an item of another type throws
                // ClassCastException, which the generic catch turns into an empty list.
                return responseResult.data.items.map { it as SelectionEvent }
            } else {
                Firebase.crashlytics.log("!NOT CRASH! response getFeedSelections is not Successful ${response.message()}")
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed as an
            // ordinary error.
            throw e
        } catch (e: Exception) {
            Timber.e("Error getFeedSelections: ${e.message}")
            Firebase.crashlytics.log("!NOT CRASH! Error getFeedSelections: ${e.message}")
        }
        return emptyList()
    }

    suspend fun getPromoEvent(): PromoEvent? {
        try {
            val response = api.getEvents(0, 1)
            if (response.isSuccessful) {
                // A null body is turned into an exception so it follows the same logging path and
                // ends in null.
                val responseResult = response.body() ?: throw IOException()
                // Only the first item is read, matching the limit of 1; an empty list throws
                // IndexOutOfBoundsException, caught below, giving null.
                return responseResult.data.items[0] as PromoEvent
            } else {
                Firebase.crashlytics.log("!NOT CRASH! response getPromoEvent is not Successful ${response.message()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e("Error getPromoEvent: ${e.message}")
            Firebase.crashlytics.log("!NOT CRASH! Error getPromoEvent: ${e.message}")
        }
        return null
    }

}
